/*
 * Base for native ad views: it holds an optional close callback that subclasses fire when the ad
 * is dismissed, and empty onPause, onResume and onDestroy hooks that a host forwards its lifecycle
 * to and that subclasses override as needed.
 */
package app.nativead.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.format.TTNativeAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AdContainerView extends TTNativeAdView {

    /**
     * 关闭广告回调
     */
    public Function0<Unit> onAdCloseCallback;

    /**
     * Passes all three arguments straight to the ad view superclass; subclasses inflate their own
     * layouts after this call returns.
     */
    public AdContainerView(@NonNull final Context context,
                           @Nullable final AttributeSet attrs,
                           final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final Function0<Unit> getOnAdCloseCallback() {
        return onAdCloseCallback;
    }

    public final void setOnAdCloseCallback(final Function0<Unit> onAdCloseCallback) {
        this.onAdCloseCallback = onAdCloseCallback;
    }

    /**
     * 生命周期回调，子类按需实现
     */
    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onResume() {
    }
}
