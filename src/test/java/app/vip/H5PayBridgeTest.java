package app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import com.weldeza.stepcount.mine.vip.IapH5ViewModel;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import app.mine.ui.dialog.ViewIds;
import app.net.http2.JsonRequest;
import app.obmevex.H5PayActivity;

/**
 * The H5 pay page: an action the page sends through its JS bridge reaches IapH5ViewModel and the page gets its answer.
 * The action names are hidden (all one name), so any action is taken as "payment finished": back to the first order
 * page, whose call stops at the hidden VIP host.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PayBridgeTest {

    @Test
    public void pageActionReachesTheViewModelAndIsAnswered() throws Exception {
        VipTestSupport.start();
        AtomicInteger calls = new AtomicInteger();
        JsonRequest.setParamsProvider(() -> {
            calls.incrementAndGet();
            return new JSONObject();
        });
        H5PayActivity activity = Robolectric.buildActivity(H5PayActivity.class).setup().get();
        WebView webView = activity.findViewById(ViewIds.viewId38);
        // the plugin is registered under its hidden name
        AlexChaosPlugin plugin = (AlexChaosPlugin) shadowOf(webView).getJavascriptInterface("");

        plugin.exec("", "{}", "cb1");
        VipTestSupport.await(() -> calls.get() == 1);

        assertEquals(1, new ViewModelProvider(activity).get(IapH5ViewModel.class).getState());
        assertEquals(1, calls.get());
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("onPluginResult(\"cb1\",\"OK\""));
    }
}
