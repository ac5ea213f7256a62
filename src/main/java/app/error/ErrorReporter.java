/*
 * Prints an error's stack trace and passes it to the current thread's uncaught-exception handler,
 * normalising the error first.
 */
package app.error;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

public final class ErrorReporter {
    public static void reportError(Throwable th) {
        if (th == null) {
            // A null input becomes a NullPointerException with a message, so the handler never
            // receives null.
            th = new NullPointerException("onError called with a null Throwable. Null values are generally not allowed in 3.x operators and sources.");
        } else if (!(th instanceof OnErrorNotImplementedException) && !(th instanceof IllegalStateException) && !(th instanceof NullPointerException) && !(th instanceof IllegalArgumentException) && !(th instanceof CompositeException)) {
            // Any other error type is wrapped before it reaches the thread's handler
            th = new UndeliverableException(th);
        }
        // For example, an IOException arrives here as an UndeliverableException with the
        // IOException as its cause, while an IllegalStateException is not wrapped.
        th.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
    }
}
