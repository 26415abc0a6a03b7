/*
 * Static default bodies for CaptureProcessor's close behaviour. Closing does nothing, and the
 * close future comes back already complete, so anything waiting on it continues at once.
 */
package CalveLin.ActivityRouter.ActivityRouter.impl;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CaptureProcessor;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class ClientOptions {
    /**
     * CaptureProcessor.close 的默认实现。
     */
    public static void close(CaptureProcessor actuator) {
        // 默认实现不做任何处理。
    }

    /**
     * CaptureProcessor.getCloseFuture 的默认实现，返回已完成的 future。
     */
    @NonNull
    public static ListenableFuture<Void> getCloseFuture(CaptureProcessor actuator) {
        // A future completed with null signals that no close work is pending.
        return Futures.immediateFuture(null);
    }
}
