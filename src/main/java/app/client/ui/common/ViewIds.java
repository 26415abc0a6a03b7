package app.client.ui.common;

import com.jpandroid.scanaccts.R;

/** Views of the grid menu's item. */
public final class ViewIds {
    public static final int imageViewId = R.id.grid_image;
}
