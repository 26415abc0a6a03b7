package app.client.ui.common;

import com.jpandroid.scanaccts.R;

/** View ids of a grid menu item. */
public final class ViewIds {
    public static final int imageViewId = R.id.itemImage;
}
