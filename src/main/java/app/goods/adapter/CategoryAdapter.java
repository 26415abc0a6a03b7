/*
 * Renders category groups, where each row shows a group title and a nested three-column grid of
 * that group's children. The title-to-children map is kept by reference from the constructor.
 * Every bind looks its title up in that map, fills a fresh ChildAdapter and attaches it to the
 * row's inner RecyclerView.
 */
package app.goods.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mine.ui.dialog.ViewIds;

public final class CategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final HashMap<String, List<String>> categoryMap;

    public CategoryAdapter(HashMap<String, List<String>> hashMap) {
        // Passes a null data list, so rows come only from titles supplied to the base adapter
        // later.
        super(app.mine.ui.dialog.LayoutIds.item_category_group, null);
        this.categoryMap = hashMap;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, String title) {
        TextView textView = (TextView) baseViewHolder.getViewOrNull(ViewIds.tvCategoryTitle);
        if (textView != null) {
            textView.setText(title);
        }
        ArrayList arrayList = new ArrayList();
        // HashMap keys are unique, so at most one entry matches; a title absent from the map
        // leaves the list empty and the grid shows nothing.
        for (Map.Entry<String, List<String>> value : this.categoryMap.entrySet()) {
            if (title.equals(value.getKey())) arrayList.addAll(value.getValue());
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getViewOrNull(ViewIds.rvChildren);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // A new adapter and layout manager are built on every bind, so a recycled row never keeps
        // the previous group's children.
        ChildAdapter childAdapter = new ChildAdapter();
        childAdapter.setList(arrayList);
        RecyclerView recyclerView2 = (RecyclerView) baseViewHolder.getViewOrNull(ViewIds.rvChildren);
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(childAdapter);
        }
    }
}
