package org.cc.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.config.sync.CacheManager;
import app.cloud.config.CloudFacade;
import app.core.AppSdk;
import com.jpandroid.scanaccts.R;

/** CCService is started through its launcher and hands the config names to the cloud config cache. */
@RunWith(RobolectricTestRunner.class)
public class CCServiceTest {

    @Test
    public void theLauncherStartsTheServiceWhichSyncsTheNamedConfigs() {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, 1, "test", false, app.getPackageName(), R.string.app_name, 0);
        AtomicInteger ready = new AtomicInteger();
        CacheManager.addListener(new CloudFacade.Listener() {
            public void onReady() { ready.incrementAndGet(); }
            public void onFailure() { }
        });

        Intent intent = new Intent();
        intent.putExtra("c_e_d", new String[]{"ads", "home"});
        intent.setAction("raRMDFOXQJuXu");
        CCService.ServiceLauncher.launch(intent);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CCService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(CCService.class, started).create().startCommand(0, 1);
        assertEquals(1, ready.get());
    }
}
