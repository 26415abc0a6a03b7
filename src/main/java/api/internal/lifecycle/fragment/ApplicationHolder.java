/*
 * Pairs a string key with a listener; two holders are equal when their keys are equal and they
 * hold the very same listener object.
 */
package api.internal.lifecycle.fragment;

import androidx.annotation.Nullable;

public final class ApplicationHolder<L> {
    public String key;

    public L listener;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationHolder)) {
            return false;
        }
        ApplicationHolder<?> otherHolder = (ApplicationHolder<?>) obj;
        return listener == otherHolder.listener && key.equals(otherHolder.key);
    }

    @Override
    public int hashCode() {
        // Uses the identity hash so it agrees with the reference comparison in equals; a null key
        // throws in both methods.
        return System.identityHashCode(listener) * 31 + key.hashCode();
    }
}
