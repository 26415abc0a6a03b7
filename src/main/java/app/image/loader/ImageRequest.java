package app.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * A Glide request of the app's image API (the form Glide's generated request takes): its options return the request
 * itself, so a caller keeps this type through placeholder() and error().
 */
public class ImageRequest<T> extends RequestBuilder<T> {
    ImageRequest(Glide glide, RequestManager manager, Class<T> transcodeClass, Context context) {
        super(glide, manager, transcodeClass, context);
    }
}
