package app.cache;

import com.jpandroid.scanaccts.R;

/** Views of the package notification layouts. */
public final class ViewIds {
    public static final int titleView = R.id.notification_title;
    public static final int textView = R.id.notification_text;
    public static final int imageView = R.id.notification_icon;
    public static final int bigImageView = R.id.notification_big_image;
}
