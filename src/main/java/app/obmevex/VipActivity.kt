/*
 * Runs a membership purchase screen. Goods come from MineVipViewModel through LiveData observers
 * into a horizontal list, and the selected item plus the chosen radio option decide the numeric
 * type passed to viewModel.buy. A banner list auto-scrolls on a Handler loop that onDestroy
 * cancels. Leaving the screen goes through login checks: a logged-out user gets a buy dialog, and
 * a logged-in user either finishes or moves on to a camera screen depending on source. A rewarded
 * ad can also lead on to onPopupConfirm, and every ad outcome that ends the flow funnels into it.
 */
package app.obmevex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.data.cache.live.LiveDataUtils as LiveDataObserver
import app.kit.core.factory.ViewModelFactoryProvider
import app.ui.host.SecureActivity
import app.ui.decor.dialog.PopupDialog
import app.tracker.support.util.StringDecoder
import app.kit.lib.core.ConfigHolder
import app.mine.ui.common.ToastHelper
import app.kit.lib.vip.Adapter
import app.mine.ui.dialog.ClickThrottle as ClickGuard
import app.mine.ui.dialog.LayoutIds
import app.mine.ui.dialog.TouchParentListener
import app.mine.ui.dialog.ViewIds
import app.store.db.cache.callback.LoginHelper as AccountHolder
import app.kit.lib.vip.env.PayChannelChecker
import app.step.core.vip.adapter.ByteDecoder
import app.mine.ui.dialog.adapter.DefaultModelImpl
import app.kit.lib.vip.widget.VipPromptDialog
import app.kit.service.EventReporter
import app.init.registry.ServiceLocator
import app.init.registry.ServiceRegistry
import app.kit.service.main.AgreementCallback
import app.camera.config.CameraLauncher
import app.kit.service.vip.AdCallback
import app.kit.service.vip.AdService
import camera.launch.provider.ConfigProvider as WebLauncher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldeza.bridge.home.ResultType
import com.weldeza.bridge.paster.PasteManager.INSTANCE as PasteManager
import com.weldeza.stepcount.common_ui.widget.dialog.LoadingDialog
import com.weldeza.stepcount.mine.api.VipGoods
import com.weldeza.stepcount.mine.mine.MineVipViewModel
import app.core.AppSdk as AppHolder

class VipActivity : SecureActivity() {

    companion object Launcher {
        /**
         * The extra key written here must match the one onCreate reads back, or source falls back
         * to its default.
         */
        fun start(context: Context, source: String) {
            val intent = Intent(context, VipActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), source)
            context.startActivity(intent)
        }
    }

    /**
     * The factory comes from ViewModelFactoryProvider and the store is this activity's, so the
     * model survives rotation but not finish.
     */
    private val viewModel by ViewModelLazy(
        MineVipViewModel::class,
        { viewModelStore },
        { ViewModelFactoryProvider.provideFactory(this) }
    )
    /**
     * Built on first access, which is in initViews, so it receives whatever selectedPosition holds
     * at that moment.
     */
    private val goodsAdapter by lazy {
        ByteDecoder(selectedPosition)
    }
    /**
     * Stays null until the goods list arrives or an item is tapped. Pay and back handling treat
     * null as nothing selected.
     */
    private var selectedGoods: VipGoods? = null
    /**
     * Holds the decoded string for the checked radio option. It is later parsed as an Int in buy
     * calls, so it must stay numeric when it reaches them.
     */
    private var tipText = StringDecoder.decode("")
    /**
     * Set false by the pay-error observer and true again when a goods list arrives. onPayClick
     * reloads instead of buying while it is false.
     */
    private var listReady = true
    private var source: String = StringDecoder.decode("")
    private var popupDialog: PopupDialog? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * The no-argument Handler binds to the creating thread's looper, here the main thread, so
     * banner scrolling runs on the UI thread.
     */
    private val handler = Handler()
    private var bannerRunnable: Runnable? = null
    /**
     * Cycles through 0 to 3 in the banner runnable before it jumps back to 0.
     */
    private var bannerIndex = 0
    private val banners = arrayListOf<Int>()
    private var introText = ""
    private var resultType: ResultType? = null
    private var selectedPosition = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityVip)
        // A missing extra falls back to the decoded default, so source is never null.
        source = intent.getStringExtra(StringDecoder.decode("")) ?: StringDecoder.decode("")
        // A missing or wrongly typed extra leaves resultType null, and the reports then get a null
        // type string.
        resultType = intent.getSerializableExtra(StringDecoder.decode("")) as? ResultType
        if (source == StringDecoder.decode("")) {
            EventReporter.reportShow(StringDecoder.decode(""), resultType?.let { AgreementCallback.typeToString(it) })
        } else {
            EventReporter.reportShow(StringDecoder.decode(""), resultType?.let { AgreementCallback.typeToString(it) })
        }
        // The agreement check starts selected, so a purchase is allowed until the user clears it.
        findViewById<ImageView>(ViewIds.check)?.isSelected = true
        findViewById<ImageView>(ViewIds.check)?.setOnClickListener(::onCheckClick)
        findViewById<ImageView>(ViewIds.back)?.setOnClickListener(::onBackClick)
        findViewById<TextView>(ViewIds.pay)?.setOnClickListener(::onPayClick)
        findViewById<RadioGroup>(ViewIds.group)?.setOnCheckedChangeListener { group, checkedId -> onGroupChecked(group, checkedId) }
        findViewById<TextView>(ViewIds.restore)?.setOnClickListener(::onRestoreClick)
        val fontSize = ConfigHolder.getTextSize()
        try {
            findViewById<TextView>(ViewIds.title)?.textSize = Integer.parseInt(fontSize).toFloat()
        } catch (e: Throwable) {
            // an invalid size keeps the layout's text size
        }
        val title = ConfigHolder.getTitle()
        if (title.isNotEmpty()) {
            findViewById<TextView>(ViewIds.title)?.text = title
        }
        introText = ConfigHolder.getIntro()
        if (introText.isNotEmpty()) {
            findViewById<TextView>(ViewIds.pay)?.text = introText
        }
        // initViews attaches the goods adapter before observers start, so the first goods emission
        // lands in a list that is already on screen.
        initViews()
        loadData()
        observeViewModel()
    }

    private fun initViews() {
        setupGoodsList()
        // The `!!` means the layout must contain this list, otherwise onCreate crashes.
        findViewById<RecyclerView>(ViewIds.goodsList)!!.apply {
            layoutManager = LinearLayoutManager(this@VipActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = goodsAdapter
            goodsAdapter.setOnItemClickListener { adapter, view, position ->
                onGoodsClick(adapter, view, position)
            }
        }
    }

    private fun setupGoodsList() {
        val bannerAdapter = Adapter()
        bannerAdapter.setList(banners)
        findViewById<RecyclerView>(ViewIds.banner)?.adapter = bannerAdapter
        setupBanner()
    }

    private fun setupBanner() {
        // The snap helper makes each smooth scroll settle on a whole page.
        PagerSnapHelper().attachToRecyclerView(findViewById(ViewIds.banner))
        findViewById<RecyclerView>(ViewIds.banner)?.setOnTouchListener(TouchParentListener())
        bannerRunnable = object : Runnable {
            override fun run() {
                // Trace from index 0: after 1 s it scrolls to 1, then every 2 s to 2 and then 3.
                // On the next tick 3 > 2, so it jumps to 0 without animation.
                if (bannerIndex > 2) {
                    bannerIndex = 0
                    findViewById<RecyclerView>(ViewIds.banner)?.scrollToPosition(0)
                } else {
                    bannerIndex++
                    findViewById<RecyclerView>(ViewIds.banner)?.smoothScrollToPosition(bannerIndex)
                }
                // Reposting itself keeps the loop alive until onDestroy removes it.
                handler.postDelayed(this, 2000)
            }
        }
        bannerRunnable?.let { handler.postDelayed(it, 1000) }
    }

    private fun loadData() {
        // The loading dialog is dismissed only by the goods or pay-error observers.
        showLoading()
        viewModel.loadGoodsList()
        fetchDefault()
    }

    private fun observeViewModel() {
        LiveDataObserver.observe(this, viewModel.goodsLive) { goodsList: List<VipGoods> ->
            selectedGoods = goodsList.firstOrNull()
            goodsAdapter.setList(goodsList)
            goodsAdapter.setSelectedPosition(0)
            // Runs after selectedGoods changes so the radio options match the new first item.
            updateRadioState()
            listReady = true
            dismissLoading()
            if (introText.isNotEmpty()) {
                findViewById<TextView>(ViewIds.pay)?.text = introText
            }
        }
        LiveDataObserver.observe(this, viewModel.payErrorLive) { _: Boolean ->
            dismissLoading()
            ToastHelper.show(AppHolder.getContext(), StringDecoder.decode(""))
            // Also replaces the pay button text, so it reads differently until a later goods
            // emission restores introText.
            listReady = false
            findViewById<TextView>(ViewIds.pay)?.text = StringDecoder.decode("")
        }
        LiveDataObserver.observe(this, viewModel.payLive) { _: Boolean -> }
        LiveDataObserver.observe(this, viewModel.payResultLive) { success: Boolean ->
            if (success) {
                ToastHelper.show(this, StringDecoder.decode(""))
            }
        }
        LiveDataObserver.observe(this, viewModel.rightsLive) { success: Boolean ->
            if (success) {
                ToastHelper.show(this, StringDecoder.decode(""))
                finishWithLogin()
            }
        }
    }

    private fun fetchDefault() {
        // Preloads an ad slot so showRewardAd can play it later.
        ServiceRegistry.get(AdService::class.java).load(1)
    }

    private fun onGoodsClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A cast failure leaves selectedGoods null rather than throwing.
        selectedGoods = adapter.data[position] as? VipGoods
        // Only the first matching branch reports. Trial goods take priority over the two name
        // checks.
        if (selectedGoods?.isTrial == 1) {
            EventReporter.reportClick(StringDecoder.decode(""), resultType = resultType?.let { AgreementCallback.typeToString(it) }, label = currentSourceLabel())
        } else if (selectedGoods?.goodsName?.contains(StringDecoder.decode("")) == true) {
            EventReporter.reportClick(StringDecoder.decode(""), resultType = resultType?.let { AgreementCallback.typeToString(it) }, label = currentSourceLabel())
        } else if (selectedGoods?.goodsName?.contains(StringDecoder.decode("")) == true) {
            EventReporter.reportClick(StringDecoder.decode(""), resultType = resultType?.let { AgreementCallback.typeToString(it) }, label = currentSourceLabel())
        }
        (adapter as? ByteDecoder)?.setSelectedPosition(position)
        updateRadioState()
    }

    private fun onCheckClick(view: View) {
        // The `!!` read requires the check view to exist, though the write tolerates its absence.
        findViewById<ImageView>(ViewIds.check)?.isSelected = !findViewById<ImageView>(ViewIds.check)!!.isSelected
    }

    private fun onGroupChecked(group: RadioGroup, checkedId: Int) {
        // Any other checked id returns early and leaves tipText unchanged.
        tipText = when (checkedId) {
            ViewIds.first -> StringDecoder.decode("")
            ViewIds.second -> StringDecoder.decode("")
            else -> return
        }
    }

    private fun onPayClick(view: View) {
        // The throttle drops taps that come too close together before any other work.
        if (ClickGuard.isFastClick()) {
            return
        }
        if (!listReady) {
            // the goods list failed to load, so load it again first
            showLoading()
            viewModel.loadGoodsList()
            return
        }
        // This only warns; the purchase flow continues after the toast.
        if (tipText == StringDecoder.decode("") && !PayChannelChecker.isAvailable(this)) {
            ToastHelper.show(this, StringDecoder.decode(""))
        }
        val goods = selectedGoods
        if (goods != null) {
            // A cleared agreement check stops the purchase with a toast, and the click is then not
            // reported.
            if (!findViewById<ImageView>(ViewIds.check)!!.isSelected) {
                ToastHelper.show(this, StringDecoder.decode(""))
                return
            }
            // Payable goods use a fixed decoded type, and others use the radio choice. parseInt
            // throws if the chosen string is not numeric.
            val type = if (viewModel.isPayable(goods.goodsId)) {
                StringDecoder.decode("")
            } else {
                tipText
            }
            viewModel.buy(this, Integer.parseInt(type), goods.goodsId)
        }
        // The click is reported even when no goods are selected.
        if (source == StringDecoder.decode("")) {
            EventReporter.reportClick(StringDecoder.decode(""), resultType = resultType?.let { AgreementCallback.typeToString(it) }, label = currentSourceLabel())
        } else {
            EventReporter.reportClick(StringDecoder.decode(""), resultType = resultType?.let { AgreementCallback.typeToString(it) }, label = currentSourceLabel())
        }
    }

    private fun onBackClick(view: View) {
        // With nothing selected, an empty id is checked. A payable result leaves through the login
        // path, and anything else shows the prompt dialog.
        if (viewModel.isPayable(selectedGoods?.goodsId ?: "")) {
            finishWithLogin()
        } else {
            showPopup()
        }
        EventReporter.reportClick(StringDecoder.decode(""), resultType = resultType?.let { AgreementCallback.typeToString(it) }, label = "")
    }

    private fun onRestoreClick(view: View) {
        // The agreement address comes from PasteManager and opens through the web launcher
        // service.
        val agreementUrl = PasteManager.getVipPrivacyAgreement()
        ServiceLocator.get(WebLauncher::class.java).openPage(view.context, StringDecoder.decode(""), agreementUrl)
    }

    private fun onBuyClick() {
        // Returns without showing anything when the model has no payable goods.
        val goods = viewModel.findPayableGoods() ?: return
        DefaultModelImpl(
            this,
            goods,
            {
                val free = viewModel.isPayable(goods.goodsId)
                // Confirming in the dialog re-selects the agreement check before buying, so the
                // check gate in onPayClick is not needed on this path.
                findViewById<ImageView>(ViewIds.check)?.isSelected = true
                val type = if (free) {
                    StringDecoder.decode("")
                } else {
                    tipText
                }
                viewModel.buy(this, Integer.parseInt(type), goods.goodsId)
            },
            {
                // The second callback picks between the prompt dialog and a direct rewarded ad
                // based on PasteManager.isShowAd.
                if (PasteManager.isShowAd()) {
                    showPopup()
                } else {
                    showRewardAd()
                }
            },
            source == StringDecoder.decode("")).show()
    }

    private fun finishWithLogin() {
        // A logged-out user is offered the buy dialog instead of leaving.
        if (!AccountHolder.isLoggedIn()) {
            onBuyClick()
        } else {
            if (source == StringDecoder.decode("")) {
                // Dismissing before finish prevents a prompt dialog from outliving the activity
                // window.
                popupDialog?.dismiss()
                finish()
            } else {
                launchCameraActivity()
            }
        }
    }

    private fun onPopupConfirm() {
        if (source == StringDecoder.decode("") || source != StringDecoder.decode("")) {
            launchCameraActivity()
        } else {
            popupDialog?.dismiss()
            finish()
        }
    }

    private fun launchCameraActivity() {
        // The target class comes from the CameraLauncher service. This screen finishes so it is
        // not left under the camera screen.
        startActivity(Intent(this, ServiceRegistry.get(CameraLauncher::class.java).getDialogClass()))
        finish()
    }

    private fun showPopup() {
        // The prompt's confirm action plays the rewarded ad. The reference is kept so finish paths
        // can dismiss it.
        popupDialog = VipPromptDialog(this) { showRewardAd() }
        popupDialog?.show()
    }

    private fun showRewardAd() {
        ServiceRegistry.get(AdService::class.java).show(this, object : AdCallback() {
            override fun onAdClose() {
                super.onAdClose()
                // onRewardVerify may already have called onPopupConfirm and finished, so the close
                // event acts only if the activity is still open.
                if (!isFinishing) onPopupConfirm() // the reward may have gone on already
            }

            override fun onAdShow() {
                super.onAdShow()
            }

            override fun onAdClick() {
                super.onAdClick()
            }

            override fun onAdError(code: String?, message: String?) {
                super.onAdError(code, message)
                // A failed ad still lets the user continue, as a completed reward would.
                onPopupConfirm()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onRewardVerify() {
                super.onRewardVerify()
                onPopupConfirm()
            }

            override fun onVideoComplete() {
                super.onVideoComplete()
            }
        })
    }

    private fun updateRadioState() {
        // For payable goods, the second option is hidden and the first is checked. Checking it
        // fires onGroupChecked, so tipText is updated too.
        if (viewModel.isPayable(selectedGoods?.goodsId ?: "")) {
            findViewById<RadioButton>(ViewIds.second)!!.visibility = View.GONE
            findViewById<RadioButton>(ViewIds.first)!!.isChecked = true
        } else {
            findViewById<RadioButton>(ViewIds.second)!!.visibility = View.VISIBLE
        }
    }

    private fun showLoading() {
        if (loadingDialog == null) {
            // Created lazily and reused while it is shown.
            loadingDialog = LoadingDialog(this, StringDecoder.decode(""))
        }
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
        // Clearing the reference means the next showLoading builds a fresh dialog.
        loadingDialog = null
    }

    private fun currentSourceLabel(): String {
        // Picks one of two encoded labels depending on which radio option set tipText.
        return StringDecoder.decode(if (tipText == StringDecoder.decode("")) "" else "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the runnable stops the banner loop so it does not post into a destroyed
        // activity. The null-token call also clears any other queued messages.
        bannerRunnable?.let {
            handler.removeCallbacks(it)
            handler.removeCallbacksAndMessages(null)
        }
        // Lets the ad service release whatever it holds for this screen.
        ServiceRegistry.get(AdService::class.java).onDestroyed()
    }

    override fun onBackPressed() {
        // Mirrors finishWithLogin, except the leave step uses the system back action rather than
        // finish.
        if (!AccountHolder.isLoggedIn()) {
            onBuyClick()
        } else {
            if (source == StringDecoder.decode("")) {
                popupDialog?.dismiss()
                super.onBackPressed()
            } else {
                launchCameraActivity()
            }
        }
    }
}
