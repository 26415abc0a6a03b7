/*
 * Builder over ItemList whose addItems hands an index and an IntList to ItemList.setPoints.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class ItemsBuilder extends MessageBase
        implements CommonLogEventSerializer {
    public ItemsBuilder() {
        super(ItemList.getInstance());
    }

    public ItemsBuilder(ActivityRouter activityRouter) {
        super(ItemList.getInstance());
    }

    public final ItemsBuilder addItems(int i, IntList intList) {
        if (this.shared) {
            copyOnWrite();
            this.shared = false;
        }
        // The index i and the IntList go to ItemList.setPoints after any copy-on-write step, and
        // the builder is returned for chaining.
        ItemList.setPoints((ItemList) this.instance, i, intList);
        return this;
    }
}
