package com.weldeza.stepcount.mine.account

import android.content.Context
import app.support.info.cache.common.NodeVisitor
import app.store.db.cache.callback.LoginManager
import app.support.info.cache.device.DeviceInfo
import app.vip.sync.VipStatusSync
import org.json.JSONException
import org.json.JSONObject

object AccountConfig {

    fun init(context: Context) {
        // Supplies the device parameters as a JSON object on demand
        NodeVisitor.visit {
            val jsonObject = JSONObject()
            try {
                DeviceInfo.fill(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            jsonObject
        }
        LoginManager.init(context, object : LoginManager.LoginListener {

            override fun onLogin() {
                VipStatusSync.refresh(true)
            }

        })
    }

}
