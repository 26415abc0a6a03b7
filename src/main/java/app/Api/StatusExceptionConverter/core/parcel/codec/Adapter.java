package app.Api.StatusExceptionConverter.core.parcel.codec;

public final class Adapter extends MessageBase implements CommonLogEventSerializer {
    /**
     * The argument is never used. The base always gets StringDecoder's default instance.
     */
    public Adapter(ServiceRequest serviceRequest) {
        super(StringDecoder.getDefaultInstance());
    }
}
