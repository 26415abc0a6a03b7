/*
 * Wraps Glide to clear its caches and to load images from URLs, either straight into an ImageView
 * or as bitmaps handed to a LoadCallback. load and loadWithCallback both funnel into loadWithSize,
 * one with no callback and both with no size override. Bitmap loads report their outcome only
 * through the request listener, which consumes both success and failure.
 */
package app.cache.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.concurrent.Callable;

import app.cache.ImageLoad.LoadCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import app.tracker.support.util.StringDecoder;
import bolts.Task;

/**
 * A class to download/load images by URL using Glide.
 */
public class ImageLoader2 {

    static {
        StringDecoder.decode("");
    }

    /**
     * Empties Glide's caches rather than filling them: the memory cache on the main thread and the
     * disk cache in a background task, matching the thread each Glide call requires. Errors from
     * either call are swallowed.
     */
    public static void preload(Context context) {
        // Run on the main thread
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.get(context).clearMemory();
                } catch (Exception e) {
                    // Ignore
                }
            }
        });
        // Run on a worker thread
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                try {
                    Glide.get(context).clearDiskCache();
                } catch (Exception e) {
                    // Ignore
                }
                return null;
            }
        });
    }

    /**
     * With a null callback the listener still runs but reports to no one, so the bitmap is only
     * fetched.
     */
    public static void load(Context context, String url) {
        loadWithCallback(context, url, null);
    }

    /**
     * Uses automatic disk caching. On failure, the view is made visible after the target's default
     * failure handling has run.
     */
    public static void loadInto(Context context, String url, final ImageView imageView) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        final ImageView imageView = view;
                        imageView.setVisibility(View.VISIBLE);
                    }
                });
    }

    public static void loadWithCallback(Context context,
                                        String url,
                                        final LoadCallback callback) {
        loadWithSize(context, url, callback, -1, -1);
    }

    public static void loadWithSize(Context context,
                                    String url,
                                    final LoadCallback callback,
                                    int width, int height) {
        RequestBuilder<Bitmap> request =
                Glide
                        .with(context)
                        .asBitmap();
        request.load(url);
        // Both dimensions must be non-negative for a resize: width 100 with height -1 loads the
        // image at its original size.
        if (width > -1 && height > -1) {
            request.override(width, height);
        }
        request.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        Target<Bitmap> target, boolean isFirst) {
                if (callback != null) {
                    // When Glide passes no exception, the message comes from StringDecoder
                    // instead.
                    String message = e != null ? e.getMessage() : StringDecoder.decode("");
                    callback.onFailure(message);
                }
                // Returning true marks the event as handled, so Glide does not also notify the
                // target.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model,
                                           Target<Bitmap> target,
                                           DataSource dataSource, boolean isFirst) {
                if (callback != null) {
                    callback.onSuccess(resource);
                }
                return true;
            }
        });
        // Starts the request with no view target; the bitmap reaches callers only through
        // onSuccess.
        request.submit();
    }
}
