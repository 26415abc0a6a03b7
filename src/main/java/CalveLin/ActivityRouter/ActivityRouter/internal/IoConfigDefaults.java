/*
 * Default bodies for IoConfig's executor getters. Both read OPTION_IO_EXECUTOR from the config and
 * differ only in whether a fallback is supplied.
 */
package CalveLin.ActivityRouter.ActivityRouter.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.IoConfig;

import java.util.concurrent.Executor;

public final class IoConfigDefaults {
    /**
     * IoConfig.getIoExecutor() 的默认实现。
     */
    @NonNull
    public static Executor getIoExecutor(IoConfig poll) {
        // No fallback is passed, so an absent option is handled by retrieveOption itself.
        return poll.retrieveOption(IoConfig.OPTION_IO_EXECUTOR);
    }


    /**
     * IoConfig.getIoExecutor(Executor) 的默认实现。
     */
    @Nullable
    public static Executor getIoExecutor(IoConfig poll, Executor executor) {
        // The executor argument is returned when the option is absent; passing null then yields
        // null, hence @Nullable.
        return poll.retrieveOption(IoConfig.OPTION_IO_EXECUTOR,executor);
    }
}
