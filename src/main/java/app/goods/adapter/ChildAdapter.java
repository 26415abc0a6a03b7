package app.goods.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.mine.ui.dialog.LayoutIds;
import app.mine.ui.dialog.ViewIds;

// The texts of one record group.
public final class ChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChildAdapter() {
        super(LayoutIds.item_category_child, null);
    }

    @Override
    public void convert(BaseViewHolder holder, String text) {
        TextView view = (TextView) holder.getViewOrNull(ViewIds.tvChildText);
        if (view != null) {
            view.setText(text);
        }
    }
}
