package app.scan.options;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class ParamsBuilder extends MessageBase implements CommonLogEventSerializer {
    public ParamsBuilder() {
        super(BarcodeResultList.getDefaultInstance());
    }

    public ParamsBuilder(BarcodeResultListSwitchMap switchMap) {
        super(BarcodeResultList.getDefaultInstance());
    }

    public final ParamsBuilder addResults(ScanOptionsBuilder builder) {
        if (this.shared) {
            this.copyOnWrite();
            this.shared = false;
        }

        BarcodeResultList.addResults((BarcodeResultList) this.instance, (ScanOptions) builder.build());
        return this;
    }
}
