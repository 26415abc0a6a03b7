/*
 * Empty marker interface implemented by AbstractMultimap and CreateTableD in this package.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

public interface ApiClient {

}
