package app.barcode.proto;

import app.barcode.proto.parcel.runtime.codec.CommonLogEventSerializer;
import app.barcode.proto.parcel.runtime.codec.MessageBase;

public final class ItemsBuilder extends MessageBase
        implements CommonLogEventSerializer {
    public ItemsBuilder() {
        super(ItemList.getInstance());
    }

    public ItemsBuilder(ActivityRouter activityRouter) {
        super(ItemList.getInstance());
    }

    public final ItemsBuilder addItems(int i, IntList intList) {
        if (this.needsCopy) {
            copyOnWrite();
            this.needsCopy = false;
        }
        ItemList.addItems((ItemList) this.instance, i, intList);
        return this;
    }
}
