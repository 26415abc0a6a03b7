/*
 * Runs the launch splash: it keeps the window fullscreen, swallows the back key, and either starts
 * at once when ApplicationHolder is ready or first asks for consent through a privacy dialog with
 * a second consent dialog as fallback. checkReady starts the timing, may launch a coroutine that
 * polls the cloud state, and then either requests permissions or calls finishSplash, which starts
 * the progress bar. When the bar reaches 100, the splash starts preloading and hands over to the
 * ad listener or navigates directly, and navigateNext picks the next activity from canSkipWait.
 * The main thread and the polling coroutine share canSkipWait, canProceed and agreed, so the order
 * in which these are set decides which screen follows.
 */
package com.weldeza.stepcount.splash

import com.weldeza.bridge.paster.PasteManager
import com.weldeza.stepcount.ads.helper.AdLoadHelper
import app.navigation.AdEventListener
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.obmevex.AnimatedProgressBar
import app.obmevex.SplashAnimActivity
import com.weldeza.stepcount.tools.postDelayed
import core.app.base.AppScopes
import app.cache4.EventReporter
import app.tracker.support.UsageTracker
import app.camera.config.CameraLauncher
import app.init.registry.ServiceLocator
import app.init.registry.ServiceRegistry
import core.app.base.preload.PreloadService
import core.app.base.session.AgreementProvider
import core.app.ui.check.SplashGate
import app.init.cloud.CloudSettings
import app.ui.host.SecureActivity
import app.tracker.support.ActivityTracker
import core.app.ui.splash.ApplicationHolder
import app.tracker.support.LayoutIds
import app.tracker.support.OnStateListener
import app.tracker.support.SettingsHolder
import app.tracker.support.ViewIds
import core.app.ui.splash.cloud.CloudState
import core.app.ui.splash.dialog.AdLoader
import app.main.ui.dialogs.consent.ConsentDialog
import app.tracker.core.support.consent.Adapter as PrivacyDialog
import app.kv.store.KvStore
import app.tracker.support.util.StringDecoder
import core.permission.request.PermissionCallback
import core.permission.request.PermissionChecker2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.cloud.state.WpCloud
import sdk.wp.main.SdkConfig
import app.core.AppSdk

open class BaseSplashAct : SecureActivity() {
    companion object {
        private val EXTRA_SOURCE = StringDecoder.decode("")
    }

    /**
     * Reported with the first event in bindViews, so onCreate derives it from the agreement state
     * before bindViews runs.
     */
    private var sourceTag =  StringDecoder.decode("")

    /**
     * Checked by onProgressEnd before preloading and the ad, and picks the status string of the
     * dialog-time event in navigateNext.
     */
    private var finished = false

    /**
     * Written by the polling coroutine and read on the main thread. It starts true, which keeps
     * checkReady from requesting permissions, and in navigateNext it chooses the dialog class over
     * the activity class.
     */
    @Volatile
    private var canSkipWait = true
    private var pendingExit = false

    /**
     * Guard for proceedOnce, so the permission callbacks reach finishSplash at most once.
     */
    @Volatile
    private var progressShown = false
    /**
     * Set once permissions are settled or not needed; until then the cloud coroutine holds back
     * its call to onAgreed.
     */
    private var canProceed = false
    private var firstLaunch = false
    private var permissionsRequested = false
    private var skipView: TextView? = null
    private var splashGroup: Group? = null
    private var contentGroup: Group? = null
    private var progressBar: AnimatedProgressBar? = null
    /**
     * Base time for the cost values in the cloud events.
     */
    private var startTime: Long = 0
    private var dialogStartTime: Long = 0
    /**
     * How long waitWPCloud polls; the progress bar runs 1000 ms longer. checkReady overwrites the
     * 8000 default before either uses it.
     */
    private var timeoutMillis: Long = 8000

    /**
     * Read by the polling loop: while it is false and shouldWaitCloud holds, the loop may call
     * onAgreed early.
     */
    @Volatile
    private var cloudReady = false
    /**
     * Guard that makes startCloudInit start the preload service only once.
     */
    private var navigating = false

    private var adListener: OnStateListener? = null
    private var tracker: ActivityTracker? = null

    // Cache for findCachedView
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Back presses are swallowed here and in both key handlers, so the back key never leaves the
     * splash.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before the layout is set and again in onWindowFocusChanged, because the
        // non-sticky immersive flags are cleared once the user brings the system bars back.
        setFullscreen()

        tracker = ActivityTracker(this)

        // First launch flag
        firstLaunch = KvStore.getBoolean(StringDecoder.decode(""), true)
        if (firstLaunch) {
            KvStore.putBoolean(StringDecoder.decode(""), false)
        }

        // Render splash UI
        setContentView(LayoutIds.splash)

        sourceTag = if (AgreementProvider.get().isAgreed()) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }

        bindViews()

        // ApplicationHolder becomes ready through setFlag(true) after consent, so on later
        // launches the privacy dialog is skipped and the flow goes straight to checkReady.
        if (ApplicationHolder.isReady()) {
            checkReady(true)
        } else {
            showPrivacyDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Teardown releases the tracker, empties the ad container, clears the agreement flag and
        // clears the preload service.
        tracker?.release()

        (findCachedView(ViewIds.adContainer) as FrameLayout?)?.removeAllViews()

        AgreementProvider.get().setAgreed(false)
        ServiceRegistry.get(PreloadService::class.java).clear()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Same rule as in onCreate, recomputed because the agreement state may have changed while
        // the activity was alive.
        sourceTag = if (AgreementProvider.get().isAgreed()) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing the bar with the activity keeps its timer from running out while the splash is
        // in the background.
        progressBar?.pause()
    }

    override fun onResume() {
        super.onResume()
        progressBar?.resume()
    }

    override fun onStop() {
        super.onStop()
        // Reports the stop together with a stored flag that reads as true when missing, and the
        // current agreement state.
        tracker?.trackStop(
            KvStore.getBoolean(
                StringDecoder.decode(""),
                true
            ),
            AgreementProvider.get().isAgreed()
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            setFullscreen()
        }
    }

    /**
     * Only non-null lookups are cached, so a missing id is looked up again on each call; bindViews
     * uses findViewById directly and doesn't fill this cache.
     */
    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    private fun setFullscreen() {
        // Fullscreen with hidden navigation
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    /**
     * Reports the open event with sourceTag, binds the views, prepares the ad listener and wires
     * the skip button.
     */
    private fun bindViews() {
        EventReporter.report(
            StringDecoder.decode(""),
            code = sourceTag
        )

        splashGroup = findViewById(ViewIds.splashGroup)
        contentGroup = findViewById(ViewIds.contentGroup)
        progressBar = findViewById(ViewIds.progressBar)
        skipView = findViewById(ViewIds.skipView)
        val adContainer = findViewById<FrameLayout>(ViewIds.adContainer)
        // The splash ad: with the app's ads on, it plays in the ad container and the splash moves on once it is gone.
        if (PasteManager.INSTANCE.isShowAd()) {
            // adListener stays null when ads are off; showAd then calls navigateNext instead.
            adListener = OnStateListener {
                AdLoadHelper.loadAd(this, SPLASH_AD_UNIT, adContainer, true, false, 0, object : AdEventListener() {
                    override fun onEvent(event: String, message: String) = navigateNext()
                    override fun onFail() = navigateNext()
                    override fun onClose() = navigateNext()
                })
            }
        }

        // Skip button ends the progress right away, so the splash moves on as when the progress runs out
        skipView?.setOnClickListener {
            progressBar?.animator?.end()
        }
    }

    /**
     * Polls the cloud state every 500 ms for up to [delayMillis] and returns whether the cloud check passed.
     */
    private suspend fun waitWPCloud(delayMillis: Long): Boolean {
        // result starts true and is refreshed from UsageTracker on each pass, so a timeout returns
        // whether tracking is enabled. The loop exits early once that turns false. Example:
        // delayMillis 1200 polls at 0, 500 and 1000 ms (remaining 700, then 200, then -300) and
        // then stops.
        var result = true
        val loopInterval = 500L
        withContext(Dispatchers.Default) {
            var remaining = delayMillis
            while (true) {
                if (!result || remaining <= 0L) return@withContext

                result = ServiceLocator.get(UsageTracker::class.java).isEnabled()
                val state = WpCloud.getState()
                // States 0 and 1 are final: the result becomes whether the state is 1, CloudState
                // is marked loaded, and a timed event with the cost since startTime is sent.
                if (state == 0 || state == 1) {
                    result = state == 1
                    CloudState.loaded = true

                    val statusStr = StringDecoder.decode(if (firstLaunch) "" else "")
                    val cost = System.currentTimeMillis() - startTime
                    EventReporter.reportTimed(
                        StringDecoder.decode(""),
                        status = state.toString(),
                        src = statusStr,
                        stage = StringDecoder.decode(""),
                        cost = cost
                    )
                    return@withContext
                }
                delay(loopInterval)

                remaining -= loopInterval
                // Early hand-off: once 5000 ms or less remain, onAgreed may run on the main thread
                // before the cloud answers. With the 8000 default this is first possible after six
                // passes, at remaining 5000.
                if (remaining <= 5000L && !cloudReady && shouldWaitCloud()) {
                    withContext(Dispatchers.Main) {
                        if (canProceed) {
                            onAgreed(pendingExit && canSkipWait)
                        }
                    }
                }
            }
        }
        return result
    }

    private fun checkReady(skipDialog: Boolean = false) {

        // Observers get stage 0 here and stage 1 once the cloud stage is done, in either branch
        // below.
        AdLoader.notifyObservers(0)


        onBeforeNavigate()

        val dialogEnabled = ServiceLocator.get(UsageTracker::class.java).isEnabled()
        startTime = System.currentTimeMillis()
        // With shouldWaitCloud the poll lasts 5000 ms; otherwise CloudSettings supplies the delay.
        timeoutMillis = if (shouldWaitCloud()) 5000L else CloudSettings.INSTANCE.getRetryDelay()

        if (firstLaunch) {
            EventReporter.report(
                StringDecoder.decode(""),
                delay = timeoutMillis
            )
            EventReporter.report(
                StringDecoder.decode(""),
                delay = timeoutMillis
            )
        }

        // With usage tracking enabled, the cloud wait runs in a named app scope, so it isn't tied
        // to this activity's lifecycle.
        if (dialogEnabled) {
            recordDialogStart()

            AppScopes.named(StringDecoder.decode("")).launch {
                canSkipWait = waitWPCloud(timeoutMillis)
                // A passed cloud check still ends in the "don't skip" path when allowSkip holds.
                if (canSkipWait && allowSkip()) {
                    canSkipWait = false
                }

                val cost = System.currentTimeMillis() - startTime
                // The timeout event is sent only when no final cloud state was seen.
                if (CloudState.loaded != true) {
                    EventReporter.reportTimed(
                        StringDecoder.decode(""),
                        src = StringDecoder.decode(if (firstLaunch) "" else ""),
                        stage = StringDecoder.decode(""),
                        cost = cost
                    )
                }
                ServiceRegistry.get(PreloadService::class.java).onCloudReady()

                withContext(Dispatchers.Main) {
                    // agreed is set on the main thread, where finishSplash reads it.
                    agreed = true
                    // When not skipping, a flag is stored and observers learn of stage 1.
                    if (!canSkipWait) {
                        KvStore.putBoolean(StringDecoder.decode("ElY7ZxBAHV4LVic="), true)
                        AdLoader.notifyObservers(1)
                    }
                    // Without canProceed, onAgreed runs later through finishSplash, which sees
                    // agreed.
                    if (canProceed) {
                        onAgreed(pendingExit && canSkipWait)
                    }
                }
            }
        } else {
            KvStore.putBoolean(StringDecoder.decode(""), true)
            EventReporter.reportTimed(
                StringDecoder.decode(""),
                reason = StringDecoder.decode(""),
                stage = StringDecoder.decode("")
            )
            // dialogEnabled is false on this branch, so canSkipWait becomes false and the
            // permission request below becomes possible.
            canSkipWait = dialogEnabled
            agreed = true
            AdLoader.notifyObservers(1)
        }

        // Continue with the permission flow
        if (SdkConfig.isPermissionRequired() && !canSkipWait) {
            requestPermissions()
        } else {
            canProceed = true
            finishSplash()
        }
    }

    private fun recordDialogStart() {
    }

    /**
     * Runs the finish step only once.
     */
    @Synchronized
    private fun proceedOnce() {
        // The @Synchronized guard and the flag keep a granted and a denied callback from both
        // finishing the splash; checkReady's direct call to finishSplash bypasses this guard.
        if (progressShown) return
        progressShown = true
        finishSplash()
    }

    private fun finishSplash() {
        // onAgreed runs before the bar starts, and only after the cloud stage has set agreed.
        if (agreed) {
            onAgreed()
        }
        showProgress()
    }

    /**
     * Redirect to next screen.
     */
    private fun navigateNext() {

        // An already agreed session just closes the splash without starting another screen.
        if (AgreementProvider.get().isAgreed()) {
            finish()
            return
        }

        // The dialog time is measured from dialogStartTime and reported only on the non-skip path.
        if (!canSkipWait) {
            val dialogActualTime = System.currentTimeMillis() - dialogStartTime
            EventReporter.reportTimed(
                StringDecoder.decode(""),
                status = StringDecoder.decode(if (finished) "" else ""),
                stage = StringDecoder.decode(""),
                cost = dialogActualTime
            )
        }

        val intent = Intent()
        // Skipping opens the dialog class from ServiceLocator. Otherwise the CameraLauncher
        // activity opens, or SplashAnimActivity when that launcher is disabled.
        val target = if (canSkipWait) {
            ServiceLocator.get(CameraLauncher::class.java).getDialogClass()
        } else {
            if (!ServiceRegistry.get(CameraLauncher::class.java).isEnabled()) SplashAnimActivity::class.java
            else ServiceRegistry.get(CameraLauncher::class.java).getActivityClass()
        }
        // The component is resolved inside this app's package.
        val cn = ComponentName(packageName, target.name)
        intent.component = cn

        // If nothing resolves, the splash neither starts a screen nor finishes.
        val canResolve = intent.resolveActivity(packageManager) != null
        if (canResolve) {
            startActivity(intent)
            finish()
        }
    }


    private fun startCloudInit() {
        // Start preloading once, only when not skipping and not agreed yet
        if (!navigating && !canSkipWait && !AgreementProvider.get().isAgreed()) {
            navigating = true
            // The preload service is driven through start, init and load in that order.
            ServiceRegistry.get(PreloadService::class.java).start()
            ServiceRegistry.get(PreloadService::class.java).init()
            ServiceRegistry.get(PreloadService::class.java).load()
        }
    }


    private fun onProgressEnd() {
        // The end callback can arrive before the bar is full, so anything below 100 is ignored.
        if ((progressBar?.progress ?: 0) < 100) return
        progressBar?.stop()
        if (!finished) {
            if (!permissionsRequested) {
                // Preloading starts before the ad, so it can overlap the ad display.
                startCloudInit()
            }
            showAd()
        }
    }

    /**
     * Subclasses may supply another listener; null sends showAd straight to navigateNext.
     */
    open fun getAdLoader(): OnStateListener? = adListener

    open fun onBeforeNavigate() {
        // Hook for subclasses to do pre-navigation tasks
    }

    private fun requestPermissions() {

        // A stored skip, written after an earlier denial, means later launches don't ask again.
        if (SettingsHolder.isSkipped()) {
            canProceed = true
            proceedOnce()
            return
        }

        val permissionHelper: PermissionChecker2 = PermissionChecker2.with(this)

        // API 28 is Android 9; on it and below, two manufacturers get an extra permission.
        if (Build.VERSION.SDK_INT <= 28) {
            if (isVendorA() || isVendorB()) {
                permissionHelper.permission(StringDecoder.decode(""))
                permissionHelper.permissions(*arrayOf<Array<String>>())
            } else {
                permissionHelper.permissions(*arrayOf<Array<String>>())
            }
        } else {
            permissionHelper.permissions(*arrayOf<Array<String>>())
        }

        // Grant and denial both let the splash continue; a denial also stores the skip.
        permissionHelper.request(object : PermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                canProceed = true
                proceedOnce()
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                SettingsHolder.setSkipped()
                canProceed = true
                proceedOnce()
            }
        })
    }

    // Hooks of the launcher splash: it may act on a timeout and decide whether the agreement is due.
    open fun onTimeout() {
    }

    /**
     * Default hooks for subclasses: no agreement prompt, no cloud wait, no skip.
     */
    open fun shouldShowAgreement(): Boolean = false

    fun maybeFirstLaunch(): Boolean = firstLaunch

    open fun shouldWaitCloud(): Boolean {
        return false
    }

    open fun allowSkip(): Boolean {
        return false
    }

    /**
     * Set when the cloud stage finishes; finishSplash calls onAgreed only after that.
     */
    private var agreed = false
    private fun onAgreed(changed: Boolean = false) {
    }

    private fun showAd() {
        if (getAdLoader() != null) {
            // The listener gets canSkipWait; its ad callbacks all end in navigateNext.
            getAdLoader()?.onState(canSkipWait)
        } else {
            navigateNext()
        }
    }

    private fun showProgress() {

        splashGroup?.visibility = View.VISIBLE

        // When SplashGate refuses, the content group comes back after 5000 ms and the bar runs
        // without an end callback, so the bar never moves the splash on.
        if (!SplashGate.canStart(this)) {
            // Show the content group again after a delay
            postDelayed(5000L) { contentGroup?.visibility = View.VISIBLE }

            if (progressBar != null) {
                progressBar!!.start(timeoutMillis + 1000L, null)
            }
            return
        }

        if (contentGroup != null) {
            contentGroup!!.visibility = View.GONE
        }


        if (tracker != null) {
            tracker!!.onHidden()
        }

        EventReporter.report(StringDecoder.decode(""))

        // The bar runs one second past the poll. Example: timeoutMillis 5000 gives a 6000 ms bar,
        // and onProgressEnd fires when it fills or the skip button ends it.
        progressBar?.start(timeoutMillis + 1000L) { onProgressEnd() }
    }

    private fun showPrivacyDialog() {
        // Accepting marks the holder ready and runs checkReady before AppSdk.init. Declining opens
        // a second consent dialog, and declining that too resets the agreement, stops the SDK and
        // finishes the splash.
        val dialog = PrivacyDialog(this) { agreed: Boolean ->
            if (agreed) {
                ApplicationHolder.setFlag(true)
                checkReady()
                AppSdk.init()
                EventReporter.reportConsent(StringDecoder.decode(""))
                EventReporter.reportConsent(
                    StringDecoder.decode(""),
                    page = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    src = StringDecoder.decode("")
                )
            } else {
                EventReporter.reportConsent(StringDecoder.decode(""))
                ConsentDialog(this) { retryAgreed: Boolean ->
                    if (retryAgreed) {
                        ApplicationHolder.setFlag(true)
                        checkReady()
                        AppSdk.init()
                        EventReporter.reportConsent(StringDecoder.decode(""))
                        EventReporter.reportConsent(
                            StringDecoder.decode(""),
                            page = StringDecoder.decode(""),
                            action = StringDecoder.decode(""),
                            src = StringDecoder.decode("")
                        )
                    } else {
                        ApplicationHolder.setFlag(false)
                        AgreementProvider.get().reset()
                        AppSdk.stop()
                        finish()
                        EventReporter.reportConsent(StringDecoder.decode(""))
                        EventReporter.reportConsent(
                            StringDecoder.decode(""),
                            page = StringDecoder.decode(""),
                            action = StringDecoder.decode(""),
                            src = StringDecoder.decode("")
                        )
                    }
                }.show()
                EventReporter.report(StringDecoder.decode(""))
            }
        }


        dialog.show()
        // The SDK starts as soon as the dialog is on screen, before the user answers.
        AppSdk.start()
        EventReporter.report(StringDecoder.decode(""))
    }


    private fun isVendorA(): Boolean {
        // Lowercasing the manufacturer makes the comparison case-insensitive.
        val mfr = Build.MANUFACTURER.lowercase()
        return (mfr == StringDecoder.decode(""))
    }

    private fun isVendorB(): Boolean {
        val mfr = Build.MANUFACTURER.lowercase()
        return (mfr == StringDecoder.decode(""))
    }

    /**
     * True when the manufacturer matches either of two names.
     */
    private fun hasRestrictedManufacturer(): Boolean {
        val mfr = Build.MANUFACTURER.lowercase()
        return mfr == StringDecoder.decode("") || mfr == StringDecoder.decode("")
    }
}

// The splash ad's unit in the app's ad-unit config (PasteManager.getAdIds).
private const val SPLASH_AD_UNIT = "splash"
