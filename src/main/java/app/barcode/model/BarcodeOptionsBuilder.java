/*
 * Collects optional scanner settings in nullable boxed fields through chained setters, each of
 * which returns the same instance. build() then hands the builder itself to BarcodeOptions. The
 * static getters read a field off whichever builder is passed in. Any setting never set stays
 * null.
 */
package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;

public final class BarcodeOptionsBuilder {
    public Boolean torch;
    public Boolean autoFocus;
    public Boolean beep;
    public Long timestamp;
    public zzkj format;

    public static Boolean getAutoFocus(BarcodeOptionsBuilder builder) {
        return builder.autoFocus;
    }

    public static zzkj getFormat(BarcodeOptionsBuilder builder) {
        return builder.format;
    }

    public static Boolean getBeep(BarcodeOptionsBuilder builder) {
        return builder.beep;
    }

    public static Long getTimestamp(BarcodeOptionsBuilder builder) {
        return builder.timestamp;
    }

    public static Boolean getTorch(BarcodeOptionsBuilder builder) {
        return builder.torch;
    }

    public final BarcodeOptionsBuilder setTorch(Boolean value) {
        this.torch = value;
        return this;
    }

    public final BarcodeOptionsBuilder setFormat(zzkj value) {
        this.format = value;
        return this;
    }

    public final BarcodeOptionsBuilder setAutoFocus(Boolean value) {
        this.autoFocus = value;
        return this;
    }

    /**
     * Masking with Long.MAX_VALUE keeps the stored timestamp non-negative, so -1 becomes
     * 9223372036854775807 while 5 stays 5. A null argument throws NullPointerException when it is
     * unboxed for the AND.
     */
    public final BarcodeOptionsBuilder setTimestamp(Long value) {
        // Clears the sign bit.
        this.timestamp = 9223372036854775807L & value;
        return this;
    }

    /**
     * Passes this builder to BarcodeOptions together with a null second argument, so the options
     * read the settings from this instance.
     */
    public final BarcodeOptions build() {
        return new BarcodeOptions(this, null);
    }

    public final BarcodeOptionsBuilder setBeep(Boolean value) {
        this.beep = value;
        return this;
    }
}
