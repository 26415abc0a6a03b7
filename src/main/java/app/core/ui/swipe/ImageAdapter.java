/*
 * Binds one RecyclerView row per item. The item is a drawable resource id shown in the image view,
 * and the caption comes from a separate text list at the same adapter position.
 */
package app.core.ui.swipe;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 定义ImageAdapter，继承自BaseQuickAdapter，为RecyclerView提供图标和文本条目
 */
public final class ImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Must hold at least as many entries as the adapter has items, because convert indexes it by
     * adapter position. A shorter list throws IndexOutOfBoundsException.
     */
    public final ArrayList<String> texts;

    public ImageAdapter(ArrayList<String> texts) {
        super(StringIds.ITEM_LAYOUT);
        this.texts = texts;
    }


    /**
     * 当 RecyclerView 需要为某个位置的数据绑定视图时会调用此方法
     *
     * @param helper BaseViewHolder
     * @param item Integer
     */
    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        ImageView imageView = (ImageView) helper.getViewOrNull(Adapter.ITEM_IMAGE);
        // A view that is missing from the layout is skipped, so binding still works if the row has
        // no image or text view.
        if (imageView != null) {
            imageView.setImageResource(item);
        }

        TextView textView = (TextView) helper.getViewOrNull(Adapter.ITEM_TEXT);
        if (textView != null) {
            textView.setText(this.texts.get(helper.getAdapterPosition()));
        }
    }
}
