package app.ad.impl.ads.manager;

import android.app.Activity;
import android.content.Context;

import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import app.navigation.AdEventListener;
import app.navigation.WelfareAds;

/** The welfare ad units of the home tab, loaded through the ad helper (their config comes from the cloud). */
public final class WelfareAdService implements WelfareAds {
    public static final String UNIT = "welfare";
    public static final String ALT_UNIT = "welfare_alt";

    @Override
    public void init(Context context) {
    }

    // Loads the unit into the current activity without showing it.
    @Override
    public void prepare() {
        AdLoadHelper.INSTANCE.showAd(UNIT, null, 0);
    }

    @Override
    public void show(Activity activity, AdEventListener listener) {
        AdLoadHelper.INSTANCE.loadAd(activity, UNIT, null, true, false, 0, listener);
    }

    @Override
    public void showAlt(Activity activity, AdEventListener listener) {
        AdLoadHelper.INSTANCE.loadAd(activity, ALT_UNIT, null, true, false, 0, listener);
    }
}
