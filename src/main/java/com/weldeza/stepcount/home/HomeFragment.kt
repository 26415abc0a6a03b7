/*
 * Home screen that wires tool icons and two grid menus to tool and camera screens, logging events
 * and recording preferences along the way. Once the view exists, a page event is logged and
 * setupViews attaches the listeners. On lazy data load, a logged-out user may get the welfare ad
 * flow if PasteManager allows ads. Items in the first grid go through openResult, which launches
 * only for a logged-in user and otherwise opens the login activity. Three of the tool clicks wait
 * for loadPermissions to report a full grant before navigating.
 */
package com.weldeza.stepcount.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.account.api.AccountApi
import app.analytics.EventLog as EventLogger2
import app.obmevex.CameraActivity
import app.obmevex.GridMenuView
import app.camera.config.CameraConfigFactory
import app.camera.config.CameraRequest
import app.camera.config.ResultLabels
import app.init.registry.ServiceRegistry
import app.navigation.AdEventListener
import app.navigation.WelfareAds
import app.permission.BarcodeResult2
import app.search.ui.dialog.PreferenceUtils
import app.ui.base.AssetNames
import app.resources2.IdRes2
import app.resources2.LayoutRes2
import app.ui.base.LazyFragment
import app.tracker.support.util.StringDecoder
import com.weldeza.bridge.home.CameraConfig
import com.weldeza.bridge.home.ResultType
import com.weldeza.bridge.paster.PasteManager
import org.brilaria.template.tools.ToolsBoxManage

class HomeFragment : LazyFragment() {

    override fun getLayoutId(): Int = LayoutRes2.LAYOUT_MAIN

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The page event is logged before any listener is attached, each time a view is created.
        EventLogger2.logPageEvent(StringDecoder.decode(""))
        setupViews()
    }

    override fun loadData() {
        super.loadData()
        // Only logged-out users reach the welfare flow; a logged-in user skips it entirely.
        if (!ServiceRegistry.getService(AccountApi::class.java).isLoggedIn()) {
            showWelfareDialog()
        }
    }

    // 判断广告,然后展示红包弹窗
    private fun showWelfareDialog() {
        // Returns early when PasteManager reports ads off, so no ad or account service is touched.
        if (!PasteManager.INSTANCE.isShowAd())return
        // context is null when the fragment is detached, and then the whole ad flow is skipped.
        context?.let { ctx ->
            ServiceRegistry.getService(WelfareAds::class.java).prepare()
            // checkLogin gets two lambdas: the first shows the prepared ad through show, the
            // second through showAlt; both pass the host activity, which may be null.
            ServiceRegistry.getService(AccountApi::class.java).checkLogin(ctx,
                {
                    // onDismiss only delegates to super, so nothing runs here after the ad closes.
                    ServiceRegistry.getService(WelfareAds::class.java).show(activity,object : AdEventListener() {
                        override fun onDismiss() {
                            super.onDismiss()
                        }
                    })
                }, {
                    ServiceRegistry.getService(WelfareAds::class.java).showAlt(activity,object : AdEventListener() {
                        override fun onDismiss() {
                            super.onDismiss()
                        }
                    })
                }
            )
            // Runs as soon as checkLogin returns, regardless of when or whether its callbacks
            // later fire.
            AssetNames.clear()
        }
    }

    /**
     * Each lookup chains safe calls on view, so a missing view or id leaves that control without a
     * listener instead of throwing.
     */
    private fun setupViews() {
        // 水平仪
        view?.findViewById<ImageView>(IdRes2.viewIdB01)?.apply {
            // The spirit tool needs no permission step, so its helper gets only the view.
            setOnClickListener { onSpiritClick(this) }
        }

        // 角度尺
        view?.findViewById<ImageView>(IdRes2.viewIdB02)?.apply {
            // The fragment is passed so the helper can call loadPermissions on it.
            setOnClickListener { onProtractorClick(this@HomeFragment,this) }
        }

        // 分贝仪
        view?.findViewById<ImageView>(IdRes2.viewIdB03)?.apply {
            setOnClickListener {
                onDecibelClick(this@HomeFragment,this)
            }
        }

        // 挂画仪
        view?.findViewById<ImageView>(IdRes2.viewIdB04)?.apply {
            setOnClickListener {
                onGuaHuaClick(this@HomeFragment,this) }
        }

        // 相机
        view?.findViewById<ImageView>(IdRes2.viewIdA06)?.apply {
            setOnClickListener { onCameraClick(this) }
        }


        val iconItemAdapter = arrayListOf<CameraRequest>()

        view?.findViewById<GridMenuView>(IdRes2.viewIdA32)
            ?.setNewDataList(iconItemAdapter)
        // A click on the first grid goes through openResult with the item's result type; the block
        // runs only for a logged-in user.
        view?.findViewById<GridMenuView>(IdRes2.viewIdA32)?.setOnItemClickListener { item ->
            openResult(item.resultPage.type) {
                // Skips the launch when the activity is gone, destroyed or finishing, so
                // requireActivity and requireContext below have a live host.
                activity?.takeIf { !it.isDestroyed && !it.isFinishing }?.let {
                    EventLogger2.logEvent(
                        StringDecoder.decode("EVwvXSZDI18c"), null, null, null,ResultLabels.label(item.resultPage)
                    )
                    CameraActivity.Launcher.launch(
                        requireActivity(),
                        CameraConfigFactory.create(item.resultPage.type),StringDecoder.decode("kJXU0diG")
                    )
                    PreferenceUtils.record(requireContext(), StringDecoder.decode("H0EtVTRWLE0="), ResultLabels.label(item.resultPage) )
                }
            }
            // openResult runs its block synchronously, so this record follows the launch when
            // logged in, or follows starting login otherwise.
            PreferenceUtils.record(requireContext(), StringDecoder.decode(""), StringDecoder.decode(""))
        }



        var fiveScansAdapter = arrayListOf<CameraRequest>()
        view?.findViewById<GridMenuView>(IdRes2.viewIdA50)
            ?.setNewDataList(fiveScansAdapter)
        // Unlike the first grid, this one launches the camera with no login check.
        view?.findViewById<GridMenuView>(IdRes2.viewIdA50)?.setOnItemClickListener { item ->
            activity?.takeIf { !it.isDestroyed && !it.isFinishing }?.let {
                EventLogger2.logEvent(
                    StringDecoder.decode(""), null, null, null,ResultLabels.label(item.resultPage)
                )
                CameraActivity.Launcher.launch(
                    requireActivity(),
                    CameraConfigFactory.create(item.resultPage.type),StringDecoder.decode("")
                )
                PreferenceUtils.record(requireContext(), StringDecoder.decode(""), ResultLabels.label(item.resultPage) )
                PreferenceUtils.record(requireContext(), StringDecoder.decode(""), StringDecoder.decode(""))

                // Chooses between two record calls by comparing the item's label with a decoded
                // string.
                if (ResultLabels.label(item.resultPage) == StringDecoder.decode("")){
                    PreferenceUtils.record(requireContext(), StringDecoder.decode(""), StringDecoder.decode("")
                    )
                }else{
                    PreferenceUtils.record(requireContext(), StringDecoder.decode("") , StringDecoder.decode("")
                    )
                }

            }
        }

    }

    /**
     * Reads login state and the login activity class from AccountApi on every call.
     */
    private fun openResult(type: ResultType, block: (() -> Unit)?) {
            val isLog = ServiceRegistry.getService(AccountApi::class.java).isLoggedIn()
            val loginActivityClass = ServiceRegistry.getService(AccountApi::class.java).loginActivityClass()
            if (isLog) {
                block?.invoke()
            } else {
                val intent = Intent(context, loginActivityClass)
                // The requested result type rides on the login intent as an extra under a decoded
                // key.
                intent.putExtra(StringDecoder.decode(""), type)
                context?.apply {
                    startActivity(intent)
                }
            }

    }

    /**
     * request() is called before setCallback; the callback fires only when allGranted is true, so
     * a denial drops it silently.
     */
    fun loadPermissions(
        permissions: Array<String>, callback: () -> Unit
    ) {
        val request = BarcodeResult2.create(this)
        request.request()
        request.setCallback { _, allGranted ->
            if (allGranted) {
                callback()
            }
        }
    }

    /**
     * Click helpers live here and take the fragment explicitly when they need its permission flow.
     */
    companion object {
        /** A permission answer of loadPermissions: the callback runs once all were granted. */
        @JvmStatic
        fun showDialog(callback: () -> Unit, permissions: List<*>, allGranted: Boolean) {
            // Runs the callback only on a full grant; the permissions list is ignored.
            if (allGranted) callback()
        }

        /**
         * Logs, then navigates to the decibel screen only after loadPermissions reports every
         * permission granted.
         */
        fun onDecibelClick(fragment: HomeFragment,view: View) {
            EventLogger2.logEvent(StringDecoder.decode(""), null, null, null,StringDecoder.decode(""))
            fragment.loadPermissions(arrayOf()) {
                ToolsBoxManage.goDecibelActivity(view.context)
            }
        }
        /**
         * Same log, grant, then navigate order as onDecibelClick, ending in the GuaHua screen.
         */
        fun onGuaHuaClick(fragment: HomeFragment,view: View) {
            EventLogger2.logEvent(StringDecoder.decode(""), null, null, null, StringDecoder.decode(""))
            fragment.loadPermissions(arrayOf()) {
                ToolsBoxManage.goGuaHuaActivity(view.context)
            }
        }
        /**
         * Same order again, ending in the protractor screen.
         */
        fun onProtractorClick(fragment: HomeFragment,view: View) {
            EventLogger2.logEvent(StringDecoder.decode(""), null, null, null, StringDecoder.decode(""))
            fragment.loadPermissions(arrayOf()) {
                ToolsBoxManage.goProtractorActivity(view.context)
            }
        }
        /**
         * Logs and navigates immediately, with no permission step.
         */
        fun onSpiritClick(view: View) {
            EventLogger2.logEvent(StringDecoder.decode(""), null, null, null, StringDecoder.decode(""))
            ToolsBoxManage.goSpiritActivity(view.context)
        }
        /**
         * Launches the camera with the TYPE_COMMON config, with no logging or login check.
         */
        fun onCameraClick(view: View) {
            CameraActivity.Launcher.launch(view.context,CameraConfigFactory.create(ResultType.TYPE_COMMON),
                StringDecoder.decode(""))
        }
    }


}
