/*
 * Keeps one process-wide coil ImageLoader, created lazily. The static accessor reads the cached
 * field without locking and calls the synchronized createImageLoader only while it is null. That
 * method takes a loader from the pending adapter, else from an application context that is an
 * Adapter, else builds a default one with ImageLoader.create, then caches it.
 */
package app.imageloader;

import android.content.Context;

import coil.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderHolder {
    public static ImageLoader imageLoader;
    public static Adapter adapter;

    /** Returns the shared loader, creating it on first use. */
    public static final ImageLoader imageLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ImageLoader imageLoader = ImageLoaderHolder.imageLoader;
        return imageLoader == null ? INSTANCE.createImageLoader(context) : imageLoader;
    }

    public final synchronized ImageLoader createImageLoader(Context context) {
        // Second check under the lock, since another thread may have cached a loader after the
        // unlocked read.
        ImageLoader imageLoader = ImageLoaderHolder.imageLoader;
        if (imageLoader == null) {
            Adapter adapter = ImageLoaderHolder.adapter;
            ImageLoader imageLoader1 = adapter == null ? null : adapter.imageLoader();
            if (imageLoader1 == null) {

                Context applicationContext = context.getApplicationContext();
                Adapter applicationAdapter0 = applicationContext instanceof Adapter ? (Adapter) applicationContext : null;
                ImageLoader applicationAdapter = applicationAdapter0 == null ? null : applicationAdapter0.imageLoader();
                imageLoader1 = applicationAdapter != null
                        ? applicationAdapter
                        : ImageLoader.Companion.create(context);
            }
            // The pending adapter is dropped once a loader is cached, so it is consulted only for
            // this creation.
            ImageLoaderHolder.adapter = null;
            ImageLoaderHolder.imageLoader = imageLoader1;
            return imageLoader1;
        } else {
            return imageLoader;
        }
    }
    
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();
}
