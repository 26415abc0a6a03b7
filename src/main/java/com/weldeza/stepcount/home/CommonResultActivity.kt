/*
 * Turns a captured camera frame into a result screen, either by running on-device detection and
 * drawing numbered boxes onto a copy of the frame, or by fetching a result off the main thread and
 * passing it on as text. initData drives both paths: it reads the shared CameraState and the
 * launching intent, logs an entry event, shows loading, then picks a path by the result page type.
 * Subclasses supply the layout and override the empty display hooks, while onResultReady marks the
 * end of each path that completes. saveBitmapWithPermission stores a bitmap only after the
 * permission request is granted.
 */
package com.weldeza.stepcount.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import core.permission.request.PermissionCallback as Adapter
import core.permission.request.PermissionChecker2 as BarcodeResult2
import app.sdk.base.EventLogger
import app.camera.config.CameraState
import app.camera.config.ResultLabels
import app.account.api.AccountApi
import app.init.registry.ServiceRegistry
import app.ui.host.SecureActivity as AgreementProvider
import app.core.feature.scan.callback.ScanCallback
import app.image.ImageSaver
import app.net.http.ApiClient
import app.net.http.UrlBuilder
import app.sdk.ui.scan.type.route.ActivityRouter
import app.sdk.ui.scan.type.route.ImageScanner
import app.tracker.support.util.StringDecoder
import app.storage.media.image.ImageStore
import app.storage.media.image.MediaScanHelper
import com.weldeza.bridge.home.CameraConfig
import com.weldeza.stepcount.home.data.AiResult
import java.io.ByteArrayOutputStream
import java.util.Collections
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.AppSdk

/**
 * Base screen for a camera result: draws on-device detection results onto the captured
 * bitmap, or resolves a result URL in the background, and can save a bitmap to storage.
 */
abstract class CommonResultActivity : AgreementProvider() {

    /**
     * Read from the intent on every initData; its result page type chooses the path and the logged
     * label, and its url feeds resultUrl.
     */
    var cameraConfig: CameraConfig? = null
    /**
     * A new instance is created on each initData; its process call runs on-device detection and
     * reports through a ScanCallback.
     */
    var imageSaver: ImageSaver? = null
    /**
     * Read from the intent, with a decoded default when absent, and attached to every event this
     * class logs.
     */
    @JvmField var extraString: String? = null

    /**
     * The content view is set before initData so hooks such as showLoading can reach views from
     * the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId())
        initData()
    }

    /**
     * Subclasses may override any link of this chain; if none does, the layout id is 0.
     */
    open fun layoutResId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = getLayoutId()

    open fun getLayoutId(): Int = 0

    /** Called at the start of initData(). Default no-op. */
    open fun prepare() {}

    /** Called after the detection results have been drawn; logs the result event. */
    open fun onResultShown(overlay: Bitmap?, spriteCount: Int) {
        // Logging is skipped once the activity is finishing or destroyed, but the overlay below is
        // still handed to showResult.
        if (!isFinishing && !isDestroyed) {
            EventLogger.logResult(
                StringDecoder.decode(""),
                extraString,
                cameraConfig?.resultPage?.type?.let { ResultLabels.getLabel(it) },
                timestamp = System.currentTimeMillis()
            )
        }
        if (overlay != null) showResult(overlay, spriteCount)
    }

    /** Called once a result has been handled or has failed. Default no-op. */
    open fun onResultReady() {}

    /** Called with the resolved result text; logs the result event. */
    open fun onTextResult(url: String?) {
        // Same guard as onResultShown; onDataLoaded still receives the url either way.
        if (!isFinishing && !isDestroyed) {
            EventLogger.logResult(
                StringDecoder.decode(""),
                extraString,
                cameraConfig?.resultPage?.type?.let { ResultLabels.getLabel(it) },
                timestamp = System.currentTimeMillis()
            )
        }
        onDataLoaded(url)
    }

    /** Called with the captured bitmap when detection returns no results; shows it without boxes. */
    open fun onBitmapFallback(bitmap: Bitmap) { showResult(bitmap) }

    /** The screens' hooks: the loading state, a picture with its count of boxes, a picture alone, the result JSON (null on failure). */
    open fun showLoading() {}

    open fun showResult(bitmap: Bitmap, count: Int) {}

    open fun showResult(bitmap: Bitmap) {}

    /**
     * Unless overridden, an image is shown through the one-argument showResult hook.
     */
    open fun showImage(bitmap: Bitmap) { showResult(bitmap) }

    open fun onDataLoaded(result: String?) {}

    /** A retry asked for on the screen runs the recognition again. */
    open fun onRetryCount() { retryRecognition() }

    /**
     * Reruns all of initData, so prepare runs again, a fresh ImageSaver is made, the intent is
     * read again and the entry event is logged again.
     */
    fun retryRecognition() { initData() }

    fun saveImage(bitmap: Bitmap) { saveBitmapWithPermission(bitmap) }

    /**
     * Gives an empty string when there is no config, result page or url.
     */
    fun resultUrl(): String = cameraConfig?.resultPage?.url ?: ""

    fun initData() {
        prepare()
        imageSaver = ImageSaver()

        // When a last bitmap exists it is JPEG-encoded at quality 100, the bytes are scanned for
        // text, and both the bitmap and that text are stored back as the current state.
        val last = CameraState.lastBitmap()
        if (last != null) {
            val baos = ByteArrayOutputStream().also { last.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            val bytes = baos.toByteArray()
            val text = ImageScanner.scanBytes(bytes)
            CameraState.setCurrentBitmap(last)
            CameraState.setResultText(text)
        }

        cameraConfig = intent.getSerializableExtra(StringDecoder.decode("")) as? CameraConfig
        extraString = intent.getStringExtra(StringDecoder.decode("")) ?: StringDecoder.decode("")

        EventLogger.logEvent(
            StringDecoder.decode(""),
            extraString,
            resultType = cameraConfig?.resultPage?.type?.let { ResultLabels.getLabel(it) },
            timestamp = System.currentTimeMillis()
        )

        // Loading is shown before the coroutine starts, and the paths that complete end in
        // onResultReady; results arrive on the main thread through lifecycleScope.
        showLoading()
        lifecycleScope.launch {
            if (ActivityRouter.isSupported(cameraConfig?.resultPage?.type)) {
                // With no current bitmap the detection path ends here without calling any hook.
                if (CameraState.currentBitmap() == null) return@launch
                // Exceptions thrown while starting processing end the path through onResultReady.
                runCatching {
                    val bitmap = CameraState.currentBitmap()
                    val processor = imageSaver
                    if (processor != null) {
                        processor.process(bitmap, ActivityRouter.settingFor(cameraConfig?.resultPage?.type), object : ScanCallback {
                            override fun onStart() {}
                            override fun onResult(result: ArrayList<AiResult>?) {
                                // A null result shows a message, ends the result, then falls back
                                // to the last bitmap, if any, shown without boxes.
                                if (result == null) {
                                    MediaScanHelper.showMessage(AppSdk.getContext(), StringDecoder.decode("nKj83/C0p5z91NK+nJfz0M2WrYT12+2Pn5DC3uaWpYXo1PmknIr03MWTp73c1O6enKPK3daKp4Lt1PODnK3J3eKNpbH+2sW1kZzX"))
                                    onResultReady()
                                    val fallback = CameraState.lastBitmap()
                                    if (fallback != null) onBitmapFallback(fallback)
                                    return
                                }
                                // Canvas needs a mutable bitmap, so the boxes are drawn on an
                                // ARGB_8888 copy and the stored bitmap stays unmarked.
                                val drawable = CameraState.currentBitmap()?.copy(Bitmap.Config.ARGB_8888, true)
                                drawResults(drawable, result, StringDecoder.decode("WlUkCElVJA=="), 0)
                                onResultShown(drawable, result.size)
                                onResultReady()
                            }
                        })
                    }
                }.onFailure { onResultReady() }
                return@launch
            }

            // Fallback path for types the router does not support: the recognize call runs on the
            // IO dispatcher, and a non-empty answer is reported before the result is built.
            val safeUrl = withContext(Dispatchers.IO) {
                ApiClient.recognize(ApiClient.endpoint(), ApiClient.cachedText())
            }
            if (!safeUrl.isNullOrEmpty()) ApiClient.report(safeUrl)
            val resultTo = withContext(Dispatchers.IO) {
                UrlBuilder.build(ApiClient.defaultConfig(), CameraState.pendingBitmap(), resultUrl())
            }
            onTextResult(resultTo)
            onResultReady()
        }
    }

    /**
     * The bitmap is saved only in onGranted; a null bitmap saves nothing.
     */
    fun saveBitmapWithPermission(bitmap: Bitmap?) {
        val permChecker = BarcodeResult2.with(this)
        permChecker.permissions(*emptyArray<Array<String>>())
        permChecker.request(object : Adapter {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                bitmap?.let { bmp ->
                    runCatching {
                        // The display name is the current time in milliseconds, an underscore,
                        // then a random double below 100.
                        val displayName = "${System.currentTimeMillis()}_${Math.random() * 100}"
                        // Any exception from saving or scanning is swallowed by runCatching, so a
                        // failed save shows nothing.
                        val uri = ImageStore.saveBitmap(bmp, AppSdk.getContext(), displayName, null, 75)
                        ServiceRegistry.get(AccountApi::class.java).scanFile(AppSdk.getContext(), uri.toString())
                    }
                }
            }

            override fun onDenied(ps: MutableList<String>, deDoNothing: Boolean) {
                MediaScanHelper.showMessage(this@CommonResultActivity, StringDecoder.decode("nYzf3dSrp6PH1Mu/kK/C0N+ypLrR1tK0n7fN0PeEp7fv1u+gnLHq3uSwq6Hp"))
            }
        })
    }

    /**
     * Draws each result, sorted top to bottom, as a translucent fill, an outline and its
     * 1-based number. paintStyle 0 draws ovals, any other value rectangles.
     */
    fun drawResults(
        bitmap: Bitmap?,
        spriteDatas: ArrayList<AiResult>,
        color: String,
        paintStyle: Int
    ) {
        // Sorting by top fixes the numbering order; the difference is truncated to Int, so tops
        // less than one pixel apart, such as 10.0 and 10.6, compare as equal and keep their list
        // order.
        Collections.sort(spriteDatas, Comparator { left, right ->
            (left.rect.top - right.rect.top).toInt()
        })
        // The bitmap must be non-null and mutable, or this throws.
        val canvas = Canvas(bitmap!!)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE

        // Any alpha in the colour string is dropped: the outline uses alpha 255 and the fill alpha
        // 100, so "#FF0000" gives a fill of argb(100, 255, 0, 0).
        val colorInt = Color.parseColor(color)
        val spriteColor = Color.argb(255, Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt))
        val backgroundColor = Color.argb(100, Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt))

        // Text size is the mean of half of each box's shorter side; boxes 40x60 and 100x80 give
        // halves 20 and 40, so the text size is 30.
        var totalMinSide = 0f
        spriteDatas.forEach { totalMinSide += 0.5f * min(it.rect.width(), it.rect.height()) }
        val avgMinSide = totalMinSide / spriteDatas.size

        // Each box is filled first, then outlined at a 2px stroke, so the outline stays visible
        // above the translucent fill.
        spriteDatas.forEachIndexed { index, sprite ->
            val rectF = sprite.rect
            paint.style = Paint.Style.FILL
            paint.color = backgroundColor
            if (paintStyle == 0) canvas.drawOval(rectF, paint) else canvas.drawRect(rectF, paint)

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 2.0f
            paint.color = spriteColor
            if (paintStyle == 0) canvas.drawOval(rectF, paint) else canvas.drawRect(rectF, paint)

            paint.textSize = avgMinSide
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE
            val text = (index + 1).toString()
            val textWidth = paint.measureText(text)
            // The text is centred horizontally, and the baseline is set so the glyphs sit mid-box,
            // since ascent is negative; with top 0, height 60, ascent -22 and descent 6, the
            // baseline is (60 - 6 + 22) / 2 = 38.
            canvas.drawText(
                text,
                rectF.left + (rectF.width() - textWidth) / 2.0f,
                rectF.top + (rectF.height() - paint.descent() - paint.ascent()) / 2.0f,
                paint
            )
        }
    }
}
