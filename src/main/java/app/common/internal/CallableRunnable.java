/*
 * Runs a Callable and settles a TaskCompletionSource with its outcome: the returned value becomes
 * the result, and a thrown exception fails the task instead.
 */
package app.common.internal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource completionSource;

    public CallableRunnable(Callable callable, TaskCompletionSource completionSource) {
        this.callable = callable;
        this.completionSource = completionSource;
    }

    public final void run() {
        Callable callable = this.callable;
        TaskCompletionSource completionSource = this.completionSource;

        Object result;
        try {
            result = callable.call();
        } catch (MlKitException e) {
            // An MlKitException is passed on unchanged.
            completionSource.setException(e);
            return;
        } catch (Exception e) {
            // Other exceptions are wrapped in an MlKitException with code 13, keeping the cause;
            // Errors are not caught here.
            completionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e));
            return;
        }
        completionSource.setResult(result);
    }
}
