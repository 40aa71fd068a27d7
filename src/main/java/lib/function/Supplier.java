package lib.function;

/**
 * A supplier of results.
 * @param <T> result type
 */
public interface Supplier<T> {

  /**
   * Gets a result.
   *
   * @return a result
   */
  T get();
}
