/*
 * Final class with no members that serves as the parameter type of BarcodeInfo's constructor.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

public final class BarcodeTag {
}
