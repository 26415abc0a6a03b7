/*
 * Final class with no members, so its instances carry no state or behavior.
 */
package app.Api.StatusExceptionConverter.core.parcel.codec;

public final class PlaceholderClass {
}
