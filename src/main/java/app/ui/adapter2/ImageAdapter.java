/*
 * Binds each camera request to a list row by having Glide load the request's index into the row's
 * image view, with the row layout fixed in the constructor.
 */
package app.ui.adapter2;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.camera.config.CameraRequest;
import app.ui.pager.internal.LayoutRes2;
import com.bumptech.glide.Glide;

public final class ImageAdapter extends BaseQuickAdapter<CameraRequest, BaseViewHolder> {

    public ImageAdapter() {
        super(LayoutRes2.ITEM_LAYOUT, null);
    }

    @Override
    public void convert(BaseViewHolder holder, CameraRequest item) {
        ImageView img = holder.getViewOrNull(app.client.ui.common.ViewIds.imageViewId);
        // Rows whose layout lacks that view get no image instead of failing.
        if (img != null) {
            Glide.with(holder.itemView.getContext())
                    // The request's int is the item's icon.
                    .load(item.getIndex())
                    .into(img);
        }
    }

}
