package com.weldeza.stepcount.wp

import android.content.Intent
import android.os.Bundle
import app.analytics.AgreementProvider
import app.analytics.ServiceRequest
import app.analytics.observer.PermissionChecker2
import app.init.registry.ServiceLocator
import app.obmevex.TabBarView
import app.identity.registerIdentity
import app.identity.refreshIdentity
import app.identity.syncIdentity
import app.init.cloud.CloudSettings
import app.setup.main.ui.BitCodec
import app.setup.main.ui.CacheKey
import app.setup.main.ui.ConfigProto
import app.setup.main.ui.Context2
import app.setup.main.ui.StringIds
import app.setup.main.ui.ViewIds
import app.storage.media.image.Toasts
import app.ui.display.DisplayUtils
import app.ui.host.SecureActivity
import app.ui.pager.internal.util.impl.FragmentSwitcher
import app.tracker.support.util.StringDecoder

abstract class BaseHomeWPAct : SecureActivity(), TabBarView.OnTabSelectedListener {

    private lateinit var router: FragmentSwitcher
    open var config: ConfigProto? = null
    private var tabBar: TabBarView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Context2.layoutBase)
        initBottomBar()
        BitCodec.instance.setActive(false)
        val checker = ServiceLocator.instance.get(PermissionChecker2::class.java)
        val zone = StringDecoder.decode(
            when {
                checker.isFirstLaunch() -> ""
                CloudSettings.instance.isRegistered() -> ""
                !checker.isVerified() -> ""
                else -> ""
            }
        )
        val label = when {
            checker.isEnabled() -> StringDecoder.decode("Clov")
            checker.isActive() -> StringDecoder.decode("")
            else -> null
        }
        ServiceRequest.start(link = StringDecoder.decode(""), channel = zone, isActive = label)
    }

    override fun onBackPressed() {
        AgreementProvider.instance.post {
            Toasts.show(this, StringIds.exitHint, 0)
        }
    }

    private fun initBottomBar() {
        val config = this.config ?: CacheKey().also { this.config = it }

        router = FragmentSwitcher(
            activity = this,
            containerId = ViewIds.containerId,
            tag = config.routeKey()
        ).apply {
            setFragmentFactory { position -> config.createFragment(position) }
            navigate(0)
        }
        tabBar = findViewById<TabBarView>(ViewIds.tabBarId)?.apply {
            if (config.hasText()) {
                setItems(config.tabItems())
            } else {
                setItemsNoText(config.tabItems())
            }
            setSelectedTabListener(this@BaseHomeWPAct)
            currentItem = 0
        }
        if (config.hasText() == false) {
            tabBar?.layoutParams?.height = DisplayUtils.dpToPx(this, 64f)
        }
        config.bindTabBar(tabBar)
    }

    override fun onTabSelected(index: Int) {
        router.navigate(index)
        config?.onTabChanged(tabBar, index)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(StringDecoder.decode(""), null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(getIntent())
    }

    private fun handleIntent(intent: Intent) {
        val extrasBundle = intent.extras

        val tab = extrasBundle?.getInt(StringDecoder.decode(""), -1) ?: -1
        val collectionTab = extrasBundle?.getInt(StringDecoder.decode(""), -1) ?: -1
        val broadcastTab = extrasBundle?.getInt(StringDecoder.decode(""), 16) ?: 16

        selectTab(tab, collectionTab, broadcastTab)
    }

    private fun selectTab(tab: Int,collectionTab: Int,broadcastTab: Int){
        val targetPosition = when (tab) {
            0 -> 0
            1, 2, 3, 4 -> tab
            else -> -1
        }
        if (targetPosition != -1 && tabBar?.currentItem != targetPosition) {
            router.navigate(targetPosition)
            tabBar?.currentItem = targetPosition
        }
    }

    override fun onStart() {
        super.onStart()
        registerIdentity()
        refreshIdentity()
        syncIdentity()
    }

}
