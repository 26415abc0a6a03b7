/*
 * Chains ScanOptions edits: each method calls copyOnWrite, forwards to the matching ScanOptions
 * static method and returns this. For example, ScanOptions.newBuilder().setWidth(640).addScale(2f)
 * leaves width 640 with bit 1 set and a scales list holding 2.0.
 */
package app.scan.options;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.GeneratedMessageLite;

public final class ScanOptionsBuilder extends GeneratedMessageLite.Builder implements CommonLogEventSerializer {
    public ScanOptionsBuilder() {
        super(ScanOptions.getDefaultInstance());
    }

    public ScanOptionsBuilder(ScanOptionsSwitchMap switchMap) {
        super(ScanOptions.getDefaultInstance());
    }

    public final ScanOptionsBuilder addRatio(float value) {
        // copyOnWrite must come before the edit so the edit applies to this builder's working
        // instance rather than to one it shares.
        copyOnWrite();

        ScanOptions.addRatio((ScanOptions) this.instance, value);
        return this;
    }

    public final ScanOptionsBuilder setHeight(int value) {
        copyOnWrite();

        ScanOptions.setHeight((ScanOptions) this.instance, value);
        return this;
    }

    public final ScanOptionsBuilder addScale(float scale) {
        copyOnWrite();

        ScanOptions.addScale((ScanOptions) this.instance, scale);
        return this;
    }

    public final ScanOptionsBuilder setWidth(int width) {
        copyOnWrite();

        ScanOptions.setWidth((ScanOptions) this.instance, width);
        return this;
    }
}
