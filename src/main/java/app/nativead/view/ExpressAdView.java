/*
 * Inflates the main ad layout, caches its child views and binds a native ad to them. bind
 * registers the found views as click targets with the ad, sets the title and description text and
 * loads the ad's image into the main image view. The close button removes every view from this
 * view's parent and then fires the inherited close callback. bind reads the fields cached by the
 * constructor, any of which is null if the layout lacks that id.
 */
package app.nativead.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.weldeza.image.loader.Images;

import java.util.ArrayList;

import app.ads.AdsLayoutIds;
import app.ads.AdsResIds;
import app.tracker.support.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpressAdView extends AdContainerView {

    /**
     * 主图
     */
    public ImageView mainImageView;

    /**
     * 标题
     */
    public TextView titleView;
    /**
     * 描述
     */
    public TextView descriptionView;
    /**
     * Logo布局
     */
    public RelativeLayout logoLayout;
    /**
     * 关闭按钮
     */
    public ImageView closeView;
    /**
     * 广告容器
     */
    public TTNativeAdView adView;

    public ExpressAdView(@NonNull final Context context,
                         @Nullable final AttributeSet attrs,
                         final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The same layout id is handed to the view binder in bind, so the ids registered there
        // match the views found here.
        final int layout = AdsLayoutIds.adLayoutMain;
        inflate(context, layout, this);

        final ImageView mainImageViewId = findViewById(AdsResIds.adImageId);
        this.mainImageView = mainImageViewId;

        final TextView titleViewId = findViewById(AdsResIds.adTitleId);
        this.titleView = titleViewId;

        final TextView descriptionViewId = findViewById(AdsResIds.adDescId);
        this.descriptionView = descriptionViewId;

        final RelativeLayout logoLayout = findViewById(AdsResIds.adIconId);
        this.logoLayout = logoLayout;

        final ImageView closeViewId = findViewById(AdsResIds.adCloseId);
        this.closeView = closeViewId;
        // findViewById returns null when the layout has no such id, so the click listener is
        // attached only when a close button exists.
        if (closeViewId != null) {
            closeViewId.setOnClickListener(view -> onCloseClick(this, view));
        }
        final TTNativeAdView adViewId = findViewById(AdsResIds.adRootId);
        this.adView = adViewId;
    }

    /**
     * Clears the whole parent, so sibling views go too, and only then fires the callback. If there
     * is no parent, or the parent is not a ViewGroup, removal is skipped but the callback still
     * runs.
     */
    public static void onCloseClick(@NonNull final ExpressAdView self,
                                    @NonNull final View param) {
        final ViewParent viewParent = self.getParent();
        final ViewGroup viewGroup = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        final Function0<Unit> onAdCloseCallback = self.getOnAdCloseCallback();
        if (onAdCloseCallback != null) {
            onAdCloseCallback.invoke();
        }
    }

    /**
     * 绑定数据
     */
    public void bind(@NonNull final Activity activity,
                     @Nullable final GMNativeAd ad) {
        // Maps the layout's ids to ad roles (title, logo, main image, description) for the
        // registerView call below.
        final GMViewBinder viewBinder = new GMViewBinder
                .Builder(AdsLayoutIds.adLayoutMain)
                .titleId(AdsResIds.adTitleId)
                .logoLayoutId(AdsResIds.adIconId)
                .mainImageId(AdsResIds.adImageId)
                .descriptionTextId(AdsResIds.adDescId)
                .build();
        // This view is always the first click target; each cached child is added only if it was
        // found, so the list holds one to five views.
        final ArrayList<View> clickItems = new ArrayList<>();
        clickItems.add(this);
        final ImageView mainImageView = this.mainImageView;
        if (mainImageView != null) {
            clickItems.add(mainImageView);
        }
        final TextView titleView = this.titleView;
        if (titleView != null) {
            clickItems.add(titleView);
        }
        final TextView descriptionView = this.descriptionView;
        if (descriptionView != null) {
            clickItems.add(descriptionView);
        }
        final RelativeLayout logoLayout = this.logoLayout;
        if (logoLayout != null) {
            clickItems.add(logoLayout);
        }
        final ArrayList<View> creativeItems = new ArrayList<>();
        final TTNativeAdView adView = this.adView;
        // Registration needs both a root ad view and an ad; without either nothing is registered,
        // yet the text below is still set, with a null title when ad is null.
        if (adView != null && ad != null) {
            ad.registerView(activity, adView, clickItems, creativeItems, viewBinder);
        }
        final TextView titleView1 = this.titleView;
        if (titleView1 != null) {
            titleView1.setText(ad != null ? ad.getTitle() : null);
        }
        final TextView descriptionView1 = this.descriptionView;
        if (descriptionView1 != null) {
            String description;
            // A null ad or a null description falls back to the decoded default string.
            descriptionView1.setText(ad == null || (description = ad.getDescription()) == null ? StringDecoder.decode("") : description);
        }
        // Returns before loading the image when the activity is finishing or destroyed;
        // registration and text above have already happened by then.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Loads the ad's image URL into the main image view; a null ad hands a null URL to the
        // loader.
        new Images.Builder(ad != null ? ad.getImageUrl() : null)
                .setView(this.mainImageView)
                .addListener(new Images.Listener<Object>() {

                }).load();

    }
}
