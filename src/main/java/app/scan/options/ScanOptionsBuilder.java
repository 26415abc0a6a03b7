package app.scan.options;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class ScanOptionsBuilder extends MessageBase implements CommonLogEventSerializer {
    public ScanOptionsBuilder() {
        super(ScanOptions.getDefaultInstance());
    }

    public ScanOptionsBuilder(ScanOptionsSwitchMap switchMap) {
        super(ScanOptions.getDefaultInstance());
    }

    public final ScanOptionsBuilder addRatio(float value) {
        if (this.shared) {
            this.copyOnWrite();
            this.shared = false;
        }

        ScanOptions.addRatio((ScanOptions) this.instance, value);
        return this;
    }

    public final ScanOptionsBuilder setHeight(int value) {
        if (this.shared) {
            this.copyOnWrite();
            this.shared = false;
        }

        ScanOptions.setHeight((ScanOptions) this.instance, value);
        return this;
    }

    public final ScanOptionsBuilder addScale(float scale) {
        if (this.shared) {
            this.copyOnWrite();
            this.shared = false;
        }

        ScanOptions.addScale((ScanOptions) this.instance, scale);
        return this;
    }

    public final ScanOptionsBuilder setWidth(int width) {
        if (this.shared) {
            this.copyOnWrite();
            this.shared = false;
        }

        ScanOptions.setWidth((ScanOptions) this.instance, width);
        return this;
    }
}
