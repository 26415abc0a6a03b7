package app.parcel.codec;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Base of the builder copies. {@code shared} is set once build() has handed out the instance;
 * the builders then copy it (copyOnWrite) before their next change.
 */
public abstract class MessageBase<M extends GeneratedMessageLite<M, B>, B extends MessageBase<M, B>>
        extends GeneratedMessageLite.Builder<M, B> {
    protected boolean shared;

    protected MessageBase(M defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public M buildPartial() {
        this.shared = true;
        return super.buildPartial();
    }
}
