/*
 * Shows a fixed web page in a WebView with most features turned on. onCreate inflates the layout,
 * configures the view's settings, loads a URL decoded at runtime and installs a key listener.
 * onWebViewKey then turns the back key into in-page history navigation until no history remains.
 * From that point the key falls through to the activity. Every WebView access goes through
 * findCachedView, so after the first lookup the same instance is reused.
 */
package app.obmevex;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.mine.ui.dialog.ViewIds;
import app.mine.ui.dialog.LayoutIds;
import app.tracker.support.util.StringDecoder;
import app.ui.host.SecureActivity;

public final class WebViewActivity extends SecureActivity {

    /**
     * Filled lazily by findCachedView and kept for the activity's lifetime.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    static {
        new Companion(null);
    }

    public View findCachedView(int id) {
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                this.viewCache.put(Integer.valueOf(id), findViewById);
                view = findViewById;
            } else {
                return null;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_web_view);
        String url = StringDecoder.decode("EUc2SAoJbRcOWWxJCB0hVxQcMQpWAnMJQQdxAU4cegobBG0=");
        // Requires web_view in the layout, because the lookup result is dereferenced without a
        // null check.
        WebSettings settings = ((WebView) findCachedView(ViewIds.web_view)).getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, StringDecoder.decode("DlYgbhBWNRYKVjZMEF0lSw=="));
        settings.setJavaScriptEnabled(true);
        // The app cache lives under the app's cache directory, and LOAD_DEFAULT uses cached
        // content while it is valid, otherwise the network.
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCachePath(getCacheDir().getPath());
        settings.setBlockNetworkImage(false);
        // Compatibility mode lets a secure page load some non-secure subresources, such as images.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        // setSafeBrowsingEnabled exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= 26) {
            settings.setSafeBrowsingEnabled(true);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true);
        // Wide viewport combined with overview mode fits the page width to the screen on first
        // load.
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        ((WebView) findCachedView(ViewIds.web_view)).setFitsSystemWindows(true);
        ((WebView) findCachedView(ViewIds.web_view)).setLayerType(2, null);
        ((WebView) findCachedView(ViewIds.web_view)).loadUrl(url);
        ((WebView) findCachedView(ViewIds.web_view)).setOnKeyListener((view, keyCode, event) -> onWebViewKey(this, view, keyCode, event));
    }

    // Back key navigates back inside the web view while it has history
    public static final boolean onWebViewKey(WebViewActivity this$0, View $noName_0, int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(this$0, StringDecoder.decode("DVsrS10D"));
        // Acts only on key-down (action 0) of the back key (code 4) while history exists.
        // Returning false in every other case, including key-up and back with no history, leaves
        // the key to default handling.
        if (event.getAction() != 0 || keyCode != 4 || !((WebView) this$0.findCachedView(ViewIds.web_view)).canGoBack()) {
            return false;
        }
        ((WebView) this$0.findCachedView(ViewIds.web_view)).goBack();
        return true;
    }

    /**
     * Has no members and is created once, in the static initializer.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
