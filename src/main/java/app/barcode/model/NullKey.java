/*
 * Both equals and hashCode throw NullPointerException on every call.
 */
package app.barcode.model;

import androidx.annotation.Nullable;

public final class NullKey {
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
