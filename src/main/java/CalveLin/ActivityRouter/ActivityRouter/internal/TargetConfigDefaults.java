/*
 * Default bodies for TargetConfig's name and class getters. Each reads OPTION_TARGET_NAME or
 * OPTION_TARGET_CLASS from the config, either with a caller-given fallback or with none.
 */
package CalveLin.ActivityRouter.ActivityRouter.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.TargetConfig;

public final class TargetConfigDefaults {

    /**
     * TargetConfig.getTargetName(String) 的默认实现。
     */
    @Nullable
    public static String getTargetName(TargetConfig poll, String valueIfMissing) {
        // valueIfMissing is returned only when OPTION_TARGET_NAME is absent, so a null fallback
        // can produce null.
        return poll.retrieveOption(TargetConfig.OPTION_TARGET_NAME, valueIfMissing);
    }

    /**
     * TargetConfig.getTargetName() 的默认实现。
     */
    @NonNull
    public static String getTargetName(TargetConfig poll) {
        // Without a fallback, an absent name is left to retrieveOption's own handling.
        return poll.retrieveOption(TargetConfig.OPTION_TARGET_NAME);
    }

    /**
     * TargetConfig.getTargetClass(Class) 的默认实现。
     */
    @Nullable
    public static Class getTargetClass(TargetConfig poll, @Nullable Class valueIfMissing) {
        // The raw Class type matches whatever class was stored; the fallback is used only when
        // none was stored.
        return poll.retrieveOption(TargetConfig.OPTION_TARGET_CLASS, valueIfMissing);
    }


    /**
     * TargetConfig.getTargetClass() 的默认实现。
     */
    @NonNull
    public static Class getTargetClass(TargetConfig poll) {
        // No fallback is passed, so the stored class must be present for a value to come back.
        return poll.retrieveOption(TargetConfig.OPTION_TARGET_CLASS);
    }
}
