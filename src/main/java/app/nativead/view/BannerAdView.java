package app.nativead.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.ArrayList;

import app.ads.AdsLayoutIds;
import app.ads.AdsResIds;

/**
 * 模板（express）信息流广告：一行标题、一个按钮和关闭按钮
 */
public final class BannerAdView extends AdContainerView {

    public TextView titleView;
    public TextView actionView;
    public ImageView closeView;
    public TTNativeAdView adView;

    public BannerAdView(@NonNull final Context context) {
        super(context, null, 0);
        inflate(context, AdsLayoutIds.adLayoutSmall, this);
        this.titleView = findViewById(AdsResIds.adTitleId);
        this.actionView = findViewById(AdsResIds.adActionId);
        this.closeView = findViewById(AdsResIds.adCloseId);
        this.adView = findViewById(AdsResIds.adRootId);
        if (closeView != null) {
            closeView.setOnClickListener(view -> {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                if (onAdCloseCallback != null) {
                    onAdCloseCallback.invoke();
                }
            });
        }
    }

    /**
     * 绑定数据
     */
    public void bind(@NonNull final Activity activity, @Nullable final GMNativeAd ad) {
        final GMViewBinder viewBinder = new GMViewBinder
                .Builder(AdsLayoutIds.adLayoutSmall)
                .titleId(AdsResIds.adTitleId)
                .build();
        final ArrayList<View> clickItems = new ArrayList<>();
        clickItems.add(this);
        if (titleView != null) {
            clickItems.add(titleView);
        }
        if (actionView != null) {
            clickItems.add(actionView);
        }
        if (adView != null && ad != null) {
            ad.registerView(activity, adView, clickItems, new ArrayList<>(), viewBinder);
        }
        if (titleView != null) {
            titleView.setText(ad != null ? ad.getTitle() : null);
        }
    }
}
