/*
 * Builder for BarcodeOptions whose two setters each call copyOnWrite and forward a ByteString to a
 * BarcodeOptions static setter; ReaderBuilder.setScannerOptions builds it.
 */
package app.scan.options;

import com.google.protobuf.ByteString;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.GeneratedMessageLite;

public final class SettingsBuilder extends GeneratedMessageLite.Builder implements CommonLogEventSerializer {
    public SettingsBuilder() {
        super(BarcodeOptions.getDefaultInstance());
    }

    public SettingsBuilder(BarcodeOptionsSwitchMap switchMap) {
        super(BarcodeOptions.getDefaultInstance());
    }

    public final SettingsBuilder setDetectorMode(ByteString mode) {
        copyOnWrite();

        BarcodeOptions.setDetectorMode((BarcodeOptions) this.instance, mode);
        return this;
    }

    public final SettingsBuilder setDetectorModeValue(ByteString value) {
        copyOnWrite();

        // This value is stored through setFallbackMode, not setDetectorMode.
        BarcodeOptions.setFallbackMode((BarcodeOptions) this.instance, value);
        return this;
    }
}
