package app.obmevex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.module.FragmentRegistry
import lib.common.service.provider.AgreementProvider
import app.core.init.api.AgreementProvider as FragmentRes
import app.init.registry.ServiceLocator
import app.base.module.tracker.ActivityTracker
import app.analytics.EventLogger2
import app.storage.media.image.Toasts
import app.ui.host.SecureActivity
import app.ui.pager.internal.util.impl.ActivityRouter
import app.base.ui.page.BlankFragment
import app.base.ui.page.CloudFlags
import app.base.ui.page.R
import app.tracker.support.util.StringDecoder
import app.lib.floating.helper.scope.FloatHelper
import com.petterp.floatingx.assist.FxGravity
import com.weldeza.stepcount.home.HomeFragment
import kotlin.LazyThreadSafetyMode
import sdk.core.cache.Cache

/**
 * Main screen: a bottom tab bar over a fragment container, plus a floating window.
 */
class MainActivity : SecureActivity(), TabBarView.OnTabSelectedListener {

    // Switches the fragment shown in the container for each tab position.
    private lateinit var router: ActivityRouter
    // Set when the delayed message is handled.
    private var pendingFinish = false
    // Time of the last broadcast that cancels the delayed message.
    private var lastTime = 0L
    // Bottom tab bar, if present in the layout.
    private var tabBar: TabBarView? = null

    private val viewCache = mutableMapOf<Int, View>()

    fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val view = findViewById<View>(id)
        if (view != null) viewCache[id] = view
        return view
    }

    val floating by lazy(LazyThreadSafetyMode.NONE) {
        val builder = FloatHelper.Builder()
        val diff = resources.displayMetrics.widthPixels - 200.0f
        builder.setGravity(FxGravity.RIGHT_OR_BOTTOM)
        builder.setMargin(0f, 300f, 0f, 0f)
        builder.setSnap(true)
        builder.setWidth(diff)
        builder.setLayout(R.layout.layout_floating)
        builder.setOnClickListener {
            ServiceLocator.get(AgreementProvider::class.java).showDialog(this)
        }
        builder.build().attach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initTabs()
        CloudFlags.setEnabled(false)
        registerEvents()
        // Show the floating window once the container has been laid out.
        (findCachedView(R.id.fragment_container) as FrameLayout).post {
            showFloating()
        }
    }

    /**
     * [onBackPressed] override — does not call super; the back press is handed to the activity tracker instead.
     */
    override fun onBackPressed() {
        ActivityTracker.getInstance().runDelayed {
            Toasts.show(this@MainActivity, R.string.back_press_tip, 0)
        }
    }

    fun initTabs() {
        val tabBar = findViewById<TabBarView>(R.id.tab_bar)
        this.tabBar = tabBar
        if (tabBar != null) {
            val items = arrayOf(
                TabBarView.TabItem(R.drawable.ic_tab_home_normal, R.drawable.ic_tab_home_selected, R.color.tab_text_normal, R.color.tab_text_selected, R.string.tab_home),
                TabBarView.TabItem(R.drawable.ic_tab_second_normal, R.drawable.ic_tab_second_selected, R.color.tab_text_normal, R.color.tab_text_selected, R.string.tab_second),
                TabBarView.TabItem(R.drawable.ic_tab_third_normal, R.drawable.ic_tab_third_selected, R.color.tab_text_normal, R.color.tab_text_selected, R.string.tab_third)
            )
            tabBar.setItems(items)
        }

        // Creates the fragment for each tab position.
        router = ActivityRouter(this, R.id.fragment_container, 4).also { r ->
            r.setFragmentFactory { position ->
                when (position) {
                    0 -> HomeFragment()
                    1 -> ServiceLocator.get(FragmentRes::class.java).createFragment()
                    2 -> ServiceLocator.get(AgreementProvider::class.java).newFragment()
                    else -> BlankFragment()
                }
            }
        }
        tabBar?.setSelectedTabListener(this)
        tabBar?.setCurrentItem(0)
        selectTab(0)
    }

    /**
     * [onSaveInstanceState] override — overwrites the entry under this key with null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(StringDecoder.decode(""), null)
    }

    /**
     * [onNewIntent] override — reselect the tab derived from the new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Update the stored intent so getIntent() returns the new one.
        setIntent(intent)
        val newIntent = this.intent
        selectFromIntent(newIntent)
    }

    /**
     * [onDestroy] override — unregister the broadcast receiver and drop pending messages.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver)
        delayHandler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        Cache.ensure()
        Cache.reregister()
        Cache.notifyInstall()
    }

    /**
     * [onTabSelected] override — all tab switches from the tab bar come in here.
     */
    override fun onTabSelected(index: Int) {
        router.onTabSelected(index)
    }

    fun registerEvents() {
        LocalBroadcastManager.getInstance(this).registerReceiver(eventReceiver, IntentFilter().apply {
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
        })
    }

    val eventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                // Remember the time and drop any pending delayed message.
                StringDecoder.decode("") -> {
                    lastTime = System.currentTimeMillis()
                    delayHandler.removeCallbacksAndMessages(null)
                }
                // Schedule the delayed message once the configured interval has passed since lastTime.
                StringDecoder.decode("") -> {
                    delayHandler.removeCallbacksAndMessages(null)
                    val eventPlacement = EventLogger2.delay()
                    val duration = System.currentTimeMillis() - lastTime
                    if (duration >= eventPlacement) {
                        delayHandler.sendEmptyMessageDelayed(65539, 100)
                    }
                }
                StringDecoder.decode("") -> if (ActivityTracker.getInstance().topActivity() is MainActivity) {
                }
            }
        }
    }

    fun selectTab(tab: Int, extraB: Int = -1, extraC: Int = 16) {
        val index = when (tab) {
            0 -> {
                FragmentRegistry.open(StringDecoder.decode(""))
                0
            }
            1 -> {
                FragmentRegistry.open(StringDecoder.decode(""))
                1
            }
            2 -> {
                2
            }
            3 -> {
                FragmentRegistry.open(StringDecoder.decode(""))
                3
            }
            else -> -1
        }

        router.onTabSelected(tabBar?.currentItem ?: 0)
        // Move to the requested tab unless the tab bar already shows it.
        if (index != -1) {
            if (tabBar == null || tabBar?.currentItem!=index) {
                router.onTabSelected(index)
                tabBar?.setCurrentItem(index)
            }
        }
    }

    /**
     * [delayHandler] — handles the delayed message 65539 scheduled by [eventReceiver].
     */
    private val delayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 65539) {
                pendingFinish = true
                ActivityTracker.getInstance().setBackground(true)
                overridePendingTransition(0, 0)
            }
        }
    }

    fun showFloating() {
        floating.show()
    }

    /**
     * [selectFromIntent] helper: read the tab selection from the intent extras.
     */
    fun selectFromIntent(intent: Intent) {
        val extras = intent.extras
        val page = extras?.getInt(EXTRA_A, -1) ?: -1
        val pressMime = extras?.getInt(EXTRA_B, -1) ?: -1
        val seConListener = extras?.getInt(EXTRA_C, 16) ?: 16
        selectTab(page, pressMime, seConListener)
    }

    companion object {
        @JvmField
        val EXTRA_A = StringDecoder.decode("")
        @JvmField
        val EXTRA_B = StringDecoder.decode("")
        @JvmField
        val EXTRA_C = StringDecoder.decode("")
    }
}
