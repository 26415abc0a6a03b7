package app.parcel.codec;

public interface CommonLogEventSerializer {
    ProtoReader getReader();

    boolean isReady();
}
