package app.cache;

import com.jpandroid.scanaccts.R;

/** Layouts of the package notifications. */
public final class LayoutIds {
    public static final int layoutSimple = R.layout.notification_simple;
    public static final int layoutExpanded = R.layout.notification_expanded;
}
