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
import app.imaging.core.ActivityRouter;
import app.imaging.core.ImageRequest;
import app.imaging.core.listener.LoadListener;
import app.imaging.core.listener.target.LoadTarget;
import app.imaging.core.listener.target.ServiceRequest;
import app.imaging.core.strategy.defaults.ApplicationHolder;
import app.tracker.support.util.StringDecoder;
import tasks.Task;

/**
 * A class to download/load images by URL using Glide.
 */
public class ImageLoader2 {

    static {
        StringDecoder.decode("");
    }

    public static void preload(Context context) {
        // Run on the main thread
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ActivityRouter.get(context).clearMemory();
                } catch (Exception e) {
                    // Ignore
                }
            }
        });
        // Run on a worker thread
        Task.call(new Callable<Void>() {
            @Override
            public Void call() {
                try {
                    ActivityRouter.get(context).clearDiskCache();
                } catch (Exception e) {
                    // Ignore
                }
                return null;
            }
        });
    }

    public static void load(Context context, String url) {
        loadWithCallback(context, url, null);
    }

    public static void loadInto(Context context, String url, final ImageView imageView) {
        ActivityRouter.requests(context)
                .load(url)
                .configure(ApplicationHolder.DEFAULT)
                .into(new ServiceRequest(imageView) {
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
        ImageRequest<Bitmap> request =
                ActivityRouter
                        .requests(context)
                        .asBitmap();
        request.load(url);
        if (width > -1 && height > -1) {
            request.resize(width, height);
        }
        request.listener(new LoadListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        LoadTarget<Bitmap> target, boolean isFirst) {
                if (callback != null) {
                    String message = e != null ? e.getMessage() : StringDecoder.decode("");
                    callback.onFailure(message);
                }
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model,
                                           LoadTarget<Bitmap> target,
                                           DataSource dataSource, boolean isFirst) {
                if (callback != null) {
                    callback.onSuccess(resource);
                }
                return true;
            }
        });
        request.submit();
    }
}
