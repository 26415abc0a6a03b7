/*
 * Cloneable message that produces a builder, merges from a reader and serializes itself.
 */
package app.parcel.codec;

public interface MutableMessage extends Cloneable, CommonLogEventSerializer {
    ProtoReader newBuilder();

    MutableMessage mergeFrom(ProtoReader protoReader);

    ProtoReader toByteString();
}
