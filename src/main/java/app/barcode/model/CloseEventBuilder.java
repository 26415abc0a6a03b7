/*
 * Fluent builder that collects two zzcc values, a zzkj, a Boolean flag and BarcodeOptions. build
 * then passes the builder itself to a BarcodeHolder constructor. Each setter stores its argument
 * and returns this, so calls can be chained. The static getters take a builder and return its
 * fields unchanged. Every field starts null and stays null unless set.
 */
package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;

public final class CloseEventBuilder {
    public zzcc secondary;
    public zzcc primary;
    public zzkj info;
    public Boolean enabled;
    public BarcodeOptions options;

    public CloseEventBuilder() {
    }

    public static zzcc getSecondary(CloseEventBuilder builder) {
        return builder.secondary;
    }

    public static zzcc getPrimary(CloseEventBuilder builder) {
        return builder.primary;
    }

    public static BarcodeOptions getOptions(CloseEventBuilder builder) {
        return builder.options;
    }

    public static Boolean getEnabled(CloseEventBuilder builder) {
        return builder.enabled;
    }

    public static zzkj getInfo(CloseEventBuilder builder) {
        return builder.info;
    }

    public final CloseEventBuilder setSecondary(zzcc secondary) {
        this.secondary = secondary;
        return this;
    }
    public final CloseEventBuilder setPrimary(zzcc primary) {
        this.primary = primary;
        return this;
    }

    public final CloseEventBuilder setInfo(zzkj info) {
        this.info = info;
        return this;
    }

    /**
     * The flag is a boxed Boolean, so null stands apart from false as "never set".
     */
    public final CloseEventBuilder setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final CloseEventBuilder setOptions(BarcodeOptions options) {
        this.options = options;
        return this;
    }

    /**
     * build performs no checks, so unset fields reach BarcodeHolder as null. The second
     * constructor argument is always null here.
     */
    public final BarcodeHolder build() {
        return new BarcodeHolder(this, null);
    }
}
