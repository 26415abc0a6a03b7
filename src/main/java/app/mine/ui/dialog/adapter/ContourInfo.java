/*
 * Binds each string in the list to one row by parsing it as a URI and loading that image into the
 * row's cover view, with the placeholder drawable shown while loading and again on failure. A row
 * whose string is empty keeps whatever the cover view already shows. Any exception thrown during
 * binding is printed rather than passed on to the list.
 */
package app.mine.ui.dialog.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.image.loader.ImageRequest;
import app.image.loader.RequestProvider;
import app.mine.ui.dialog.DrawableIds;
import app.mine.ui.dialog.LayoutIds;
import app.mine.ui.dialog.ViewIds;

/**
 * 图片列表适配器，按地址加载图片
 */
public final class ContourInfo extends BaseQuickAdapter<String, BaseViewHolder> {
    public ContourInfo() {
        super(LayoutIds.layoutItem);
    }

    /**
     * 加载列表项图片，地址为空时不加载
     * @param holder ViewHolder对象
     * @param item 图片地址
     */
    @Override
    public void convert(BaseViewHolder holder, String item) {
        try {
            // A null item throws here and is caught below, so a null entry is only printed, never
            // bound.
            if (item.length() != 0) {
                // getViewOrNull returns null instead of throwing when the item layout lacks the
                // cover view, so such rows skip loading.
                ImageView view = (ImageView) holder.getViewOrNull(ViewIds.ivCover);
                Uri uri = Uri.parse(item);
                if (view != null) {
                    ((ImageRequest) ((ImageRequest) RequestProvider.with(holder.itemView.getContext())
                            .load(uri).placeholder(DrawableIds.placeholder))
                            .error(DrawableIds.placeholder)).into(view);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
