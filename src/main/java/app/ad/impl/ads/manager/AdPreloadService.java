package app.ad.impl.ads.manager;

import android.content.Context;

import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import java.util.Observable;
import java.util.Observer;

import core.app.base.preload.PreloadService;
import core.app.ui.splash.dialog.AdLoader;

/**
 * The ad side of the splash. When the splash starts preloading, the ad SDK is set up with the app's ad units and the
 * splash ad is preloaded; once the splash tells (AdLoader state 1) that the cloud has answered, the reward ad is
 * preloaded too. Nothing is asked for while the app's own switch (PasteManager) says ads are off.
 */
public final class AdPreloadService implements PreloadService, Observer {
    /** AdLoader's state once the splash has the cloud's answer. */
    public static final int CLOUD_READY = 1;

    @Override
    public void init(Context context) {
    }

    @Override
    public void start() {
        if (PasteManager.INSTANCE.isShowAd()) {
            AgreementProvider.INSTANCE.launch(PasteManager.INSTANCE.getAdIds(), PasteManager.INSTANCE.getHomeActClass());
        }
    }

    @Override
    public void init() {
        AdLoader.instance.addObserver(this);
    }

    /** Preloads the splash ad (the navigator's back()). */
    @Override
    public void load() {
        if (PasteManager.INSTANCE.isShowAd()) {
            AgreementProvider.INSTANCE.back();
        }
    }

    @Override
    public void clear() {
        AdLoader.instance.deleteObserver(this);
        AdLoadHelper.INSTANCE.release();
    }

    /** The cloud may have changed what the ad SDK may use: hands it the privacy config again. */
    @Override
    public void onCloudReady() {
        if (PasteManager.INSTANCE.isShowAd()) {
            AgreementProvider.INSTANCE.resume();
        }
    }

    @Override
    public void update(Observable observable, Object state) {
        if (Integer.valueOf(CLOUD_READY).equals(state) && PasteManager.INSTANCE.isShowAd()) {
            AgreementProvider.INSTANCE.reward();
        }
    }
}
