/*
 * Loads VIP goods, places purchases through WeChat Pay or Alipay, fetches order pages and checks
 * membership rights, reporting each outcome to the UI through LiveData flags. loadGoodsList fills
 * goodsList, which isPayable, getBindGoodsId, findPayableGoods and buy then read, so it must
 * succeed first or every goods lookup fails. Failed rights checks are retried through
 * RecheckHandler on the main looper, with recheckCount setting the delay; buy and a successful
 * check reset it. A long enough rights expiry marks the user as lifetime, after which buy only
 * shows a toast.
 */
package com.weldeza.stepcount.mine.mine

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mine.ui.dialog.StringIds
import app.support.info.cache.agreement.AgreementState
import app.support.info.cache.device.AgreementCallback
import app.support.info.cache.device.Adapter as IdStamp
import app.storage.media.image.MediaScanHelper
import app.core.NetworkState.ClientIdentity as Adapter
import app.net.http2.JsonRequest
import app.tracker.support.util.StringDecoder
import com.weldeza.bridge.paster.PasteManager.INSTANCE as PasteManager
import com.weldeza.common_data.viewmodel.BaseViewModel
import com.weldeza.stepcount.mine.api.VipGoods
import com.weldeza.stepcount.mine.api.VipOrder
import com.weldeza.stepcount.mine.api.VipRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.pay.AlipayHelper.INSTANCE as AlipayHelper
import app.pay.PayCallback
import app.pay.PayTag
import app.pay.WechatPayHelper.INSTANCE as WechatPayHelper
import app.pay.WechatPayRes
import app.core.AppSdk

/**
 * 描述 购买VIP相关
 */
class MineVipViewModel : BaseViewModel() {
    /**
     * Set to true on most failure paths of buy and loadGoodsList, as a signal to end the loading
     * state.
     */
    val loadingLive: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds every goods item of the first group, including hidden ones; while null, the lookups
     * below return false, "" or null.
     */
    var goodsList: List<VipGoods>? = null
    val goodsLive: MutableLiveData<List<VipGoods>> = MutableLiveData()
    val payErrorLive: MutableLiveData<Boolean> = MutableLiveData()
    val orderLive: MutableLiveData<List<VipOrder>> = MutableLiveData()
    var orderList: List<VipOrder>? = null
    val payLive: MutableLiveData<Boolean> = MutableLiveData()
    val rightsLive: MutableLiveData<Boolean> = MutableLiveData()
    val payResultLive: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set only by onRightsLoaded and not cleared here; buy returns early while it is true.
     */
    private var isLifetime: Boolean = false
    /**
     * Incremented by RecheckHandler for each goods reload it triggers, capped at five there.
     */
    var goodsRetryCount: Int = 0
    /**
     * Selects the backoff step in scheduleRecheck.
     */
    private var recheckCount: Int = 0
    private val recheckHandler: RecheckHandler

    init {
        // Installed at construction; each request gets a fresh JSONObject filled by
        // AgreementCallback, and after a JSONException the partly filled object is still returned.
        JsonRequest.setParamsProvider {
            val params = JSONObject()
            try {
                AgreementCallback.populate(params)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            params
        }
        WechatPayHelper.register(object : PayTag {})
        // Bound to the main looper, so delayed rechecks call checkRights on the main thread.
        recheckHandler = RecheckHandler(this, Looper.getMainLooper())
    }

    /**
     * Backoff steps: the first call waits 10 s, the second 30 s, the third 60 s; a fourth call
     * sends nothing and resets the count to 0, so the next failure starts again at 10 s.
     */
    fun scheduleRecheck(jump: Boolean) {
        val msg = Message.obtain()
        // RecheckHandler matches arg1 1000 and passes arg2 1 as jump=true and 2 as jump=false to
        // checkRights.
        msg.arg1 = 1000 // MSG_WHAT_RECHECK
        msg.arg2 = if (jump) 1 else 2 // jump or not
        when (recheckCount) {
            0 -> {
                recheckHandler.sendMessageDelayed(msg, 10000)
                recheckCount++
            }
            1 -> {
                recheckHandler.sendMessageDelayed(msg, 30000)
                recheckCount++
            }
            2 -> {
                recheckHandler.sendMessageDelayed(msg, 60000)
                recheckCount++
            }
            else -> recheckCount = 0
        }
    }

    /**
     * Returns true only if a goods item with this id has a non-null extra whose payMode equals the
     * decoded constant; a null list gives false.
     */
    fun isPayable(goodId: String): Boolean {
        goodsList?.forEach {
            if (it.goodsId == goodId && it.extra?.payMode == StringDecoder.decode("")) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the bindGoodsId, possibly null, of the first matching item that has an extra; items
     * with a null extra are skipped, and no match gives "".
     */
    fun getBindGoodsId(goodId: String?): String? {
        goodsList?.forEach {
            if (it.goodsId == goodId) {
                it.extra?.let { extra -> return extra.bindGoodsId }
            }
        }
        return ""
    }

    /**
     * Page size is fixed at 30; each page replaces orderList and orderLive rather than appending
     * to them.
     */
    fun getOrderList(page: Int) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    VipRepo.getOrders(page, 30)
                }
                if (result == null) {
                    payErrorLive.value = true
                } else {
                    orderLive.value = result.items
                    orderList = result.items
                }
            } catch (e: Exception) {
                e.printStackTrace()
                payErrorLive.value = true
            }
        }
    }

    fun buy(ctx: Context, payChannel: Int, goodId: String) {
        if (isLifetime) { // 是终生会员直接提示
            MediaScanHelper.showToast(ctx, ctx.getString(StringIds.vipTip))
            return
        }
        // Only payable goods get a bind id; for the others mCycleGoodId is null and is sent to
        // buyGoods as "".
        val isCycleGood = isPayable(goodId)
        val mCycleGoodId = if (isCycleGood) getBindGoodsId(goodId) else null
        if (isCycleGood && !mCycleGoodId.isNullOrEmpty()) {
            // 周期商品 且 绑定的商品有值
        }
        viewModelScope.launch {
            try {
                if (!Adapter.isConnected(ctx)) { // 没有网络
                    MediaScanHelper.showToast(ctx, ctx.getString(StringIds.vipTip))
                    return@launch
                }
                // Resetting here makes rechecks after this purchase start from the 10 s step.
                recheckCount = 0
                val params = withContext(Dispatchers.IO) {
                    VipRepo.buyGoods(goodId, payChannel.toString(), isCycleGood, mCycleGoodId ?: "")
                }
                // buyGoods returns the payment parameter string handed to the pay SDK; null or
                // empty stops the purchase with a toast.
                if (params.isNullOrEmpty()) {
                    MediaScanHelper.showToast(ctx, ctx.getString(StringIds.payFailTip))
                    loadingLive.value = true
                    return@launch
                }
                // Channel 43 goes to WeChat Pay; any other value goes to Alipay.
                if (payChannel == 43) { // 微信支付
                    val res = WechatPayRes(
                        PasteManager.wechatId,
                        PasteManager.wechatSecret,
                        PasteManager.wechatPartnerId,
                        params, "", "", "", "", "", ""
                    )
                    // Only the error and not-installed callbacks are handled here, and both end
                    // loading.
                    WechatPayHelper.pay(ctx, res, object : PayCallback {
                        override fun onError() {
                            loadingLive.value = true
                        }

                        override fun onNotInstalled() {
                            // The template is filled with the name string through String.format.
                            MediaScanHelper.showToast(
                                AppSdk.context,
                                String.format(
                                    AppSdk.context.getString(StringIds.payTipTemplate),
                                    AppSdk.context.getString(StringIds.payTipName)
                                )
                            )
                            loadingLive.value = true
                        }
                    })
                } else { // 支付宝支付
                    (ctx as? Activity)?.let {
                        // The first callback sends a recheck at once, with no delay and no jump,
                        // before setting payLive; the second sets payResultLive and the third does
                        // nothing.
                        AlipayHelper.pay(it, params, {
                            AgreementState.setAgreed(true)
                            // 立即查询权益
                            val msg = Message.obtain()
                            msg.arg1 = 1000 // MSG_WHAT_RECHECK
                            msg.arg2 = 2 // no jump
                            recheckHandler.sendMessage(msg)
                            payLive.value = true
                        }, {
                            payResultLive.value = true
                        }, {
                        })
                    } ?: run {
                        loadingLive.value = true
                    }
                }
            } catch (e: Exception) {
                // This path shows a toast but leaves loadingLive unchanged.
                MediaScanHelper.showToast(ctx, AppSdk.context.getString(StringIds.payFailTip))
            }
        }
    }


    /**
     * Remaining time is in milliseconds; an expiry already past gives a negative value and is not
     * lifetime.
     */
    fun onRightsLoaded(rights: IdStamp) {
        // 剩余时长
        val remaining = rights.timestamp - System.currentTimeMillis()
        val rightsMap = HashMap<String, Int>()
        var isLifeTime = 0
        // 315360000000 ms is 3650 days of 86,400,000 ms each; for example, an expiry eleven years
        // ahead sets isLifetime.
        if (remaining > 315360000000L) { // 超过10年就当成终身会员
            isLifeTime = 1
            this.isLifetime = true
        }
        rightsMap[StringDecoder.decode("")] = isLifeTime
    }

    /**
     * A result with code 1 is handled and resets the backoff; null, any other code or an exception
     * schedules another check with the same jump flag.
     */
    fun checkRights(isNeedJump: Boolean) {
        viewModelScope.launch {
            try {
                val rights = withContext(Dispatchers.IO) {
                    VipRepo.getRights()
                }

                if (null != rights && rights.code == 1) {
                    onRightsLoaded(rights)
                    rightsLive.value = true
                    recheckCount = 0
                } else {
                    // 获取会员失败 继续
                    scheduleRecheck(isNeedJump)
                }
            } catch (e: Exception) {
                scheduleRecheck(isNeedJump)
            }
        }
    }

    /**
     * Returns the last item that is payable and has a non-empty bind id, or null if there is none.
     */
    fun findPayableGoods(): VipGoods? {
        return goodsList?.lastOrNull {
            val canPay = isPayable(it.goodsId)
            val payGoodsId = if (canPay) getBindGoodsId(it.goodsId) else null
            canPay && !payGoodsId.isNullOrEmpty()
        }
    }

    fun loadGoodsList() { // 加载商品列表
        viewModelScope.launch {
            try {
                val wares = withContext(Dispatchers.IO) {
                    VipRepo.getGoodsGroups()
                }
                // Only the first group is used; an empty list or a first group with no goods ends
                // loading without changing goodsList.
                if (wares.isEmpty() || wares[0].goods.isEmpty()) {
                    loadingLive.value = true
                    return@launch
                }
                goodsList = wares[0].goods
                // goodsLive receives only items whose extra.isHidden equals the decoded constant;
                // items with a null extra are left out.
                val postList = wares[0].goods.filter {
                    it.extra?.isHidden == StringDecoder.decode("")
                }
                goodsLive.value = postList
            } catch (e: Exception) {
                e.printStackTrace()
                loadingLive.value = true
            }
        }
    }

    companion object
}
