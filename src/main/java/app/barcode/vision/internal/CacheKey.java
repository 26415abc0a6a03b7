/*
 * Key class that overrides equals and hashCode; TypeRegistrar pairs it with
 * CacheKeyEncoder.INSTANCE.
 */
package app.barcode.vision.internal;

import androidx.annotation.Nullable;

public final class CacheKey {
    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }
}
