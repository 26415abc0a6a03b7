/*
 * Shows a list of camera requests as a two-column grid and reports the config of a tapped item.
 * The constructor inflates the layout and wires the recycler view to a lazily created adapter.
 * setNewDataList replaces the adapter's data, and setOnItemClickListener forwards taps through
 * onItemClick. Child views are looked up through findCachedView, which keeps found views in
 * viewCache.
 */
package app.obmevex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.stepcount.common_ui.view.GridViewAdapterFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.analytics.DisplayUtils;
import app.camera.config.CameraRequest;
import app.base.ui.core.IdRes2;
import app.ui.pager.internal.LayoutRes2;
import app.ui.adapter2.ImageAdapter;
import app.ui.decor.GridSpacingDecoration;

public final class GridMenuView extends FrameLayout {
    /**
     * Created on the first getValue call, which happens during init from the constructor; the cast
     * in getGridViewAdapter assumes the factory yields an ImageAdapter.
     */
    public final Lazy gridViewAdapter = LazyKt.lazy(GridViewAdapterFactory
            .INSTANCE);
    
    /**
     * Holds only views that were found, so an id with no matching view is searched again on each
     * call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    
    private final ImageAdapter getGridViewAdapter() {
        return (ImageAdapter) this.gridViewAdapter.getValue();
    }
    
    public static final void onItemClick(Function1 listener, BaseQuickAdapter adapter
        , View view, int position) {
        // Items that are not a CameraRequest, or are null, are ignored, so the listener only ever
        // receives the config of a camera request.
        Object item = adapter.getItem(position);
        CameraRequest request = item instanceof CameraRequest ? (CameraRequest) item : null;
        if (request != null) {
            listener.invoke(request.getConfig());
        }
    }
    
    public GridMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }
    
    public GridMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the field initializers, so viewCache and the lazy adapter already exist when
        // init uses them.
        init();
    }
    
    public final void setNewDataList(ArrayList<CameraRequest> list) {
        getGridViewAdapter().setList(list);
    }
    
    public final void setOnItemClickListener(final Function1<? super CameraConfig, Unit> listener) {
        getGridViewAdapter().setOnItemClickListener((adapter, view, position)
            -> onItemClick(listener, adapter, view, position));
    }
    
    // Looks up a child view by id and caches it once found.
    public View findCachedView(int id) {
        View view = this.viewCache.get(id);
        View result = view;
        if (view == null) {
            result = this.findViewById(id);
            if (result != null) {
                this.viewCache.put(id, result);
            } else {
                result = null;
            }
        }
        return result;
    }
    
    public final void init() {
        // Inflates into this view itself, so the recycler view becomes a descendant that
        // findCachedView can reach.
        View.inflate(this.getContext(), LayoutRes2.view_grid_menu, this);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(IdRes2.recycler_view);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        }
        recyclerView = (RecyclerView) this.findCachedView(IdRes2.recycler_view);
        if (recyclerView != null) {
            // The span count of 2 matches the grid layout manager's, and the spacing is 8 dp
            // converted to pixels.
            recyclerView.addItemDecoration(new GridSpacingDecoration(2, DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8), true));
        }
        recyclerView = (RecyclerView) this.findCachedView(IdRes2.recycler_view);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.getGridViewAdapter());
        }
        RecyclerView recyclerView2 = (RecyclerView) this.findCachedView(IdRes2.recycler_view);
        if (recyclerView2 != null) {
            recyclerView2.setNestedScrollingEnabled(false);
        }
    }
}
