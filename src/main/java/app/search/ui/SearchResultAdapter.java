/*
 * Binds each Common item into one search-result row layout for a BaseQuickAdapter list, in one of
 * two display modes fixed when the adapter is built. In wine mode a row shows the item's Chinese
 * wine name and hides the score and arrow views. Otherwise it shows the keyword and the score as a
 * whole percentage, and makes the score and arrow visible. Every row also gets a type icon that
 * getIconRes picks from the row's layout position, not from the item.
 */
package app.search.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.home.data.Common;

import kotlin.jvm.internal.Intrinsics;

import app.resources2.DrawableRes2;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.tracker.support.util.StringDecoder;

/**
 * 搜索结果展示 - 适配器
 **/
public final class SearchResultAdapter extends BaseQuickAdapter<Common, BaseViewHolder> {
    /**
     * Final, so one adapter renders all of its rows in a single mode; switching modes means
     * building a new adapter.
     */
    public final boolean wineMode;

    public SearchResultAdapter(boolean wineMode) {
        // Every row inflates the same layout whichever mode is used.
        super(LayoutRes2.itemSearchResult, null);
        this.wineMode = wineMode;
    }

    /**
     * Positions 1 through 9 each map to their own icon; 0, negative values and anything above 9
     * get the default icon. For example, 3 gives iconType3 and 12 gives iconTypeDefault.
     */
    public final int getIconRes(int index) {
        switch (index) {
            case 1: return DrawableRes2.iconType1;
            case 2: return DrawableRes2.iconType2;
            case 3: return DrawableRes2.iconType3;
            case 4: return DrawableRes2.iconType4;
            case 5: return DrawableRes2.iconType5;
            case 6: return DrawableRes2.iconType6;
            case 7: return DrawableRes2.iconType7;
            case 8: return DrawableRes2.iconType8;
            case 9: return DrawableRes2.iconType9;
            default: return DrawableRes2.iconTypeDefault;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Common item) {
        Intrinsics.checkNotNull(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNull(item, StringDecoder.decode(""));

        // The int cast truncates toward zero, so a score of 0.876 becomes "87", not "88".
        String percent = String.valueOf((int) (item.getScore() * 100));
        if (wineMode) {
            // Each lookup uses getViewOrNull, so a layout without one of these ids skips that view
            // instead of failing.
            TextView nameView = holder.getViewOrNull(IdRes2.nameText);
            if (nameView != null) nameView.setText(item.getWineNameCn());
            TextView scoreView = holder.getViewOrNull(IdRes2.scoreViewId);
            if (scoreView != null) scoreView.setVisibility(View.GONE);
            View arrowView = holder.getViewOrNull(IdRes2.arrowViewId);
            if (arrowView != null) arrowView.setVisibility(View.GONE);
        } else {
            TextView nameView = holder.getViewOrNull(IdRes2.nameText);
            if (nameView != null) nameView.setText(item.getKeyword());
            TextView scoreView = holder.getViewOrNull(IdRes2.scoreViewId);
            if (scoreView != null) scoreView.setText(percent + "%");
            TextView scoreViewVisible = holder.getViewOrNull(IdRes2.scoreViewId);
            if (scoreViewVisible != null) scoreViewVisible.setVisibility(View.VISIBLE);
            View arrowView = holder.getViewOrNull(IdRes2.arrowViewId);
            if (arrowView != null) arrowView.setVisibility(View.VISIBLE);
        }
        // Because the icon comes from getLayoutPosition, the row at position 0 always shows the
        // default icon, and the icon follows where the row sits rather than what it holds.
        ImageView typeIcon = holder.getViewOrNull(IdRes2.typeIcon);
        // 设置每行前面的图标
        if (typeIcon != null) typeIcon.setImageResource(getIconRes(holder.getLayoutPosition()));
    }
}
