package host;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.cache.ipc.BinderHolder;
import app.cache.ipc.BinderResolver;
import app.cache.ipc.ServiceManager;
import app.tracker.support.util.StringDecoder;

/**
 * The provider of the binder registry: call() answers with the registry of {@link BinderResolver},
 * so a client gets it at once without waiting for a service connection.
 */
public class ProviderAuthority extends ContentProvider {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".binder.host";
    }

    // ServiceManager puts a hidden string before this (empty in this build), so it carries the whole URI.
    public static String getSuffix(Context context) {
        return ContentResolver.SCHEME_CONTENT + "://" + getAuthority(context);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle bundle = new Bundle();
        // The same key that ServiceManager.getService reads
        String key = StringDecoder.decode("");
        if (ServiceManager.supportsBinderBundle()) {
            bundle.putBinder(key, BinderResolver.getInstance(getContext()));
        } else {
            bundle.putParcelable(key, new BinderHolder(BinderResolver.getInstance(getContext())));
        }
        return bundle;
    }

    // This runs at the start of the host's process: there, ServiceManager finds binders without a round trip
    @Override
    public boolean onCreate() {
        ServiceManager.useLocalResolver = true;
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
