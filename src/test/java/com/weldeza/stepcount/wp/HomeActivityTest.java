package com.weldeza.stepcount.wp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jpandroid.scanaccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import app.account.api.AccountApi;
import app.ad.AdTestSupport;
import app.core.AppSdk;
import app.core.ui.extra.module.ExtraModule;
import app.init.registry.ServiceRegistry;
import app.kv.store.KvStore;
import app.obmevex.HomeActivity;
import app.tracker.core.AppContextHolder;
import app.ui.main.info.settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsOnTheScanTabAndSwitchesToSettings() {
        // What App does before a screen runs.
        Application app = RuntimeEnvironment.getApplication();
        KvStore.Companion.init(app);
        AppContextHolder.INSTANCE.init(app);
        AppSdk.init(app, 1, "", false, app.getPackageName(), R.string.app_name, R.mipmap.app_icon);
        AdTestSupport.adsOn(false);
        new ExtraModule().init(app);
        AccountApi account = (AccountApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AccountApi.class}, (proxy, method, args) ->
                method.getName().equals("isLoggedIn") ? Boolean.FALSE : null);
        ServiceRegistry.register(AccountApi.class.getName(), account);
        ServiceRegistry.register(lib.common.service.provider.AgreementProvider.class.getName(), account);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(shown(home) instanceof ScanHomeFragment);

        ((ViewGroup) home.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof SettingsFragment);
    }

    private static Fragment shown(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
