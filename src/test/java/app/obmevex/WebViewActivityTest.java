package app.obmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import app.mine.ui.dialog.ViewIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The fixed web page: its settings, its one address (a hidden string, so no web page), back inside its history. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void pageLoadsItsAddressAndBackGoesBackOnlyWithHistory() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView web = activity.findViewById(ViewIds.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertFalse(shadow.getLastLoadedUrl().startsWith("http"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertFalse(WebViewActivity.onWebViewKey(activity, web, KeyEvent.KEYCODE_BACK, back));
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl()); // a page shown, then a link followed
        shadow.pushEntryToHistory("https://example.org/next");
        assertTrue(WebViewActivity.onWebViewKey(activity, web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
    }
}
