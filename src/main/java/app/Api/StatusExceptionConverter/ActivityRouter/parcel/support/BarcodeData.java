package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

import com.google.android.datatransport.Transformer;

/** The logged events as the transports take them: already encoded bytes, sent as they are. */
public final class BarcodeData {

    public static final Transformer<byte[], byte[]> codec = bytes -> bytes;

    private BarcodeData() {
    }
}
