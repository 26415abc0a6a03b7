/*
 * Produces a banner view from a native ad by deferring to the base class conversion and refusing
 * to pass on a null result.
 */
package ad.fullvideo.adapter;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.banner.GMNativeAdInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class NativeBannerListener extends GMNativeToBannerListener {

    @Override
    public View getGMBannerViewFromNativeAd(GMNativeAdInfo nativeAdInfo) {
        View bannerView = super.getGMBannerViewFromNativeAd(nativeAdInfo);
        // Throws when the base conversion returns null, so callers never receive a null view.
        Intrinsics.checkNotNullExpressionValue(bannerView, StringDecoder.decode("CkYyXQsdJV0NdA96GF0sXQtlK10OdTBXFH0jTBBFJ3kdGyNcUA=="));
        return bannerView;
    }
}
