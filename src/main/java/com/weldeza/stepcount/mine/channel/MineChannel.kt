/*
 * Registers one object as both the agreement provider and the account API, then answers their
 * calls through the login SDK, the app session and a Room history table. `init` has to run first,
 * because other modules find this object by interface name through `ServiceRegistry`. The
 * `adapter` and `eventListener` fields are shared settings that `openWechat` passes to the
 * `AccountManager2` builder. `getAccountInfo` relies on `checkLogin`, which tries the stored token
 * before starting a login flow. `addHistory` saves each text with a formatted date, and
 * `getHistoryGroups` reads the rows back grouped by that date.
 */
package com.weldeza.stepcount.mine.channel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.weldeza.bridge.mine.bean.AccountInfo
import com.weldeza.bridge.paster.PasteManager
import com.weldeza.stepcount.mine.mine.MineFragment
import com.weldeza.stepcount.mine.mine.MineNewUserDialog
import com.weldeza.stepcount.mine.room.MyRoomDataBase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import app.obmevex.MineRecordActivity
import app.obmevex.VipActivity
import app.account.api.AccountApi
import app.init.registry.ServiceRegistry
import lib.common.service.provider.AgreementProvider
import app.ui.account.AccountHolder
import app.mine.ui.dialog.adapter.ParcelCreatorB
import app.tracker.support.util.StringDecoder
import sdk.account.auth.core.AccountManager2
import sdk.account.auth.core.api.Adapter
import sdk.account.auth.core.api.EventListener
import sdk.account.auth.core.api.LoginCallback
import sdk.account.auth.core.api.LoginCallback2
import sdk.account.auth.core.api.LoginClient
import app.account.core.core.base.LoginListener
import app.account.core.LoginResponse
import sdk.account.auth.core.store.LoginStore
import sdk.account.auth.helper.CacheUtil
import sdk.account.auth.helper.LoginHelper
import app.store.db.cache.callback.LoginManager
import app.core.AppSdk
import app.store.db.cache.room.HistoryRecord
import app.support.info.cache.device.AgreementCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One instance implements both interfaces, so both registry keys registered in `init` resolve to
 * the same object and share its fields.
 */
class MineChannel : AgreementProvider, AccountApi {
    @JvmField
    val eventListener: EventListener = object : EventListener {
        @SuppressLint("WrongConstant")
        override fun onEvent(context: Context, event: Int, msg: String) {
        }
    }

    /**
     * Configuration handed to the `AccountManager2` builder through `locale` in `openWechat`;
     * every value is read from `PasteManager` or `AppSdk` at call time.
     */
    @JvmField
    val adapter: Adapter = object : Adapter {
        override fun getAppId(): String {
            return PasteManager.INSTANCE.getAppId()
        }

        // If the channel lookup throws, the stack trace is printed and null is returned instead of
        // passing the exception to the caller.
        override fun getChannelId(): String? {
            return try {
                AppSdk.getChannelId()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // The host is the `PasteManager` host name with one decoded piece on each side.
        override fun getHost(): String {
            return StringDecoder.decode("") + PasteManager.INSTANCE.getHostName() + StringDecoder.decode("")
        }

        override fun getExtras(): Bundle? {
            return Bundle()
        }

        override fun getToken(): String {
            return AppSdk.getToken()
        }

        override fun getType(): Int {
            return 1
        }

        override fun getSubType(): String? {
            return null
        }

        override fun getCodes(): IntArray? {
            return intArrayOf(9, 11)
        }

        // This returns the same value as `getToken`, but a failure gives null here, while
        // `getToken` lets the exception through.
        override fun getSecret(): String? {
            return try {
                AppSdk.getToken()
            } catch (e: Exception) {
                null
            }
        }

        override fun isDebug(): Boolean {
            return false
        }
    }

    /**
     * Each interface's fully qualified class name is the key, so a lookup by either name returns
     * this instance.
     */
    override fun init(context: Context) {
        ServiceRegistry.register(AgreementProvider::class.java.name, this)
        ServiceRegistry.register(AccountApi::class.java.name, this)
    }

    override fun getDeviceInfo(): JSONObject {
        return AgreementCallback.toJson()
    }


    override fun getPageClass(): Class<*>? {
        return VipActivity::class.java
    }

    override fun openRecord(context: Context) {
        context.startActivity(Intent(context, MineRecordActivity::class.java))
    }

    /**
     * When `activity` is null nothing runs and `callback` is never called.
     */
    override fun login(activity: Activity?, callback: ((Boolean) -> Unit)?) {
        if (activity != null) {
            val builder = LoginHelper(activity)
            builder.login(object : LoginListener {
                override fun onPrePrepare(type: Int) {

                }

                override fun onPrepareFinish() {

                }

                override fun onPreLogin(type: Int) {

                }

                override fun onLoginSuccess(data: LoginResponse?) {
                    LoginManager.getInstance().logout()
                    callback?.invoke(true)
                }

                override fun onLoginFailed(code: Int, msg: String?) {
                    callback?.invoke(false)
                }
            })
        }

    }

    /**
     * Example: rows (d1,a), (d2,b), (d1,c) give days [d1, d2] in first-seen order and the result
     * {d1=[a,c], d2=[b]}. An empty table gives an empty map, and an exception inside `runCatching`
     * returns whatever was filled in so far.
     */
    override fun getHistoryGroups(context: Context): HashMap<String, List<String>> {
        val data = HashMap<String, List<String>>()
        runCatching {
            val record = MyRoomDataBase.getInstance(context).entryDao().getAll()
            val days = mutableListOf<String>()
            record.forEach {
                if (!days.contains(it.date)) {
                    days.add(it.date)
                }
            }

            // Collects the texts of each day under that day's date.
            for (i in days.indices) {
                val textList: MutableList<String> = arrayListOf()
                // `groupBy` splits the rows into matching (true) and non-matching (false) buckets,
                // keeping row order; only the true bucket is read.
                val groups = record.groupBy { it.date == days[i] }
                for ((key, value) in groups) {
                    if (key) {
                        // The map entry is set to the same list object on each add, so it ends up
                        // holding every text for that day.
                        value.forEach { textList.add(it.text); data[days[i]] = textList }
                    }
                }
            }
        }

        return data
    }

    override fun newFragment(): MineFragment {
        return MineFragment()
    }

    override fun showDialog(context: Context) {
        ParcelCreatorB(context).show()
    }

    /**
     * The date string uses a decoded pattern and time zone with `Locale.CHINA`. `runCatching`
     * covers only the formatting; the insert runs later in `GlobalScope`, so this method returns
     * before the row is written.
     */
    override fun addHistory(context: Context, text: String) {
        runCatching {
            val sdf = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
            sdf.timeZone = TimeZone.getTimeZone(StringDecoder.decode(""))
            val date = sdf.format(Date(System.currentTimeMillis()))
            val record = HistoryRecord(date, text)
            GlobalScope.launch {
                MyRoomDataBase.getInstance(context).entryDao().insert(record)
            }
        }
    }

    /**
     * `secondAction` is passed to the dialog constructor before `firstAction`.
     */
    override fun showNewUserDialog(context: Context, firstAction: () -> Unit, secondAction: () -> Unit) {
        MineNewUserDialog(context, secondAction, firstAction).show()
    }

    /**
     * A non-empty stored login token reports true right away and skips `LoginClient`. Otherwise
     * the result comes from the listener, and anything thrown while setting up reports false.
     */
    override fun checkLogin(context: Context, callback: ((Boolean) -> Unit)?) {
        try {
            val info = LoginStore.getInstance(context)
            if (info != null && info.loginToken.isNotEmpty()) {
                callback?.invoke(true)
                LoginManager.getInstance().logout()
                return
            }
            LoginClient.check(context, 11).login(object : LoginListener {
                override fun onPreLogin(type: Int) {
                }

                override fun onLoginSuccess(data: LoginResponse?) {
                    LoginManager.getInstance().logout()
                    callback?.invoke(true)

                }

                override fun onPrePrepare(type: Int) {
                }

                override fun onPrepareFinish() {

                }

                override fun onLoginFailed(code: Int, msg: String?) {
                    callback?.invoke(false)
                }
            })
        } catch (e: Exception) {
            callback?.invoke(false)
        }


    }

    /**
     * `checkLogin` runs with the `AppSdk` context, so `callback` fires only when that check
     * finishes, which may be asynchronous.
     */
    override fun getAccountInfo(isForce: Boolean, callback: ((AccountInfo?) -> Unit)?) {
        checkLogin(AppSdk.getContext()){
            if (it){
               // Only a cached account is handed back, and only when no refresh is forced; else none.
               if (AccountHolder.getInfo() != null && !isForce){
                  callback?.invoke(AccountHolder.getInfo())
               } else {
                  callback?.invoke(null)
               }
            }else{
                callback?.invoke(null)
            }
        }

    }

    /**
     * The fully qualified name picks the `LoginHelper` in the cache callback package, not the
     * imported SDK `LoginHelper` used in `login`.
     */
    override fun isLoggedIn(): Boolean {
        return app.store.db.cache.callback.LoginHelper.isLoggedIn()
    }

    /**
     * The WeChat id from `PasteManager` goes through `CacheUtil.copy` outside the try block, so a
     * failure there reaches the caller. Failures while building or starting the `AccountManager2`
     * flow are caught here, and its result callbacks ignore what they receive.
     */
    override fun openWechat() {
        CacheUtil.copy(AppSdk.getContext(), PasteManager.INSTANCE.getWechatId())
        try {
            val builder = AccountManager2.builder(AppSdk.getContext())
            builder.locale(adapter)
            builder.listener(eventListener)
            builder.callback(object : LoginCallback {
                override fun onResult(code: Int, data: Bundle?) {
                }
            })
            builder.callback2(object : LoginCallback2() {})
            builder.start()
        } catch (e: Exception) {

        }
    }

    /**
     * This returns the same class as `getPageClass`.
     */
    override fun launchClass(): Class<*>? {
        return VipActivity::class.java
    }

}
