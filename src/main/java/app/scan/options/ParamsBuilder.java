/*
 * Builder for BarcodeResultList that appends ScanOptions results one at a time.
 */
package app.scan.options;

import app.parcel.codec.CommonLogEventSerializer;
import com.google.protobuf.GeneratedMessageLite;

public final class ParamsBuilder extends GeneratedMessageLite.Builder implements CommonLogEventSerializer {
    public ParamsBuilder() {
        super(BarcodeResultList.getDefaultInstance());
    }

    public ParamsBuilder(BarcodeResultListSwitchMap switchMap) {
        super(BarcodeResultList.getDefaultInstance());
    }

    public final ParamsBuilder addResults(ScanOptionsBuilder builder) {
        // copyOnWrite runs before the append so the change lands on this builder's working
        // instance. The ScanOptionsBuilder is built into a ScanOptions first.
        copyOnWrite();

        BarcodeResultList.addResult((BarcodeResultList) this.instance, (ScanOptions) builder.build());
        return this;
    }
}
