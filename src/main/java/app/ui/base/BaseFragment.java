/*
 * Inflates a fragment's layout once, keeps the root across view recreation, and runs loading only
 * when the fragment first becomes visible. onCreateView inflates, runs initViews, then replays the
 * visibility hint, so setUserVisibleHint calls loadData on the first visible pass and onVisible or
 * onInvisible after it.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    public View contentView;
    public boolean viewCreated;
    public boolean dataLoaded;

    // view缓存
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public Activity attachedActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity; any other Context makes this cast throw.
        setActivity((Activity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept after onDestroyView, so a recreated view reuses it without inflating or
        // running initViews again.
        if (contentView == null) {
            viewCreated = true;
            contentView = inflater.inflate(getLayoutId(), container, false);

            if (getArguments() != null) {
                handleArguments(getArguments());
            }

            initViews(savedInstanceState);
            // A hint set before the view existed returned early, so replaying it here is what lets
            // an already visible fragment load.
            setUserVisibleHint(getUserVisibleHint());
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) return;

        // Overrides of loadData must call super, otherwise dataLoaded stays false and every
        // visible pass reloads instead of reaching onVisible.
        if (isVisibleToUser && contentView != null && !dataLoaded) {
            loadData();
            return;
        }

        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    // 清理view缓存
    public void clearViews() {
        viewCache.clear();
    }

    public abstract void initViews(Bundle savedInstanceState);

    public void loadData() {
        dataLoaded = true;
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public final void setActivity(Activity activity) {
        this.attachedActivity = activity;
    }

    public final void handleArguments(Bundle bundle) {
    }

    @LayoutRes
    public abstract int getLayoutId();

    public final Activity getAttachedActivity() {
        return attachedActivity;
    }

    public final View getContentView() {
        return contentView;
    }

}
