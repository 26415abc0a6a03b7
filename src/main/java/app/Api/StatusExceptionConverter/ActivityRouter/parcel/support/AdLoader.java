/*
 * Extends ApplicationHolder with a public array that starts with four empty slots.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

public class AdLoader extends ApplicationHolder {

    public Object[] items = new Object[4];

    public AdLoader(int initialCapacity) {
    }
}
