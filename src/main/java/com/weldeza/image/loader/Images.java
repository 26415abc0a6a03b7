package com.weldeza.image.loader;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picture from its address into an image view, through Glide. */
public final class Images {

    /** What a caller hands in to follow a load; the loader calls none of its members. */
    public interface Listener<T> {
    }

    public static final class Builder {
        private final String url;
        private ImageView view;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setView(ImageView view) {
            this.view = view;
            return this;
        }

        public Builder addListener(Listener<?> listener) {
            return this;
        }

        /** Nothing is loaded without a view or an address. */
        public void load() {
            if (view == null || TextUtils.isEmpty(url)) {
                return;
            }
            Glide.with(view).load(url).into(view);
        }
    }
}
