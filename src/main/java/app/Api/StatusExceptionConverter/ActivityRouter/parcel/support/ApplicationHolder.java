/*
 * Empty base class with no members, which AdLoader extends.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

public class ApplicationHolder {
}
