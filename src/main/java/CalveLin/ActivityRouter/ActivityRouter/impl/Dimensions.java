/*
 * Static default bodies for the ReadableConfig methods. Each one obtains the backing Config
 * through getConfig() and makes the same call on it, returning that result unchanged. No state is
 * kept here, and getConfig() is called again on every method. Missing-option handling, priority
 * resolution and the contents of the returned sets all depend on the Config that getConfig()
 * returns.
 */
package CalveLin.ActivityRouter.ActivityRouter.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.Set;

public final class Dimensions {
    /**
     * ReadableConfig.findOptions 的默认实现，转交给 getConfig()。
     */
    public static void findOptions(ReadableConfig poll, String id, Config.OptionMatcher matcher) {
        // The id and matcher pass through untouched, so the returned Config decides which options
        // the matcher sees and in what order.
        poll.getConfig().findOptions(id, matcher);
    }

    /**
     * ReadableConfig.getOptionPriority 的默认实现，转交给 getConfig()。
     */
    @NonNull
    public static Config.OptionPriority getOptionPriority(ReadableConfig poll, Config.Option<?> optVal) {
        // Reports the priority under which the option is held in the backing Config.
        return poll.getConfig().getOptionPriority(optVal);
    }

    /**
     * ReadableConfig.listOptions 的默认实现，转交给 getConfig()。
     */
    @NonNull
    public static Set<Config.Option<?>> listOptions(ReadableConfig poll) {
        // The set comes straight from the backing Config; this method neither filters nor copies
        // it.
        return poll.getConfig().listOptions();
    }

    /**
     * ReadableConfig.containsOption 的默认实现，转交给 getConfig()。
     */
    public static boolean containsOption(ReadableConfig poll, Config.Option<?> optVal) {
        return poll.getConfig().containsOption(optVal);
    }

    /**
     * ReadableConfig.retrieveOption 的默认实现，转交给 getConfig()。
     */
    @Nullable
    public static Object retrieveOption(ReadableConfig poll, Config.Option<?> option) {
        // No fallback value is given, so what happens when the option is absent is decided by the
        // backing Config.
        return poll.getConfig().retrieveOption(option);
    }

    /**
     * ReadableConfig.retrieveOption（带缺省值）的默认实现，转交给 getConfig()。
     */
    @Nullable
    public static Object retrieveOption(ReadableConfig poll, Config.Option option, Object valueIfMissing) {
        // The raw Option type lets any Object act as the fallback; the Config returns
        // valueIfMissing only when it holds no value for the option.
        return poll.getConfig().retrieveOption(option, valueIfMissing);
    }

    /**
     * ReadableConfig.retrieveOptionWithPriority 的默认实现，转交给 getConfig()。
     */
    @Nullable
    public static Object retrieveOptionWithPriority(ReadableConfig poll, Config.Option<?> option, Config.OptionPriority priority) {
        // Asks for the value stored under the given priority, not whatever value would win
        // overall.
        return poll.getConfig().retrieveOptionWithPriority(option, priority);
    }

    /**
     * ReadableConfig.getPriorities 的默认实现，转交给 getConfig()。
     */
    @NonNull
    public static Set<Config.OptionPriority> getPriorities(ReadableConfig poll, Config.Option<?> option) {
        return poll.getConfig().getPriorities(option);
    }
}
