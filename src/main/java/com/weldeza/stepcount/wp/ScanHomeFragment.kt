/*
 * Builds a scan home screen where each view, when clicked, opens a tool screen or starts a camera
 * session. Click listeners are attached in onViewCreated, after the layout from getLayoutId is
 * inflated, and each listener hands off to a companion helper. Camera entries fetch the
 * CameraLauncher from ServiceRegistry and launch it with a config built for one ResultType. Two
 * tool entries go through requestScanPermissions first, so their screens open only when the
 * request reports every permission granted.
 */
package com.weldeza.stepcount.wp

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.init.registry.ServiceRegistry
import app.camera.config.CameraConfigFactory
import app.camera.config.CameraLauncher
import app.ui.base.LazyFragment
import app.setup.main.ui.DimenIds
import app.setup.main.ui.ViewIds
import app.service.core.PermissionRequester
import com.weldeza.bridge.home.ResultType
import org.brilaria.template.tools.ToolsBoxManage

/**
 * 扫描首页 Fragment
 *
 * 提供多种扫描入口：通用识别、果蔬、红酒、二维码、汽车、Logo、文字拍照，以及工具箱入口。
 */
class ScanHomeFragment : LazyFragment() {

    override fun getLayoutId(): Int = DimenIds.SCAN_HOME_LAYOUT

    override fun initViews(savedInstanceState: Bundle?) {
        // 无需额外初始化
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, so requireView() returns the inflated layout; requireView throws
        // if no view exists yet.
        initClickListeners()
    }

    private fun initClickListeners() {
        // The safe call skips any id that is absent from the layout, leaving that entry without a
        // listener. The type argument is applied as a cast, so the view behind each id must be of
        // that class or the lookup throws.
        requireView().findViewById<TextView>(ViewIds.viewSpirit)?.setOnClickListener { openSpiritActivity(it) }
        requireView().findViewById<TextView>(ViewIds.viewProtractor)?.setOnClickListener { openProtractorActivity(this, it) }
        requireView().findViewById<TextView>(ViewIds.viewGuaHua)?.setOnClickListener { openGuaHuaActivity(this, it) }
        requireView().findViewById<TextView>(ViewIds.viewCommonScan)?.setOnClickListener { startCommonScan(it) }

        // From here on, most ids must resolve to ConstraintLayout views rather than TextViews,
        // because the type argument changes.
        requireView().findViewById<ConstraintLayout>(ViewIds.viewVegetables)?.setOnClickListener { startVegetablesScan(it) }
        requireView().findViewById<ConstraintLayout>(ViewIds.viewRedWine)?.setOnClickListener { startRedWineScan(it) }
        requireView().findViewById<ConstraintLayout>(ViewIds.viewQrCode)?.setOnClickListener { startQrCodeScan(it) }
        requireView().findViewById<ConstraintLayout>(ViewIds.viewCar)?.setOnClickListener { startCarScan(it) }
        requireView().findViewById<ConstraintLayout>(ViewIds.viewLogo)?.setOnClickListener { startLogoScan(it) }
        requireView().findViewById<TextView>(ViewIds.viewWordPhoto)?.setOnClickListener { startWordPhotoScan(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** 申请权限，全部授予后执行回调 */
    fun requestScanPermissions(
        permissions: Array<String>,
        callback: () -> Unit
    ) {
        // One request object is built per call. Its result lambda receives the granted list and an
        // all-granted flag, and invokeIfEnabled runs callback only when that flag is true, so a
        // partial grant or a denial does nothing.
        val request = PermissionRequester.with(this)
        request.permission(*emptyArray<Array<String>>())
        request.request { grantedPermissions, allGranted ->
            invokeIfEnabled(callback, grantedPermissions, allGranted)
        }
    }

    /**
     * The helpers live in the companion and have no fragment instance, so openProtractorActivity
     * and openGuaHuaActivity receive the fragment explicitly to reach requestScanPermissions.
     */
    companion object {

        private fun openSpiritActivity(view: View) {
            ToolsBoxManage.goSpiritActivity(view.context)
        }

        private fun openProtractorActivity(fragment: ScanHomeFragment, view: View) {
            // The protractor screen is opened from the permission callback rather than directly,
            // so it opens only after the request reports all granted.
            fragment.requestScanPermissions(emptyArray()) { ToolsBoxManage.goProtractorActivity(view.context) }
        }

        private fun openGuaHuaActivity(fragment: ScanHomeFragment, view: View) {
            fragment.requestScanPermissions(emptyArray()) { ToolsBoxManage.goGuaHuaActivity(view.context) }
        }

        private fun startCommonScan(view: View) {
            // The launcher is fetched from the registry on every click. The helpers below repeat
            // this pattern and differ only in the ResultType passed to CameraConfigFactory.
            ServiceRegistry.get(CameraLauncher::class.java).launch(
                view.context,
                CameraConfigFactory.create(ResultType.TYPE_COMMON)
            )
        }

        private fun startVegetablesScan(view: View) {
            ServiceRegistry.get(CameraLauncher::class.java).launch(
                view.context,
                CameraConfigFactory.create(ResultType.TYPE_VEGETABLES)
            )
        }

        private fun startRedWineScan(view: View) {
            ServiceRegistry.get(CameraLauncher::class.java).launch(
                view.context,
                CameraConfigFactory.create(ResultType.TYPE_RED_WINE)
            )
        }

        private fun startQrCodeScan(view: View) {
            ServiceRegistry.get(CameraLauncher::class.java).launch(
                view.context,
                CameraConfigFactory.create(ResultType.TYPE_QR_CODE)
            )
        }

        private fun startCarScan(view: View) {
            ServiceRegistry.get(CameraLauncher::class.java).launch(
                view.context,
                CameraConfigFactory.create(ResultType.TYPE_CAR)
            )
        }

        private fun startLogoScan(view: View) {
            ServiceRegistry.get(CameraLauncher::class.java).launch(
                view.context,
                CameraConfigFactory.create(ResultType.TYPE_LOGO)
            )
        }

        private fun startWordPhotoScan(view: View) {
            ServiceRegistry.get(CameraLauncher::class.java).launch(
                view.context,
                CameraConfigFactory.create(ResultType.TYPE_WORD_WRITE_PHOTO)
            )
        }

        /** 权限申请结果：全部授予时执行回调 */
        @JvmStatic inline fun <T> invokeIfEnabled(
            fragment: () -> Unit,
            @Suppress("UNUSED_PARAMETER") permissions: List<T>,
            enabled: Boolean
        ) {
            // The function value named fragment is called only when enabled is true; permissions
            // is never read.
            if (enabled) fragment()
        }
    }
}
