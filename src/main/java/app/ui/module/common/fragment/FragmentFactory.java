/*
 * Provides the image pager fragment through the AgreementProvider interface. init must run first,
 * because it registers this instance in ServiceRegistry under that interface's class name. After
 * that, createFragment builds a new ImagePagerFragment on every call.
 */
package app.ui.module.common.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.core.init.api.AgreementProvider;
import app.init.registry.ServiceRegistry;
import app.core.ui.swipe.ImagePagerFragment;
import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 内容展示Fragment的工厂类
 */
public final class FragmentFactory implements AgreementProvider {

    /**
     * 实例化后初始化
     *
     * @param context Context
     */
    @Override
    public void init(Context context) {
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        String name = AgreementProvider.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
        // The key is the interface's class name, not this class's name.
        registry.put(name, this);
    }

    @Override
    public Fragment createFragment() {
        // No instance is cached, so each call returns a fragment with fresh state.
        return new ImagePagerFragment();
    }
}
