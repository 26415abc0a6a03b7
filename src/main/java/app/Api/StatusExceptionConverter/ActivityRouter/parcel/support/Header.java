/*
 * Hands out ClientOptions from one lazily created, shared ParcelCreatorB. Both static get methods
 * synchronize on the class, so concurrent first calls still create only a single instance.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

import androidx.annotation.Nullable;

public final class Header {
    @Nullable
    public static ParcelCreatorB instance;
    public static synchronized ClientOptions get(String name) {
        return get(CreateTableE.of("common").build());
    }

    public static synchronized ClientOptions get(CreateTableE options) {
        if(instance==null) {
            instance = new ParcelCreatorB(null);
        }

        return instance.create(options);
    }
}
