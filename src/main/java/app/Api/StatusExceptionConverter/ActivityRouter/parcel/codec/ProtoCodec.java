/*
 * Marker interface that extends ProtoList and declares no members of its own.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.codec;

import app.parcel.codec.ProtoList;

public interface ProtoCodec extends ProtoList {
}
