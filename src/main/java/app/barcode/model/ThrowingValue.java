/*
 * Final class whose equals and hashCode both throw a NullPointerException whenever called.
 */
package app.barcode.model;

import androidx.annotation.Nullable;

public final class ThrowingValue {

    @Override
    public final boolean equals(@Nullable Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
