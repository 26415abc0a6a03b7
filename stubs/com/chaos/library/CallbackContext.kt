// Stand-in for the "chaos" JS bridge's callback (com.chaos.*, not served): sends a plugin result to the page's
// script `window.onPluginResult(callbackId, status, message)`.
package com.chaos.library

import android.webkit.WebView
import org.json.JSONObject

class CallbackContext(private val webView: WebView, private val callbackId: String) {
    fun sendPluginResult(result: PluginResult) {
        val script = "window.onPluginResult && window.onPluginResult(" + JSONObject.quote(callbackId) + "," +
            JSONObject.quote(result.status.name) + "," + JSONObject.quote(result.message) + ")"
        webView.post { webView.evaluateJavascript(script, null) }
    }
}
