/*
 * Holds an outcome fixed at construction; a null exception means success, even when the result is
 * null.
 */
package services.tasks;

/**
 * A finished task: it holds either its result or the exception it failed with.
 */
public class PendingTask<T> {

    private final T result;
    private final Exception exception;

    public PendingTask(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * Returns the result, or throws the failure when it is an X. Any other failure is thrown
     * wrapped in an IllegalStateException.
     */
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exception == null) {
            return result;
        }
        if (exceptionType.isInstance(exception)) {
            // The cast keeps the very same exception object, so callers catch the original
            // failure.
            throw exceptionType.cast(exception);
        }
        // A failure not of type X cannot be thrown through the X signature, so it is wrapped with
        // the failure as its cause.
        throw new IllegalStateException(exception);
    }

    /**
     * Calls the listener with the result at once when the task succeeded, and never when it failed.
     */
    public PendingTask<T> addOnSuccessListener(SuccessListener<? super T> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }
}
