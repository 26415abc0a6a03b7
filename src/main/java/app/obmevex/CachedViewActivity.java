package app.obmevex;

import android.view.View;

import com.weldeza.stepcount.wp.permission.BasePermissionManagerActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/// Activity with a cached view mechanism.
public final class CachedViewActivity extends BasePermissionManagerActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /// Finds a view by ID and caches the result.
    @Override
    public View findView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
