package app.ad.impl.ads.manager;

import android.app.Activity;
import android.content.Context;

import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.stepcount.ads.helper.AdLoadHelper;

import java.util.Map;

import app.navigation.ActivityNavigator;
import app.navigation.AdEventListener;
import app.init.registry.ServiceRegistry;
import app.tracker.support.util.StringDecoder;
import core.app.base.preload.PreloadService;

public final class AgreementProvider implements ActivityNavigator {

    public static final AgreementProvider INSTANCE = new AgreementProvider();

    @Override
    public void init(Context context) {
        ServiceRegistry.INSTANCE.register(ActivityNavigator.class.getName(), this);
        ServiceRegistry.INSTANCE.register(PreloadService.class.getName(), new AdPreloadService());
        ServiceRegistry.INSTANCE.register(app.navigation.WelfareAds.class.getName(), new WelfareAdService());
    }

    @Override
    public void showAd(Activity activity, AdEventListener listener) {
        if (PasteManager.INSTANCE.isShowAd()) {
            AdLoadHelper.INSTANCE.loadAd(activity, StringDecoder.decode(""),
                    null, true, true, 0, listener);
        } else if (listener != null) {
            listener.onEvent("", "");
        }
        PasteManager.INSTANCE.isShowAd();
    }

    @Override
    public void clear() {
        AdLoadHelper.INSTANCE.remove(StringDecoder.decode(""));
        AdLoadHelper.INSTANCE.remove(StringDecoder.decode(""));
        AdLoadHelper.INSTANCE.remove(StringDecoder.decode(""));
        AdLoadHelper.INSTANCE.remove(" ");
    }

    @Override
    public void pause() {
        AdLoadHelper.INSTANCE.showAd(StringDecoder.decode(""), null, 1);
    }

    @Override
    public void setLimit(int feedCount) {
        AdLoadHelper.INSTANCE.showAd(StringDecoder.decode(""), null, feedCount);
    }

    @Override
    public void loadAd(Activity activity, AdEventListener listener) {
        AdLoadHelper.INSTANCE.loadAd(activity, StringDecoder.decode(""), null,
                true, true, 0, listener);
    }

    @Override
    public void launch(Map<String, String> initEnv, Class<?> hostClass) {
        app.ads.AgreementProvider.INSTANCE.setExtras(initEnv);
        app.ads.AgreementProvider.INSTANCE.init();
        AdLoadHelper.INSTANCE.setClass(hostClass);
    }

    @Override
    public void reward() {
        AdLoadHelper.INSTANCE.showAd(StringDecoder.decode(""), null, 0);
    }

    @Override
    public void back() {
        AdLoadHelper.INSTANCE.showAd(StringDecoder.decode(""), null, 0);
    }

    @Override
    public void finish() {
        app.ads.AgreementProvider.INSTANCE.setupUserSegment();
    }

    @Override
    public void prepareAd(Activity activity, AdEventListener listener) {
        AdLoadHelper.INSTANCE.loadAd(activity, StringDecoder.decode(""),
                null, true, false, 0, listener);
    }

    @Override
    public void resume() {
        app.ads.AgreementProvider.INSTANCE.updatePrivacy();
    }

    @Override
    public void close() {
        AdLoadHelper.INSTANCE.remove(StringDecoder.decode(""));
    }
}
