/*
 * Overrides equals and hashCode; each throws a NullPointerException as soon as it is called.
 */
package app.barcode.model;

import androidx.annotation.Nullable;

public final class BarcodeSignature {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
