/*
 * Shows a single web page whose address and heading come in as Intent extras. onCreate reads both
 * and puts the heading in the title view. Only for a non-empty address does it call initWebView
 * and load the page. initWebView enables JavaScript and zoom, links the progress bar to page
 * start, progress and finish, cancels loads that hit a certificate error, and answers JavaScript
 * alert and confirm calls with native dialogs. onDestroy stops and destroys the WebView before the
 * superclass teardown.
 */
package app.obmevex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.host.SecureActivity;
import app.setup.main.ui.LayoutIds;
import app.setup.main.ui.StringIds;
import app.setup.main.ui.ViewIds;
import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/// An activity that displays a web page.
public final class WebPageActivity extends SecureActivity {
    /**
     * Empty until onCreate reads the intent. onCreate turns a missing extra into "", so url is
     * never null afterwards.
     */
    public String url = "";
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /// Called when the activity is created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityWebPage);
        
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        
        ImageView backButton = (ImageView) findView(ViewIds.back);
        if (backButton != null) {
            backButton.setOnClickListener(view -> {
                onBackClick(this, view);
            });
        }
        
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent. The next check replaces that with
        // an empty string, so the length() call below cannot throw.
        url = intent != null ? intent.getStringExtra(StringDecoder.decode("")) : null;
        if (url == null) {
            url = "";
        }
        
        Intent titleIntent = getIntent();
        // title may be null here and is passed to setText unchanged.
        String title = titleIntent != null ? titleIntent.getStringExtra(StringDecoder.decode("")) : null;
        TextView titleTextView = (TextView) findView(ViewIds.title);
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
        
        // With an empty address there is no WebView setup and no load. initWebView runs before
        // loadUrl so that its settings and clients apply to the first load.
        if (url.length() > 0) {
            initWebView();
            WebView webView = (WebView) findView(ViewIds.webView);
            webView.loadUrl(url);
        }
    }

    /// Called when the activity is destroyed.
    @Override
    public void onDestroy() {
        ((WebView) findView(ViewIds.webView)).stopLoading();
        ((WebView) findView(ViewIds.webView)).destroy();
        // The WebView is stopped and destroyed before super.onDestroy. The casts above call
        // methods without null checks, so the layout must contain the web view.
        super.onDestroy();
    }

    /// Finds a view by ID and caches the result.
    public View findView(int id) {
        // Same caching lookup as in PolicyActivity: a hit returns the stored view, and only
        // non-null results are stored.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /// Initializes the web view with settings and clients.
    public final void initWebView() {
        WebSettings settings = ((WebView) findView(ViewIds.webView)).getSettings();
        // Throws NullPointerException if the WebView returned no settings object.
        Intrinsics.checkNotNullExpressionValue(settings, StringDecoder.decode(""));
        
        // -1 is WebSettings.LOAD_DEFAULT: cached resources are used while they are valid, and
        // otherwise they are fetched from the network.
        settings.setCacheMode(-1);
        // With JavaScript enabled, pages can call alert, confirm and prompt, which the chrome
        // client below handles.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        
        ((WebView) findView(ViewIds.webView)).setScrollBarStyle(0);
        ((WebView) findView(ViewIds.webView)).setOnCreateContextMenuListener(this);
        
        ((WebView) findView(ViewIds.webView)).setWebViewClient(new WebViewClient() {
            // 8 is View.GONE, so the progress bar is hidden once a page finishes loading.
            @Override
            public void onPageFinished(WebView view, String url) {
                Intrinsics.checkNotNull(view, StringDecoder.decode(""));
                Intrinsics.checkNotNull(url, StringDecoder.decode(""));
                
                ((ProgressBar) WebPageActivity.this.findView(ViewIds.progressBar)).setVisibility(8);
                super.onPageFinished(view, url);
            }

            // 0 is View.VISIBLE, so the progress bar shows again at the start of every navigation.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Intrinsics.checkNotNull(view, StringDecoder.decode(""));
                Intrinsics.checkNotNull(url, StringDecoder.decode(""));
                
                ((ProgressBar) WebPageActivity.this.findView(ViewIds.progressBar)).setVisibility(0);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Intrinsics.checkNotNull(view, StringDecoder.decode(""));
                Intrinsics.checkNotNull(handler, StringDecoder.decode(""));
                Intrinsics.checkNotNull(error, StringDecoder.decode(""));
                // Cancelling the handler aborts the load, so a page whose certificate fails is not
                // shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intrinsics.checkNotNull(view, StringDecoder.decode(""));
                Intrinsics.checkNotNull(url, StringDecoder.decode(""));
                
                // Unless url equals the decoded constant, it is loaded into this same WebView.
                // Returning false then also lets the WebView carry out the navigation itself.
                if (!Intrinsics.areEqual((Object) url, (Object) StringDecoder.decode(""))) {
                    WebView webView = (WebView) WebPageActivity.this.findView(ViewIds.webView);
                    webView.loadUrl(url);
                }
                return false;
            }
        });
        
        ((WebView) findView(ViewIds.webView)).setWebChromeClient(new WebChromeClient() {

            /// Called when the user presses OK in a JavaScript confirm dialog.
            public static final void onConfirmOk(JsResult p, DialogInterface dialog, int which) {
                Intrinsics.checkNotNull(p, StringDecoder.decode(""));
                // confirm() releases the waiting page script. For a confirm dialog, the JavaScript
                // call then returns true.
                p.confirm();
            }

            /// Called when the user presses OK in a JavaScript alert dialog.
            public static final void onAlertOk(JsResult p, DialogInterface dialog, int which) {
                Intrinsics.checkNotNull(p, StringDecoder.decode(""));
                p.confirm();
            }

            /// Called when the user presses cancel in a JavaScript confirm dialog.
            public static final void onConfirmCancel(JsResult p, DialogInterface dialog, int which) {
                Intrinsics.checkNotNull(p, StringDecoder.decode(""));
                // cancel() makes the JavaScript confirm call return false.
                p.cancel();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult p) {
                Intrinsics.checkNotNull(view, StringDecoder.decode(""));
                Intrinsics.checkNotNull(url, StringDecoder.decode(""));
                Intrinsics.checkNotNull(message, StringDecoder.decode(""));
                Intrinsics.checkNotNull(p, StringDecoder.decode(""));
                
                // Returning true below tells the WebView that the app shows its own dialog. The
                // page script waits until the JsResult is confirmed or cancelled.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebPageActivity.this);
                builder.setTitle(StringIds.alertTitle);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    onAlertOk(p, dialog, which);
                });
                // Not cancelable, so the dialog closes only through its OK button, which always
                // confirms the result.
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult p) {
                Intrinsics.checkNotNull(view, StringDecoder.decode(""));
                Intrinsics.checkNotNull(url, StringDecoder.decode(""));
                Intrinsics.checkNotNull(message, StringDecoder.decode(""));
                Intrinsics.checkNotNull(p, StringDecoder.decode(""));
                
                AlertDialog.Builder builder = new AlertDialog.Builder(WebPageActivity.this);
                builder.setTitle(StringIds.alertTitle);
                builder.setMessage(message);
                // OK maps to confirm and Cancel to cancel. With setCancelable(false), one of the
                // two always resolves the result.
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    onConfirmOk(p, dialog, which);
                });
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    onConfirmCancel(p, dialog, which);
                });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult p) {
                Intrinsics.checkNotNull(view, StringDecoder.decode(""));
                Intrinsics.checkNotNull(url, StringDecoder.decode(""));
                Intrinsics.checkNotNull(message, StringDecoder.decode(""));
                Intrinsics.checkNotNull(defaultValue, StringDecoder.decode(""));
                Intrinsics.checkNotNull(p, StringDecoder.decode(""));
                // Returning true means the WebView shows no prompt dialog of its own.
                return true;
            }

            // newProgress runs from 0 to 100 and goes straight into the progress bar, whose
            // default maximum is also 100 unless the layout sets another.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Intrinsics.checkNotNull(view, StringDecoder.decode(""));
                ((ProgressBar) WebPageActivity.this.findView(ViewIds.progressBar)).setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /// Called when the back button is clicked.
    public static final void onBackClick(WebPageActivity activity, View view) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
        // Goes through onBackPressed rather than finish, so the activity's normal back handling
        // applies.
        activity.onBackPressed();
    }
}
