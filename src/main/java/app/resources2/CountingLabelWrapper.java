/*
 * A LazyFragment that inflates one layout from LayoutRes2 and sets up no views. Its only state is
 * a view cache, which is emptied when the fragment's view is destroyed.
 */
package app.resources2;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.LazyFragment;

public final class CountingLabelWrapper extends LazyFragment {

    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.layout2131494407;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here drops references to views of the layout that was just torn down.
        clearViews();
    }
}
