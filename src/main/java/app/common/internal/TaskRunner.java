package app.common.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * Hands work to the executor; if the executor refuses it, the scheduled task is canceled (when its
 * token already is) or failed with the refusal.
 */
public final class TaskRunner implements Executor {
    public final Executor executor;
    public final CancellationToken cancellationToken;
    public final CancellationTokenSource cancellationSource;
    public final TaskCompletionSource<?> completionSource;

    public TaskRunner(Executor executor, CancellationToken cancellationToken,
            CancellationTokenSource cancellationSource, TaskCompletionSource<?> completionSource) {
        this.executor = executor;
        this.cancellationToken = cancellationToken;
        this.cancellationSource = cancellationSource;
        this.completionSource = completionSource;
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            if (cancellationToken.isCancellationRequested()) {
                cancellationSource.cancel();
            } else {
                completionSource.setException(e);
            }
            throw e;
        }
    }
}
