package app.vip.sync;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** The H5 pay page's web settings: scripts and DOM storage on, pages cached by the usual rules. */
public final class CacheUtil {

    public static void bindWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
