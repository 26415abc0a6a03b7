package app.obmevex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jpandroid.scanaccts.R;
import com.weldeza.bridge.paster.itf.IPaste;
import com.weldeza.bridge.paster.PasteManager;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppSdk;
import app.setup.main.ui.ViewIds;
import pages.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {
    /** Settings' policy item opens the policy page, whose privacy link opens the web page with the privacy url
     *  (under the page's one hidden key). */
    @Test
    public void privacyLinkOpensTheWebPageWithItsUrl() {
        Application context = RuntimeEnvironment.getApplication();
        AppSdk.init(context, 1, "test", false, context.getPackageName(), R.string.app_name, 0);
        app.kv.store.KvStore.Companion.init(context);
        new app.tracker.support.consent.state.AgreementProvider().init(context);
        String url = "https://example.org/privacy.html";
        PasteManager.INSTANCE.init((IPaste) Proxy.newProxyInstance(IPaste.class.getClassLoader(),
                new Class<?>[]{IPaste.class}, (proxy, method, args) ->
                        method.getName().equals("getPrivacyAgreement") ? url : null));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(ViewIds.itemPolicy).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
        page.findViewById(ViewIds.privacyText).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra(""));
    }
}
