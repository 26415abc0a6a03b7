/*
 * Declares a final class whose equals and hashCode both throw NullPointerException.
 */
package app.barcode.model;

import androidx.annotation.Nullable;

public final class BarcodeKey {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
