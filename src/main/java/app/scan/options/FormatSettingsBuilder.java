/*
 * Edits a working DetectorOptions through its static setters and returns itself so calls chain;
 * ReaderBuilder.setVisionConfig takes it and builds it.
 */
package app.scan.options;

import com.google.protobuf.ByteString;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class FormatSettingsBuilder extends MessageBase implements CommonLogEventSerializer {
    public FormatSettingsBuilder() {
        super(DetectorOptions.getDefaultInstance());
    }

    public FormatSettingsBuilder(BarcodeOptionsSwitchMap switchMap) {
        super(DetectorOptions.getDefaultInstance());
    }

    public final FormatSettingsBuilder setData(ByteString data) {
        // When the instance is still shared, copyOnWrite first gives this builder its own copy.
        // Clearing shared lets later setters skip that step.
        if (this.shared) {
            this.copyOnWrite();
            this.shared = false;
        }

        DetectorOptions.setData((DetectorOptions) this.instance, data);
        return this;
    }

    public final FormatSettingsBuilder setParams(ParamsBuilder builder) {
        if (this.shared) {
            this.copyOnWrite();
            this.shared = false;
        }

        // The ParamsBuilder is built into a BarcodeResultList here before being stored, which sets
        // bit 32.
        DetectorOptions.setParams((DetectorOptions) this.instance, (BarcodeResultList) builder.build());
        return this;
    }
}
