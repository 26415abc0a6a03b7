/*
 * Base activity for a tabbed home screen. onCreate sets the layout, builds the fragment router and
 * bottom bar from a TabHost config, resets the BitCodec accepted flag, and starts a ServiceRequest
 * whose channel and label come from PermissionChecker2 state. Taps on the tab bar reach
 * onTabSelected, which moves the router and then notifies the TabHost. A new intent can switch
 * tabs through its extras. onStart runs the identity register, refresh and sync calls on every
 * start.
 */
package com.weldeza.stepcount.wp

import android.content.Intent
import android.os.Bundle
import app.base.module.tracker.ActivityTracker
import app.analytics.ServiceRequest
import app.analytics.observer.PermissionChecker2
import app.init.registry.ServiceLocator
import app.obmevex.TabBarView
import app.identity.registerIdentity
import app.identity.refreshIdentity
import app.identity.syncIdentity
import lib.common.service.provider.AgreementProvider
import app.setup.main.ui.BitCodec
import app.setup.main.ui.CacheKey
import app.setup.main.ui.TabHost
import app.setup.main.ui.Context2
import app.setup.main.ui.StringIds
import app.setup.main.ui.ViewIds
import app.storage.media.image.Toasts
import app.analytics.DisplayUtils
import app.ui.host.SecureActivity
import app.ui.pager.internal.util.impl.ActivityRouter
import app.tracker.support.util.StringDecoder

abstract class BaseHomeWPAct : SecureActivity(), TabBarView.OnTabSelectedListener {

    /**
     * Assigned in initBottomBar during onCreate. onTabSelected or selectTab running before that
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var router: ActivityRouter
    /**
     * Subclasses may supply their own config here. If it is still null when initBottomBar runs, a
     * CacheKey is created and stored.
     */
    open var tabHost: TabHost? = null
    private var tabBar: TabBarView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Context2.layoutBase)
        // This must come after setContentView, because initBottomBar looks up the tab bar in that
        // layout.
        initBottomBar()
        BitCodec.INSTANCE.setAccepted(false)
        val checker = ServiceLocator.get(PermissionChecker2::class.java)
        // The first matching condition wins: first launch outranks login, and login outranks the
        // verification check.
        val zone = StringDecoder.decode(
            when {
                checker.isFirstLaunch() -> ""
                ServiceLocator.get(AgreementProvider::class.java).isLoggedIn() -> ""
                !checker.isVerified() -> ""
                else -> ""
            }
        )
        // isEnabled takes precedence over isActive. When neither holds, label stays null and is
        // passed as null.
        val label = when {
            checker.isEnabled() -> StringDecoder.decode("Clov")
            checker.isActive() -> StringDecoder.decode("")
            else -> null
        }
        ServiceRequest.start(link = StringDecoder.decode(""), channel = zone, isActive = label)
    }

    /**
     * super is not called, so pressing back does not finish the activity; it only schedules the
     * exit-hint toast.
     */
    override fun onBackPressed() {
        ActivityTracker.getInstance().runDelayed {
            Toasts.show(this, StringIds.exitHint, 0)
        }
    }

    private fun initBottomBar() {
        val config = this.tabHost ?: CacheKey().also { this.tabHost = it }

        router = ActivityRouter(
            this,
            ViewIds.containerId,
            config.getCount()
        ).apply {
            setFragmentFactory { position -> config.getFragment(position) }
            // The router shows tab 0 before the tab bar exists. The later currentItem = 0 brings
            // the bar in line with it.
            onTabSelected(0)
        }
        // If the view is missing, tabBar stays null and every later use goes through a safe call.
        tabBar = findViewById<TabBarView>(ViewIds.tabBarId)?.apply {
            if (config.isTabEnabled()) {
                setItems(config.getTabs())
            } else {
                setItemsNoText(config.getTabs())
            }
            setSelectedTabListener(this@BaseHomeWPAct)
            currentItem = 0
        }
        // Only the text-less tab layout gets its height forced to 64dp, converted to pixels.
        if (config.isTabEnabled() == false) {
            tabBar?.layoutParams?.height = DisplayUtils.dpToPx(64f)
        }
        config.attachTabBar(tabBar)
    }

    override fun onTabSelected(index: Int) {
        // The router switches the fragment first, and only then is the TabHost told which index is
        // attached.
        router.onTabSelected(index)
        tabHost?.onTabAttach(tabBar, index)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(StringDecoder.decode(""), null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes getIntent return the new one, both here and later.
        setIntent(intent)
        handleIntent(getIntent())
    }

    private fun handleIntent(intent: Intent) {
        val extrasBundle = intent.extras

        // When the extras are absent, the defaults are -1, -1 and 16. selectTab reads only tab.
        val tab = extrasBundle?.getInt(StringDecoder.decode(""), -1) ?: -1
        val collectionTab = extrasBundle?.getInt(StringDecoder.decode(""), -1) ?: -1
        val broadcastTab = extrasBundle?.getInt(StringDecoder.decode(""), 16) ?: 16

        selectTab(tab, collectionTab, broadcastTab)
    }

    private fun selectTab(tab: Int,collectionTab: Int,broadcastTab: Int){
        // Example: tab = 3 maps to 3 and switches if it is not already current. A tab of 5 or -1
        // maps to -1 and changes nothing.
        val targetPosition = when (tab) {
            0 -> 0
            1, 2, 3, 4 -> tab
            else -> -1
        }
        if (targetPosition != -1 && tabBar?.currentItem != targetPosition) {
            router.onTabSelected(targetPosition)
            tabBar?.currentItem = targetPosition
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, always in the order register, refresh, sync.
        registerIdentity()
        refreshIdentity()
        syncIdentity()
    }

}
