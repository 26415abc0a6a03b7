// Stand-in for the "chaos" JS bridge's builder (com.chaos.*, not served): it sets up a WebView with the page's
// clients, hands each registered plugin to the page as a script interface under its name, passes the page's
// actions to the custom-action listener, and calls the page's script with the app's actions.
package com.chaos.engine.js.builder

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.chaos.library.CallbackContext
import org.alex.alexplugin.AlexChaosPlugin
import org.json.JSONObject

class JSBuilder {
    private var webView: WebView? = null
    private var activity: Activity? = null
    private var client: WebViewClient? = null
    private var chrome: WebChromeClient? = null
    private val plugins = LinkedHashMap<String, Class<*>>()
    private var listener: ((String, JSONObject, CallbackContext?) -> String?)? = null

    fun setWebViewClient(client: WebViewClient) = apply { this.client = client }

    fun setWebViewChrome(chrome: WebChromeClient) = apply { this.chrome = chrome }

    fun setWebView(webView: WebView) = apply { this.webView = webView }

    fun setActivity(activity: Activity) = apply { this.activity = activity }

    fun registerChaosPlugIn(name: String, plugin: Class<*>) = apply { plugins[name] = plugin }

    fun addCustomActionListener(listener: (String, JSONObject, CallbackContext?) -> String?) =
        apply { this.listener = listener }

    fun buider(): WebView? {
        val view = webView ?: return null
        view.settings.javaScriptEnabled = true
        client?.let { view.webViewClient = it }
        chrome?.let { view.webChromeClient = it }
        for ((name, type) in plugins) {
            val plugin = type.getDeclaredConstructor().newInstance()
            (plugin as? AlexChaosPlugin)?.builder = this
            view.addJavascriptInterface(plugin, name)
        }
        return view
    }

    /** An action from the page (through a plugin): the listener's answer goes back to the page's callback. */
    fun onPageAction(action: String, data: String?, callbackId: String?): String? {
        val view = webView ?: return null
        val json = if (data.isNullOrEmpty()) JSONObject() else JSONObject(data)
        val callback = if (callbackId.isNullOrEmpty()) null else CallbackContext(view, callbackId)
        return listener?.invoke(action, json, callback)
    }

    /** An action from the app to the page's script `window.onCustomAction(action, data)`. */
    fun callJsCustomAction(action: String, data: JSONObject, callback: (String?) -> Unit) {
        val view = webView ?: return
        val script = "window.onCustomAction && window.onCustomAction(" + JSONObject.quote(action) + "," + data + ")"
        view.post { view.evaluateJavascript(script) { callback(it) } }
    }
}
