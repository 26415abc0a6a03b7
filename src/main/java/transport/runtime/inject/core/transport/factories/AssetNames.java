package transport.runtime.inject.core.transport.factories;

import android.content.Context;

/** The transport backends of an app: its context and the maker of their creation context. */
public final class AssetNames {
    public final Context context;
    public final ApplicationHolder creationContextFactory;

    public AssetNames(Context context, ApplicationHolder creationContextFactory) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }
}
