/*
 * Shows a list of drawable resource ids as images. BaseQuickAdapter inflates layoutRes17 for each
 * row and calls convert, which hands the boxed id on to bindImage.
 */
package app.mine.ui.dialog;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ImageAdapter() {
        super(LayoutIds.layoutRes17, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer resId) {
        // Unboxing resId here throws NullPointerException if the list holds a null entry.
        bindImage(holder, resId);
    }

    public void bindImage(BaseViewHolder holder, int resId) {
        Intrinsics.checkNotNull(holder, StringDecoder.decode(""));
        // getViewOrNull returns null when the row has no viewId16, so such rows are skipped
        // instead of crashing.
        ImageView imageView = holder.getViewOrNull(ViewIds.viewId16);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }
}
