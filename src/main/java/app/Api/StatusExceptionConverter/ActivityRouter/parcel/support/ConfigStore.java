/*
 * Declares no fields or methods, so it serves only as a type.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

public class ConfigStore {
}
