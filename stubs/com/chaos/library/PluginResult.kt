// Stand-in for the "chaos" JS bridge's plugin result (com.chaos.*, not served): a status and a message for the page.
package com.chaos.library

class PluginResult(val status: Status, val message: String) {
    enum class Status { OK }
}
