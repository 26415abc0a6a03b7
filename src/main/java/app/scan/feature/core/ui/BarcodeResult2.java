/*
 * Immutable value object holding a Uri, a boolean and a long, with equals, hashCode and toString
 * all based on those three fields so instances compare by content.
 */
package app.scan.feature.core.ui;

import android.net.Uri;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeResult2 {

    public final Uri uri;

    public final boolean rotationDegrees;

    public final long rotationDegrees2;

    public BarcodeResult2(Uri uri, boolean rotationDegrees, long rotationDegrees2) {
        // Throws if uri is null, so every instance has a non-null uri; hashCode relies on that
        // when it calls uri.hashCode().
        Intrinsics.checkNotNull(uri, StringDecoder.decode(""));
        this.uri = uri;
        this.rotationDegrees = rotationDegrees;
        this.rotationDegrees2 = rotationDegrees2;
    }

    public final Uri getUri() {
        return uri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BarcodeResult2)) return false;
        BarcodeResult2 other = (BarcodeResult2) obj;
        // Fields are compared in the same order they are hashed below, which keeps equal objects
        // at equal hash codes.
        if (!Intrinsics.areEqual(this.uri, other.uri)) return false;
        if (this.rotationDegrees != other.rotationDegrees) return false;
        if (this.rotationDegrees2 != other.rotationDegrees2) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold: the boolean adds 1 for true and 0 for false, and the
        // long is folded to an int by Long.hashCode.
        int result = uri.hashCode();
        result = 31 * result + (rotationDegrees ? 1 : 0);
        result = 31 * result + Long.hashCode(rotationDegrees2);
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from the three fields in declaration order, each after a decoded label,
        // and ends with ')'.
        return StringDecoder.decode("") + uri +
                StringDecoder.decode("") + rotationDegrees +
                StringDecoder.decode("") + rotationDegrees2 + ')';
    }
}
