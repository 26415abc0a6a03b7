/*
 * Shows a snapping pager of icons with captions, plus a back button that leads to another screen.
 * onViewCreated builds an ImageAdapter from the icons and texts lists and attaches it and a
 * PagerSnapHelper to one RecyclerView. It also wires the touch and click listeners. View lookups
 * go through findView, which caches views by id until onDestroyView clears the cache.
 */
package app.core.ui.swipe;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.bridge.home.ResultType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.init.registry.ServiceRegistry;
import app.camera.config.CameraConfigFactory;
import app.core.module.swipe.RouteService;
import app.tracker.support.util.StringDecoder;
import app.ui.base.LazyFragment;
import app.ui.module.common.prefs.PrefsHelper;

/**
 * 进入页面
 **/
public final class ImagePagerFragment extends LazyFragment {

    /**
     * 声明一个整数类型的ArrayList，用于存储图标资源
     */
    public ArrayList<Integer> icons;

    /**
     * 声明一个字符串类型的ArrayList，用于存储文本内容
     */
    public ArrayList<String> texts;

    /**
     * Maps a view id to the view found for it. It holds only lookups that succeeded.
     */
    public Map<Integer, View> viewCache;

    public ImagePagerFragment() {
        this.viewCache = new LinkedHashMap<>();
        // Both lists start empty, and whatever they hold when onViewCreated runs is what the pager
        // shows.
        this.icons = CollectionsKt.arrayListOf(new Integer[]{});
        this.texts = CollectionsKt.arrayListOf(new String[]{});
    }

    @Override
    public int getLayoutId() {
        return StringIds.LAYOUT;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageAdapter adapter = new ImageAdapter(this.texts);
        // The icons list sets the row count, so texts must be at least as long.
        adapter.setList(this.icons);
        ((RecyclerView) this.findView(Adapter.ITEM_LAYOUT)).setAdapter(adapter);

        // 按页吸附滚动
        new PagerSnapHelper().attachToRecyclerView((RecyclerView) this.findView(Adapter.ITEM_LAYOUT));

        ((RecyclerView) this.findView(Adapter.ITEM_LAYOUT)).setOnTouchListener(new ParentTouchListener());

        ((ImageView) this.findView(Adapter.BUTTON_BACK)).setOnClickListener(v -> {
            ImagePagerFragment.onBackClick(this, v);
        });
    }


    /**
     * 处理后退按钮点击事件
     *
     * @param fragment ImagePagerFragment
     */
    public static final void onBackClick(ImagePagerFragment fragment, View view) {
        // requireContext throws if the fragment is detached, so this write can fail before the
        // null check below is reached.
        PrefsHelper.put(fragment.requireContext(), StringDecoder.decode(""), StringDecoder.decode(""));

        Context context = fragment.getContext();
        if (context != null) {
            // Opens the next screen through the RouteService in ServiceRegistry, passing a camera
            // config made for ResultType.TYPE_COMMON_SIGN.
            ServiceRegistry.INSTANCE.get(RouteService.class)
                    .open(context, CameraConfigFactory.INSTANCE.create(ResultType.TYPE_COMMON_SIGN), StringDecoder.decode(""));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops findView from returning views from a destroyed layout after the
        // view is recreated.
        this.clearViews();
    }

    @Override
    public void clearViews() {
        this.viewCache.clear();
    }

    public View findView(int id) {
        View view = this.viewCache.get(id);
        // On a miss, the id is looked up in the current root view. A null root or an unknown id
        // returns null and caches nothing, so a later call tries again.
        if (view == null) {
            View viewWrapperDelegate = this.getView();
            if (viewWrapperDelegate != null) {
                view = viewWrapperDelegate.findViewById(id);
                if (view != null) {
                    this.viewCache.put(id, view);
                }
            }
        }
        return view;
    }
}
