package app.media.loader;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** 图片加载入口（Glide） */
public final class ActivityRouter {
    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}
