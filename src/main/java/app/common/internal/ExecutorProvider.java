package app.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.inject.Provider;

import java.util.concurrent.Executor;

/**
 * Supplies an executor, falling back to the one from the {@link Provider}.
 */
public class ExecutorProvider {

    public final Provider provider;

    public ExecutorProvider(@NonNull Provider provider) {
        this.provider = provider;
    }

    /** Returns the given executor, or the one from the provider if it is null. */
    @NonNull
    public Executor getExecutor(@Nullable Executor executor) {
        // A caller-supplied executor always wins; the provider is consulted only when it is null.
        if (executor != null) {
            return executor;
        }

        return (Executor) provider.get();
    }
}
