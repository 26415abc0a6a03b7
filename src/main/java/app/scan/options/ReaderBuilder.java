/*
 * Assembles a BarcodeModel from two nested builders. Each is built, and the result is stored
 * through BarcodeModel's static setters; every setter returns this for chaining.
 */
package app.scan.options;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class ReaderBuilder extends MessageBase<BarcodeModel, ReaderBuilder> implements CommonLogEventSerializer {
    public ReaderBuilder() {
        super(BarcodeModel.getDefaultInstance());
    }

    public ReaderBuilder(BarcodeModelSwitchMap switchMap) {
        super(BarcodeModel.getDefaultInstance());
    }

    public final ReaderBuilder setVisionConfig(FormatSettingsBuilder builder) {
        // This uses the same first-write step as FormatSettingsBuilder: only the first change
        // after the instance is shared makes a copy.
        if (this.shared) {
            this.copyOnWrite();
            this.shared = false;
        }

        BarcodeModel.setVisionConfig(this.instance, (DetectorOptions) builder.build());
        return this;
    }

    public final ReaderBuilder setScannerOptions(SettingsBuilder builder) {
        if (this.shared) {
            this.copyOnWrite();
            this.shared = false;
        }

        BarcodeModel.setScannerOptions(this.instance, (BarcodeOptions) builder.build());
        return this;
    }
}
