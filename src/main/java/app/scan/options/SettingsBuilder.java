package app.scan.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class SettingsBuilder extends MessageBase implements CommonLogEventSerializer {
    public SettingsBuilder() {
        super(BarcodeOptions.getDefaultInstance());
    }

    public SettingsBuilder(BarcodeOptionsSwitchMap switchMap) {
        super(BarcodeOptions.getDefaultInstance());
    }

    public final SettingsBuilder setDetectorMode(zzdb mode) {
        if (this.shared) {
            this.copyOnWrite();
            this.shared = false;
        }

        BarcodeOptions.setDetectorMode((BarcodeOptions) this.instance, mode);
        return this;
    }

    public final SettingsBuilder setDetectorModeValue(zzdb value) {
        if (this.shared) {
            this.copyOnWrite();
            this.shared = false;
        }

        BarcodeOptions.setDetectorModeValue((BarcodeOptions) this.instance, value);
        return this;
    }
}
