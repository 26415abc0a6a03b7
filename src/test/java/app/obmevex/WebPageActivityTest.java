package app.obmevex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.setup.main.ui.ViewIds;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
    /** The page loads the url it is given; title and url share one hidden extra key, so the title shows the url. */
    @Test
    public void opensTheUrlItIsGiven() {
        app.kv.store.KvStore.Companion.init(RuntimeEnvironment.getApplication());
        new app.tracker.support.consent.state.AgreementProvider().init(RuntimeEnvironment.getApplication());
        String url = "https://example.org/privacy.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class).putExtra("", url);
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(ViewIds.webView)).getLastLoadedUrl());
        assertEquals(url, ((TextView) page.findViewById(ViewIds.title)).getText().toString());
    }
}
