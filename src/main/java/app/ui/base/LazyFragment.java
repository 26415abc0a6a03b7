/*
 * Makes a fragment marked by markPendingLoad set its root visible and re-laid-out 100 ms after it
 * next becomes visible, once per mark. clearViews here empties its own map, not the base cache.
 */
package app.ui.base;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LazyFragment extends BaseFragment {

    public boolean pendingLoad;

    public Map<Integer, View> viewMap = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void clearViews() {
        viewMap.clear();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        lazyLoad();
    }

    public void markPendingLoad() {
        pendingLoad = true;
    }

    public final void lazyLoad() {
        if (pendingLoad && getContentView() != null) {
            // Clearing the flag before posting queues one delayed task per mark; makeVisible
            // rechecks the hint because the fragment may hide during the delay.
            pendingLoad = false;
            getContentView().postDelayed(() -> makeVisible(this), 100);
        }
    }

    public static final void makeVisible(LazyFragment fragment) {
        if (fragment.getContentView() != null && fragment.getUserVisibleHint()) {
            fragment.getContentView().setVisibility(View.VISIBLE);
            fragment.getContentView().requestLayout();
        }
    }

}
