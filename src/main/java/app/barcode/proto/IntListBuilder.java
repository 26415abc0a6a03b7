/*
 * Builder over IntList whose add methods each append one int to the wrapped instance and return
 * the builder for chaining.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class IntListBuilder extends MessageBase
        implements CommonLogEventSerializer {
    public IntListBuilder() {
        super(IntList.getDefaultInstance());
    }

    public IntListBuilder(ActivityRouter activityRouter) {
        super(IntList.getDefaultInstance());
    }

    public final IntListBuilder addInt(int i) {
        // A shared instance is copied first and the flag is cleared, so only the first write after
        // sharing calls copyOnWrite.
        if (this.shared) {
            copyOnWrite();
            this.shared = false;
        }
        IntList.addInt((IntList) this.instance, i);
        return this;
    }

    public final IntListBuilder add(int i) {
        if (this.shared) {
            copyOnWrite();
            this.shared = false;
        }
        IntList.addInt((IntList) this.instance, i);
        return this;
    }
}
