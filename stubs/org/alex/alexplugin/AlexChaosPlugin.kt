// Stand-in for the app maker's plugin of the "chaos" JS bridge (not served): the script interface the page calls,
// `<name>.exec(action, dataJson, callbackId)`, which hands the action to the builder's custom-action listener.
package org.alex.alexplugin

import android.webkit.JavascriptInterface
import com.chaos.engine.js.builder.JSBuilder

class AlexChaosPlugin {
    var builder: JSBuilder? = null

    @JavascriptInterface
    fun exec(action: String, data: String?, callbackId: String?): String? =
        builder?.onPageAction(action, data, callbackId)
}
