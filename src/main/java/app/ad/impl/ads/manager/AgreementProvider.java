package app.ad.impl.ads.manager;

import android.app.Activity;
import android.content.Context;

import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import java.util.Map;

import app.ad.manager.AdControl;
import app.navigation.AdEventListener;
import app.init.registry.ServiceRegistry;
import app.ads.AdSdkManager;
import app.tracker.support.util.StringDecoder;

public final class AgreementProvider implements AdControl {

    public static final AgreementProvider INSTANCE = new AgreementProvider();

    @Override
    public void init(Context context) {
        ServiceRegistry.INSTANCE.register(AdControl.class.getName(), this);
    }

    @Override
    public void showInterstitial(Activity activity, AdEventListener listener) {
        if (PasteManager.INSTANCE.isShowAd()) {
            AdLoadHelper.load(AdLoadHelper.INSTANCE, activity, StringDecoder.decode(""),
                    null, true, true, 0, listener, 36, null);
        } else if (listener != null) {
            listener.onError("", "");
        }
        PasteManager.INSTANCE.isShowAd();
    }

    @Override
    public void configure() {
        AdLoadHelper.INSTANCE.setTag(StringDecoder.decode(""));
        AdLoadHelper.INSTANCE.setTag(StringDecoder.decode(""));
        AdLoadHelper.INSTANCE.setTag(StringDecoder.decode(""));
        AdLoadHelper.INSTANCE.setTag(" ");
    }

    @Override
    public void preloadBanner() {
        AdLoadHelper.preload(AdLoadHelper.INSTANCE, StringDecoder.decode(""), null, 1, 2, null);
    }

    @Override
    public void preloadFeed(int feedCount) {
        AdLoadHelper.preload(AdLoadHelper.INSTANCE, StringDecoder.decode(""), null, feedCount, 2, null);
    }

    @Override
    public void showBanner(Activity activity, AdEventListener listener) {
        AdLoadHelper.load(AdLoadHelper.INSTANCE, activity, StringDecoder.decode(""), null,
                true, true, 0, listener, 36, null);
    }

    @Override
    public void setup(Map<String, String> initEnv, Class<?> hostClass) {
        AdSdkManager.INSTANCE.configure(initEnv);
        AdSdkManager.INSTANCE.start();
        AdLoadHelper.INSTANCE.setTargetClass(hostClass);
    }

    @Override
    public void preloadReward() {
        AdLoadHelper.preload(AdLoadHelper.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void preloadSplash() {
        AdLoadHelper.preload(AdLoadHelper.INSTANCE, StringDecoder.decode(""), null, 0, 6, null);
    }

    @Override
    public void setupSegments() {
        AdSdkManager.INSTANCE.setupUserSegment();
    }

    @Override
    public void showNative(Activity activity, AdEventListener listener) {
        AdLoadHelper.load(AdLoadHelper.INSTANCE, activity, StringDecoder.decode(""),
                null, true, false, 0, listener, 52, null);
    }

    @Override
    public void refreshSegments() {
        AdSdkManager.INSTANCE.refresh();
    }

    @Override
    public void setTag() {
        AdLoadHelper.INSTANCE.setTag(StringDecoder.decode(""));
    }
}
