/*
 * init gives NodeVisitor a provider that fills a new JSONObject through DeviceInfo.populate on
 * each call, and registers a login listener that calls VipStatusSync refresh(true).
 */
package com.weldeza.stepcount.mine.account

import android.content.Context
import app.net.http2.JsonRequest as NodeVisitor
import app.store.db.cache.callback.LoginManager
import app.support.info.cache.device.AgreementCallback as DeviceInfo
import app.vip.sync.VipStatusSync
import org.json.JSONException
import org.json.JSONObject

object AccountConfig {

    fun init(context: Context) {
        // Supplies the device parameters as a JSON object on demand
        NodeVisitor.setParamsProvider {
            val jsonObject = JSONObject()
            // A JSONException from populate is only printed, so the provider still returns
            // whatever fields were added before it.
            try {
                DeviceInfo.populate(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            jsonObject
        }
        LoginManager.init(context, object : LoginManager.LoginListener {

            override fun onLogin() {
                VipStatusSync.INSTANCE.refresh(true)
            }

        })
    }

}
