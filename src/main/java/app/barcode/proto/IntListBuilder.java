package app.barcode.proto;

import app.barcode.proto.parcel.runtime.codec.CommonLogEventSerializer;
import app.barcode.proto.parcel.runtime.codec.MessageBase;

public final class IntListBuilder extends MessageBase
        implements CommonLogEventSerializer {
    public IntListBuilder() {
        super(IntList.getDefaultInstance());
    }

    public IntListBuilder(ActivityRouter activityRouter) {
        super(IntList.getDefaultInstance());
    }

    public final IntListBuilder addInt(int i) {
        if (this.needsCopy) {
            copyOnWrite();
            this.needsCopy = false;
        }
        IntList.addInt((IntList) this.instance, i);
        return this;
    }

    public final IntListBuilder add(int i) {
        if (this.needsCopy) {
            copyOnWrite();
            this.needsCopy = false;
        }
        IntList.add((IntList) this.instance, i);
        return this;
    }
}
