/*
 * Spaces grid items so that all columns stay equal width: each item takes a share of the column
 * gap by its column, and top spacing goes on every row but the first, unless includeEdge adds it
 * there too.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    /** 行顶部间距（单位：px） */
    public final int verticalSpacing;
    public final boolean includeEdge;

    /**
     * @param spanCount       列数
     * @param verticalSpacing 行顶部间距（单位 px）
     * @param spacing         列间距（单位 px）
     * @param includeEdge     第一排是否也加顶部间距
     */
    public GridSpacingDecoration(int spanCount, int verticalSpacing, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // With spanCount 3 and spacing 30, columns 0, 1, 2 get left 0, 10, 20 and right 20, 10, 0,
        // so each item gives up 20 px.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // 第一排（位置 < spanCount）只有 includeEdge 时才加 verticalSpacing
        if (includeEdge || position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
