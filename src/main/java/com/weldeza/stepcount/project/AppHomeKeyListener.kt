/*
 * Listens for a system broadcast that carries a key extra, drops events that arrive within a
 * second of the last accepted one, and for each recognised key posts a dispatch on the main-thread
 * handler one second later. The dispatch invokes the listener's callback with a decoded string.
 * init builds a listener whose callback sends a fixed action through LocalBroadcastManager, then
 * registers the receiver. The receiver's lastTime is shared by all branches, so an accepted key of
 * any kind suppresses every key for the next second. If callback is null when a dispatch runs, the
 * ?.invoke makes it a no-op.
 */
package com.weldeza.stepcount.project

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.tracker.support.util.StringDecoder

class AppHomeKeyListener(private val context: Context) {

    companion object {
        fun init(application: Application) {
            val listener = AppHomeKeyListener(application).apply {
                // The callback ignores its string argument and sends the same local broadcast
                // action for every dispatched key.
                callback = {
                    LocalBroadcastManager.getInstance(application).sendBroadcast(Intent().apply {
                        action =
                            StringDecoder.decode("GF0mShZaJhYQXTZdF0dsWRpHK1cXHRV5NXgdeTpnHXA2fgc=")
                    })
                }
            }
            // The listener is not stored by init; after this call it is reachable only through the
            // registered receiver.
            listener.register()
        }

        private fun dispatchHome(listener: AppHomeKeyListener) {
            listener.callback?.invoke(StringDecoder.decode(""))
        }

        private fun dispatchRecents(listener: AppHomeKeyListener) {
            listener.callback?.invoke(StringDecoder.decode(""))
        }

        private fun dispatchOther(listener: AppHomeKeyListener) {
            listener.callback?.invoke(StringDecoder.decode(""))
        }

        /**
         * Lets the receiver's when branch reach the private isSpecialBrand through the companion.
         */
        private fun checkBrand(listener: AppHomeKeyListener) = listener.isSpecialBrand()
    }

    /**
     * Bound to the main looper, so dispatches run on the main thread whichever thread delivered
     * the broadcast.
     */
    private val handler = Handler(Looper.getMainLooper())

    var callback: ((String) -> Unit)? = null

    /**
     * Build.BRAND is compared case-insensitively with two decoded values; a match with either one
     * returns true.
     */
    private fun isSpecialBrand(): Boolean {
        return StringDecoder.decode("").equals(Build.BRAND, ignoreCase = true) ||
                StringDecoder.decode("").equals(
                    Build.BRAND,
                    ignoreCase = true
                )
    }

    private fun postToHandler(runnable: Runnable) {
        handler.postDelayed(runnable, 1000)
    }

    private val receiver = object : BroadcastReceiver() {
        // Starts at 0, so the first matching event always passes the one-second check.
        var lastTime = 0L
        override fun onReceive(context: Context, intent: Intent?) {
            intent ?: return
            val action = intent.action ?: return
            // Worked debounce: a key accepted at t=5000 sets lastTime to 5000; one at 5600 returns
            // (600 < 1000); one at 6200 passes.
            if (action == StringDecoder.decode("")) {
                // A missing extra returns before the time check and leaves lastTime unchanged.
                val key = intent.getStringExtra(StringDecoder.decode("")) ?: return
                // Ignore repeated events within one second
                if (System.currentTimeMillis() - lastTime < 1000) return

                // Branches are tried in order, so the brand check runs only when the first two
                // keys do not match. An unmatched key leaves lastTime as it was and does not start
                // a debounce window.
                when {
                    key == StringDecoder.decode("") -> {
                        lastTime = System.currentTimeMillis()
                        postToHandler { dispatchHome(this@AppHomeKeyListener) }
                    }

                    key == StringDecoder.decode("") -> {
                        lastTime = System.currentTimeMillis()
                        postToHandler { dispatchRecents(this@AppHomeKeyListener) }
                    }

                    AppHomeKeyListener.checkBrand(this@AppHomeKeyListener) && key == StringDecoder.decode(
                        ""
                    ) -> {
                        lastTime = System.currentTimeMillis()
                        postToHandler { dispatchOther(this@AppHomeKeyListener) }
                    }
                }
            }
        }
    }

    fun register() {
        try {
            // Any exception thrown here is swallowed, so a failed registration makes no sound and
            // no events ever arrive.
            context.registerReceiver(
                receiver,
                IntentFilter(StringDecoder.decode(""))
            )
        } catch (e: Exception) {

        }
    }
}
