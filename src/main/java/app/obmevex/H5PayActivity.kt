/*
 * Hosts a payment web page in a WebView and links it to the native side through a JS bridge.
 * onCreate sets the layout, then init creates the bridge builder and its page clients, then
 * loadPage registers the bridge, loads the page and starts observing the ViewModel. Actions from
 * the page go through one listener that updates cached orders, finishes payment, copies text or
 * closes the screen. Each action is answered with an OK result. The ViewModel's pay result and
 * order list are sent back to the page as JSON, and the orders field caches the list so later
 * update requests can find an order by id.
 */
package app.obmevex

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.chaos.engine.js.builder.JSBuilder
import com.chaos.library.PluginResult
import com.didiglobal.booster.instrument.ShadowHandlerThread
import com.didiglobal.booster.instrument.ShadowThread
import com.google.gson.Gson
import com.weldeza.stepcount.mine.api.VipOrder
import com.weldeza.stepcount.mine.vip.IapH5ViewModel

import java.net.URL

import org.alex.alexplugin.AlexChaosPlugin
import org.json.JSONObject

import app.core.AppSdk
import app.mine.ui.dialog.LayoutIds
import app.mine.ui.dialog.ViewIds
import app.storage.media.image.MediaScanHelper
import app.tracker.support.util.StringDecoder
import app.vip.sync.CacheUtil
import app.vip.sync.VipStatusSync

class H5PayActivity : AppCompatActivity() {

    /**
     * Loaded as the start page, and used as currentUrl when shouldOverrideUrlLoading gets a null
     * url.
     */
    private val url = StringDecoder.decode("")

    private var jsBuilder: JSBuilder? = null
    private var currentUrl: String? = null
    /**
     * Set in onPageStarted and cleared by the first progress report of 100 or more, so the loading
     * view is hidden only once per page load.
     */
    private var isLoading = false
    /**
     * Reset at each page start and set by any of the three error callbacks.
     */
    private var hasError = false
    private var loadStartTime = 0L

    /**
     * Stays null until the first orderList emission; updateOrderAction can only match orders held
     * here.
     */
    private var orders: MutableList<VipOrder>? = null

    //============ H5 → Android 请求 subscriptin 信息 ============
    private val ordersAction = StringDecoder.decode("")

    //============ H5 → Android ============
    //H5 请求 channelID
    private val channelIdAction = StringDecoder.decode("")

    //Android → H5，支付结果回调
    private val payResultAction = StringDecoder.decode("")

    // 支付完成action
    private val finishPayAction = StringDecoder.decode("")

    // H5 发送更新订单详情 Action
    private val updateOrderAction = StringDecoder.decode("")

    // 返回 Action
    private val backAction = StringDecoder.decode("")

    //复制
    private val copyAction = StringDecoder.decode("")

    /**
     * Each call increments viewModel.state by one, and that value decides whether new order lists
     * are appended or replace the cache.
     */
    private val countAction = StringDecoder.decode("")


    /**
     * 初始化
     */
    private fun init() {
        val handlerThread = ShadowHandlerThread(StringDecoder.decode(""), StringDecoder.decode(""))
        ShadowThread.setThreadName(handlerThread, StringDecoder.decode(""))
        handlerThread.start()
        val gson = Gson()
        jsBuilder = JSBuilder()

        // The loading view is hidden both here and in onProgressChanged, whichever fires first, so
        // neither path alone keeps it on screen.
        val webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 加载完成，隐藏 loading
                findViewById<RelativeLayout>(ViewIds.loadingView)!!.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // 页面开始加载，重置状态
                isLoading = true
                hasError = false
                loadStartTime = System.currentTimeMillis()

                // 显示自定义 loading 圈
                findViewById<RelativeLayout>(ViewIds.loadingView)!!.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                hasError = true
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                hasError = true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                hasError = true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning the super result leaves the navigation to the WebView itself; only the
                // remembered url changes.
                currentUrl = url ?: this@H5PayActivity.url
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        val webViewChrome = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // 完成
                if (newProgress >= 100 && isLoading) {
                    isLoading = false
                    findViewById<RelativeLayout>(ViewIds.loadingView)!!.visibility = View.GONE
                }
            }
        }

        jsBuilder?.setWebViewClient(webViewClient)
        jsBuilder?.setWebViewChrome(webViewChrome)
    }


    override fun onBackPressed() {
        // With history, back goes one page back; otherwise the screen closes only if the current
        // path is in rootPaths. A null or malformed URL throws inside the try, so that back press
        // does nothing.
        if (findViewById<WebView>(ViewIds.viewId38)!!.canGoBack()) {
            findViewById<WebView>(ViewIds.viewId38)!!.goBack()
        } else {
            try {
                val currentUrl = findViewById<WebView>(ViewIds.viewId38)!!.url
                val path = URL(currentUrl).path
                val rootPaths = arrayOf(StringDecoder.decode(""))

                if (path in rootPaths) {
                    super.onBackPressed()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before init and loadPage, because both look up views with
        // findViewById and force them non-null.
        setContentView(LayoutIds.h5Pay)
        init()
        loadPage()
    }

    private fun initJsBridge() {
        // Every step is null-safe, so if init has not created jsBuilder, nothing is registered.
        // init runs first in onCreate, so the builder exists here.
        jsBuilder
            ?.setWebView(findViewById<WebView>(ViewIds.viewId38)!!)
            ?.setActivity(this@H5PayActivity)
            ?.registerChaosPlugIn(StringDecoder.decode(""), AlexChaosPlugin::class.java)
            ?.addCustomActionListener { action, data, callback ->
                when (action) {
                    finishPayAction -> {
                        // 切换到主线程执行UI操作
                        runOnUiThread {
                            // 支付完成
                            onPayFinished()
                        }
                    }

                    // Only the fields read below are taken from the payload. getJSONObject throws
                    // if the product object is missing, while the opt getters fall back to
                    // defaults for missing fields.
                    updateOrderAction -> {
                        // 切换到主线程执行UI操作
                        runOnUiThread {
                            val product = data.getJSONObject(StringDecoder.decode(""))
                            val orderId = product.optString(StringDecoder.decode(""))
                            val productId = product.optString(StringDecoder.decode(""))
                            val productName = product.optString(StringDecoder.decode(""))
                            val priceMicros = product.optInt(StringDecoder.decode(""))
                            val currencyCode = product.optString(StringDecoder.decode(""))
                            val type = product.optString(StringDecoder.decode(""))
                            // Matches on orderId against the cached list; an unknown id or a null
                            // cache leaves the order unchanged.
                            val orderInCache =
                                orders?.firstOrNull { it.orderId == orderId }
                            if (orderInCache != null) {
                                viewModel.updateOrder(
                                    orderInCache,
                                    productId,
                                    productName,
                                    currencyCode,
                                    priceMicros,
                                    type
                                )
                            }
                        }
                    }

                    backAction -> {
                        runOnUiThread {
                            goBackOrFinish()
                        }
                    }

                    countAction -> {
                        // Unlike the other branches, this runs on whatever thread calls the
                        // listener. For example, state 0 becomes 1, and the next order list then
                        // replaces the cache instead of being appended.
                        viewModel.updateState(viewModel.state + 1)
                    }

                    copyAction -> {
                        runOnUiThread {
                            val copyData = data.getJSONObject(StringDecoder.decode(""))
                            val content = copyData.optString(StringDecoder.decode(""))
                            copyToClipboard(this@H5PayActivity, content)
                        }
                    }
                }


                // Runs after the when block, so every action gets the same OK reply, including
                // ones that match no branch.
                callback?.sendPluginResult(
                    PluginResult(
                        PluginResult.Status.OK,
                        StringDecoder.decode("")
                    )
                ) // 这行很重要哦
                StringDecoder.decode("")
            }
            ?.buider()
    }

    /**
     * The delegate is resolved on first access, which happens only after onCreate has started.
     */
    private val viewModel by viewModels<IapH5ViewModel>()

    // 发送 channelId 给 H5
    private fun sendChannelId() {
        // The channel id goes out once after the first load and again each time payment finishes.
        jsBuilder?.callJsCustomAction(
            channelIdAction,
            JSONObject().put(StringDecoder.decode(""), AppSdk.getChannelId())
        ){}
    }

    /**
     * When the WebView still has history, this leaves the page as it is; it only finishes the
     * activity at the first page.
     */
    private fun goBackOrFinish() {
        if (!findViewById<WebView>(ViewIds.viewId38)!!.canGoBack()) {
            finish()
        }
    }

    //支付成功
    private fun onPayFinished() {
        // Setting state to 1 makes the next order list replace the cached orders instead of being
        // added to them.
        viewModel.updateState(1)
        sendChannelId()
    }

    private fun loadPage() {
        // 初始化JSBridge
        initJsBridge()
        // initJsBridge has already attached the bridge and clients, so they are in place before
        // loadUrl issues the first request.
        CacheUtil.bindWebView(findViewById<WebView>(ViewIds.viewId38)!!)
        // 加载页面
        findViewById<WebView>(ViewIds.viewId38)!!.loadUrl(url)
        sendChannelId()
        //H5需要android给他返回支付结果
        viewModel.payResult.observe(this) { isSuccess ->
            if (isSuccess) {
                // The VIP status refresh happens only on success, but the page is told the result
                // either way, as the text of the boolean.
                VipStatusSync.INSTANCE.refresh(true)
            }
            jsBuilder?.callJsCustomAction(
                payResultAction,
                JSONObject().put(StringDecoder.decode(""), isSuccess.toString())
            ){}
        }

        //返回订阅信息
        viewModel.orderList.observe(this) { newOrders ->
            // 如果已经有数据且之前的数据不为空
            if (!orders.isNullOrEmpty() && viewModel.state != 1) {
                orders?.addAll(newOrders)
            } else {
                // 第一次加载或数据为空时，直接赋值
                orders = newOrders.toMutableList()
            }
            
            // Only the new list is sent, not the merged cache. It is nested as a JSON string
            // inside the object, so the page parses it a second time.
            val jsonString = Gson().toJson(newOrders)
            jsBuilder?.callJsCustomAction(
                ordersAction,
                JSONObject().put(StringDecoder.decode(""), jsonString)
            ){}
        }
    }

    //复制
    private fun copyToClipboard(context: Context, text: String) {
        val clipboard =
            context.getSystemService(StringDecoder.decode("")) as ClipboardManager
        // The toast is shown after the clip has been set on the clipboard.
        val clip = ClipData.newPlainText(StringDecoder.decode(""), text)
        clipboard.setPrimaryClip(clip)
        MediaScanHelper.showToast(context, StringDecoder.decode(""))
    }
}
