package app.Api.StatusExceptionConverter.ActivityRouter.parcel.codec;

/**
 * Declares nothing beyond ProtoList.
 */
public interface ProtoCodec extends ProtoList {
}
