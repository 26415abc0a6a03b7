package app.image.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;

/**
 * The app's entry to Glide (the form of Glide's generated GlideApp): with() gives the application's request manager,
 * whose requests are {@link ImageRequest}s. Requests live as long as the application (no screen lifecycle).
 */
public final class RequestProvider {
    private static Requests requests;

    private RequestProvider() {
    }

    public static synchronized Requests with(Context context) {
        if (requests == null) {
            Context app = context.getApplicationContext();
            requests = new Requests(Glide.get(app), app);
        }
        return requests;
    }

    public static final class Requests extends RequestManager {
        Requests(Glide glide, Context context) {
            super(glide, new Lifecycle() {
                @Override
                public void addListener(@NonNull LifecycleListener listener) {
                    listener.onStart();
                }

                @Override
                public void removeListener(@NonNull LifecycleListener listener) {
                }
            }, Collections::emptySet, context);
        }

        @NonNull
        @Override
        public <R> RequestBuilder<R> as(@NonNull Class<R> resourceClass) {
            return new ImageRequest<>(glide, this, resourceClass, context);
        }
    }
}
