package app.navigation;

import android.app.Activity;

import app.init.registry.Initializable;

/** The home tab's welfare ad: readied ahead, then shown, or its alternative shown. */
public interface WelfareAds extends Initializable {
    void prepare();

    void show(Activity activity, AdEventListener listener);

    void showAlt(Activity activity, AdEventListener listener);
}
