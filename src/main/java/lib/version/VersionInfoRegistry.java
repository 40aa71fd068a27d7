package lib.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Registry for libraries that have external version registration mechanism.
 */
public class VersionInfoRegistry {
  private final Set<LibraryVersion> libraries = new HashSet<>();

  /**
   * volatile lets threads that skip the lock see a fully constructed instance.
   */
  private static volatile VersionInfoRegistry instance;

  /**
   * Package-private constructor; use {@link #getInstance()}.
   */
  VersionInfoRegistry() {
  }

  /**
   * Gets the instance of the VersionInfoRegistry.
   */
  public static VersionInfoRegistry getInstance() {
    // Copying into a local keeps the common path to one volatile read. The second check under the
    // lock stops two threads from each creating an instance.
    VersionInfoRegistry localInstance = instance;
    if (localInstance == null) {
      synchronized (VersionInfoRegistry.class) {
        localInstance = instance;
        if (localInstance == null) {
          instance = localInstance = new VersionInfoRegistry();
        }
      }
    }
    return localInstance;
  }

  /**
   * Gets the set of registered libraries.
   */
  Set<LibraryVersion> getLibraries() {
    synchronized (libraries) {
      // Callers cannot modify the set through this view.
      return Collections.unmodifiableSet(libraries);
    }
  }
}
