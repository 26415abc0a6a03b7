/*
 * Runs a camera screen that shows a live viewfinder, takes photos and, in QR mode, scans codes.
 * onCreateView reads the config and output directory from the arguments, and onViewCreated sets up
 * the controls and the one-time guide dialog. onPermissionGranted waits for the viewfinder to be
 * laid out, then setUpCamera gets the ProcessCameraProvider, builds the preview, capture and
 * analysis use cases with one aspect ratio and rotation, and binds them to the view lifecycle. A
 * captured photo or a picked gallery image goes to CropActivity with request code 10000, and the
 * newest stored picture fills the thumbnail. In QR mode the first decoded value goes to
 * AgreementProvider and the screen switches to ClipboardActivity.
 */
package com.weldeza.stepcount.home.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.extensions.ExtensionMode
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import coil.request.ImageRequest
import com.weldeza.bridge.home.CameraConfig
import com.weldeza.stepcount.home.PhotoGuideDialog
import app.obmevex.ClipboardActivity
import app.obmevex.CropActivity
import com.base.scan.result.AgreementProvider
import com.base.core.camera.R
import com.base.core.camera.concurrent.executor
import com.base.core.camera.media.HandlerExecutor
import com.base.core.camera.media.analyzer.QrCodeAnalyzer
import com.base.core.camera.storage.prefs.CacheKey
import com.base.core.ui.showToast
import app.tracker.support.util.StringDecoder
import app.core.AppSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ExecutionException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Implements the camera operations including:
 * - Viewfinder
 * - Photo taking
 * - Image analysis
 */
class CameraFragment : BaseCameraFragment() {
    companion object {
        @JvmField
        val ARG_CONFIG: String = StringDecoder.decode("")
        @JvmField
        val ARG_OUTPUT_DIRECTORY: String = StringDecoder.decode("")
        /**
         * Puts the config, which is Serializable, and the output directory into the arguments so
         * they survive fragment recreation; onCreateView reads them back with the same two keys.
         */
        fun newInstance(config: CameraConfig, outputDirectory: String): Fragment = CameraFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_CONFIG, config)
                putString(ARG_OUTPUT_DIRECTORY, outputDirectory)
            }
        }
    }

    /**
     * Null when the argument is missing or is not a CameraConfig; then onViewCreated skips the
     * layout toggle, and setUpCamera treats the screen as not being in QR mode.
     */
    private var cameraConfig: CameraConfig? = null
    private var outputDirectory: String? = null
    /**
     * Set in onViewCreated from R.id.preview_view; setUpCamera returns early while it is null.
     */
    var previewView: PreviewView? = null
    private var thumbnailView: ImageView? = null
    var guideButton: ImageView? = null

    /**
     * Lazy, so the service is fetched through requireContext on first use; it must not be touched
     * before the fragment is attached.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(StringDecoder.decode("")) as DisplayManager
    }

    /**
     * Stays -1 until onPermissionGranted stores the viewfinder's display id; displayListener
     * compares incoming ids against this value.
     */
    private var displayId: Int = -1
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * The provider and use cases below are filled in by setUpCamera; camera is what
     * bindToLifecycle returns, and torch calls are skipped while it is null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null
    /**
     * Flipped before enableTorch is called, so it holds the requested state, not a state the
     * camera has confirmed.
     */
    private var torchEnabled = false
    private var useExtensions = false
    /**
     * When non-null, bindCamera uses it instead of cameraSelector; it is set only by
     * setUpExtensions when useExtensions is true.
     */
    private var extensionCameraSelector: CameraSelector? = null

    /**
     * Updates the target rotation of the use cases when the display they are shown on changes.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit

        // Reacts only to the display that shows the viewfinder, and sets the new rotation on all
        // three use cases so saved photos and analysis frames follow the screen without a rebind;
        // once the view is gone it returns Unit.
        @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
        override fun onDisplayChanged(displayId: Int) = view?.let { view ->
            if (displayId == this@CameraFragment.displayId) {
                preview?.setTargetRotation(view.display.rotation)
                imageCapture?.targetRotation = view.display.rotation
                imageAnalysis?.targetRotation = view.display.rotation
            }
        } ?: Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The safe cast yields null instead of throwing when the stored value has another type.
        cameraConfig = arguments?.getSerializable(ARG_CONFIG) as? CameraConfig
        outputDirectory = arguments?.getString(ARG_OUTPUT_DIRECTORY, StringDecoder.decode(""))
        return inflater.inflate(R.layout.camera, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration made in onViewCreated, so the listener does not outlive the
        // view it reads rotation from.
        displayManager.unregisterDisplayListener(displayListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10001 is the request code sent by openGallery; a picked image is forwarded to cropping
        // with the same request code, 10000, that savePicture uses after a capture. If the result
        // carries no data, the Uri extra is null.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            val selectedPhotoUri: Uri? = data?.data
            val cropIntent = Intent(context, CropActivity::class.java)
            cropIntent.putExtra(StringDecoder.decode(""), selectedPhotoUri)
            cropIntent.putExtra(StringDecoder.decode(""), cameraConfig)
            cropIntent.putExtra(ARG_OUTPUT_DIRECTORY, outputDirectory)
            startActivityForResult(cropIntent, 10000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPhotoGuide()
        val config = cameraConfig
        if (config != null) {
            // QR mode hides the capture controls and shows the scan overlay; any other mode only
            // hides the scan overlay.
            if (config.isScanQrCodeMode) {
                view.findViewById<View>(R.id.capture_layout)!!.visibility = View.GONE
                view.findViewById<View>(R.id.scan_layout)!!.visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.scan_layout)!!.visibility = View.GONE
            }
        }
        // Track display changes to keep the target rotation up to date
        displayManager.registerDisplayListener(displayListener, null)
        previewView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                displayManager.registerDisplayListener(displayListener, null)
            }

            override fun onViewAttachedToWindow(v: View) {
                displayManager.unregisterDisplayListener(displayListener)
            }
        })
        // These lookups fill the fields that later code depends on: setUpCamera returns early
        // without previewView, and loadThumbnail does nothing without thumbnailView.
        previewView = view.findViewById(R.id.preview_view)
        thumbnailView = view.findViewById(R.id.iv_thumbnail)
        guideButton = view.findViewById(R.id.iv_guide)
        // The thumbnail and the guide icon both open the gallery picker.
        thumbnailView?.setOnClickListener {
            openGallery()
        }
        guideButton?.setOnClickListener {
            openGallery()
        }
        // set title
        view.findViewById<TextView>(R.id.tv_title)!!.text = cameraConfig?.title;
        // close button event
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            activity?.finish()
        }
        // torch
        view.findViewById<View>(R.id.iv_torch)!!.setOnClickListener {
            // The torch and flash buttons share torchEnabled, so either button reverses the state
            // the other one set.
            torchEnabled = !torchEnabled
            camera?.cameraControl?.enableTorch(torchEnabled)
        }
        // flash
        view.findViewById<View>(R.id.iv_flash)!!.setOnClickListener {
            torchEnabled = !torchEnabled
            camera?.cameraControl?.enableTorch(torchEnabled)
        }
        // 拍照按钮
        view.findViewById<ImageButton>(R.id.btn_take_picture)!!.setOnClickListener {
            takePicture()
        }
    }

    /**
     * savePicture does not suspend; the launch only puts the call on the main dispatcher, and
     * CameraX finishes the capture later through its callback.
     */
    private fun takePicture() = lifecycleScope.launch(Dispatchers.Main) {
        savePicture()
    }

    override fun onPermissionGranted() {
        // post defers the work until the viewfinder is laid out, so display is set when its id
        // and, later, its metrics and rotation are read. The thumbnail query then runs on the IO
        // dispatcher.
        view?.findViewById<PreviewView>(R.id.preview_view)?.let { viewFinder ->
            viewFinder.post {
                displayId = viewFinder.display.displayId
                setUpCamera()
                // load thumbnail
                lifecycleScope.launch(Dispatchers.IO) {
                    setLastPictureThumbnail()
                }
            }
        }
    }

    /**
     * The ratio is taken from the longer side over the shorter one, so orientation does not
     * matter, and the closer of 4:3 and 16:9 wins, with ties going to 4:3. Example: 1080x2340
     * gives 2.167, which is 0.833 from 1.333 and 0.389 from 1.778, so 16:9; 1536x2048 gives 1.333,
     * so 4:3. If one side is 0 the ratio is infinite, both differences are infinite and the
     * comparison yields 4:3; if both sides are 0 the ratio is NaN and yields 16:9.
     */
    private fun calculateAspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    /**
     * Queues an asynchronous Coil load into thumbnailView. On error it queues one more plain
     * request with no listener, so a second failure ends there instead of retrying in a loop. It
     * is called both from the IO dispatcher and from the capture callback.
     */
    private fun loadThumbnail(uri: Uri?) {
        thumbnailView?.let {
            it.context.imageLoader.enqueue(ImageRequest.Builder(it.context)
                .data(uri)
                .target(it)
                .transformations()
                .listener(object : ImageRequest.Listener {
                    override fun onError(request: ImageRequest, throwable: Throwable) {
                        super.onError(request, throwable)
                        thumbnailView?.let {
                            it.context.imageLoader.enqueue(ImageRequest.Builder(it.context)
                                .data(uri)
                                .target(it)
                                .transformations()
                                .build())
                        }
                    }
                })
                .build())
        }
    }

    /**
     * Analysis runs on its own HandlerThread looper, so decoding frames stays off the main thread.
     */
    private fun setQRCodeAnalyzer(imageAnalysis: ImageAnalysis) {
        val handlerThread = HandlerThread(StringDecoder.decode(""))
        handlerThread.start()
        // Setting image analysis use case
        imageAnalysis.setAnalyzer(
                HandlerExecutor(Handler(handlerThread.looper)),
                QrCodeAnalyzer { barcodes, width: Int, height: Int ->
                    // One code opens one result page: once the page is leaving, later frames are dropped
                    if (barcodes.isNotEmpty() && activity?.isFinishing == false) {
                        // A code whose raw value is null is stored as an empty string.
                        AgreementProvider.setScanResult(barcodes.first().rawValue ?: "")
                        // After the fragment detaches, context is null, so nothing is started and
                        // the activity is not finished.
                        context?.let {
                            startActivity(Intent(it, ClipboardActivity::class.java))
                            activity?.finish()
                        }
                    }
                })
    }

    /** Binds preview, capture and analysis use cases to the view lifecycle */
    private fun bindCamera(cameraProvider: ProcessCameraProvider, previewView: PreviewView) {
        // Binds to viewLifecycleOwner, so CameraX stops the use cases when the fragment's view is
        // destroyed. The extension-enabled selector takes priority when it is set. The surface
        // provider is attached only after a successful bind.
        cameraProvider.apply {
            try {
                // Bind use cases to camera
                camera = bindToLifecycle(viewLifecycleOwner, extensionCameraSelector
                    ?: cameraSelector, preview, imageCapture, imageAnalysis)
                // Attach the viewfinder's surface provider to preview use case
                preview?.setSurfaceProvider(previewView.surfaceProvider)
            } catch (exc: Exception) {
            }
        }
    }

    private fun CameraFragment.openGallery() {
        val intent = Intent(StringDecoder.decode(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Uses request code 10001, which onActivityResult checks before starting the crop.
        startActivityForResult(intent, 10001)
    }

    private fun setUpCamera() {
        // The local copy gives the listener a non-null viewfinder; without one, no camera setup is
        // attempted.
        val previewView = previewView ?: return
        // initialize future CameraProvider
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // check if camera initialization is successful
        cameraProviderFuture.addListener({
            try {
                // The listener fires only after the future completes, so get() returns at once; if
                // initialization failed, a toast is shown and setup stops before any use case is
                // built.
                cameraProvider = cameraProviderFuture.get()
            } catch (e: InterruptedException) {
                requireContext().showToast(StringDecoder.decode(""))
                return@addListener
            } catch (e: ExecutionException) {
                requireContext().showToast(StringDecoder.decode(""))
                return@addListener
            }
            // retrieve display metrics
            val metrics = DisplayMetrics().also { previewView.display.getRealMetrics(it) }
            // calculate aspect ratio for current screen
            val aspectRatio = calculateAspectRatio(metrics.widthPixels, metrics.heightPixels)
            val rotation = previewView.display.rotation
            // The field is re-read into a local, non-null value for the calls below.
            val cameraProvider = cameraProvider ?: return@addListener
            // create preview use case
            preview = Preview.Builder()
                    .setTargetAspectRatio(aspectRatio)
                    .setTargetRotation(rotation)
                    .build()

            // create photo use case
            imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setFlashMode(ImageCapture.FLASH_MODE_OFF)
                    .setTargetAspectRatio(aspectRatio)
                    .setTargetRotation(rotation)
                    .build()
            // check for camera extensions
            setUpExtensions()
            // create image analysis use case
            val analysis = ImageAnalysis.Builder()
                    .setTargetAspectRatio(aspectRatio)
                    .setTargetRotation(rotation)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
            // The analyzer is attached only in QR mode; in other modes the analysis use case is
            // still bound, but with no analyzer.
            if (cameraConfig?.isScanQrCodeMode == true) {
                setQRCodeAnalyzer(analysis)
            }
            // Stored only after the analyzer is set, so bindCamera binds the analysis use case
            // already configured for this mode.
            imageAnalysis = analysis
            // bind use cases
            cameraProvider.unbindAll()
            bindCamera(cameraProvider, previewView)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Uses the first entry from getPictureList. It runs on the IO dispatcher, so the fallback
     * switches to Main before touching the ImageView.
     */
    private fun setLastPictureThumbnail() {
        val picture = getPictureList().firstOrNull()
        if (picture != null) {
            loadThumbnail(picture.value())
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                thumbnailView?.setImageResource(R.drawable.ic_thumbnail_default)
            }
        }
    }

    /**
     * Reads two cached strings: a model value, and a comma-joined list of the models that have
     * already been handled. If the model is not in that list, its guide image is shown when it
     * matches one of the five cases, and the model is appended either way, so each value is
     * handled at most once. Example: shown "" and model "X" split to [""], so the guide step runs
     * and ",X" is stored; the next time the split gives ["", "X"] and the step is skipped.
     */
    private fun showPhotoGuide() {
        val model = CacheKey.get(requireContext(), StringDecoder.decode(""), "").toString()
        val shown = CacheKey.get(requireContext(), StringDecoder.decode(""), "").toString()
        if (!shown.split(",").contains(model)) {
            when (model) {
                StringDecoder.decode("") -> PhotoGuideDialog(requireContext(), R.drawable.photo_guide_1).show()
                StringDecoder.decode("") -> PhotoGuideDialog(requireContext(), R.drawable.photo_guide_2).show()
                StringDecoder.decode("") -> PhotoGuideDialog(requireContext(), R.drawable.photo_guide_3).show()
                StringDecoder.decode("") -> PhotoGuideDialog(requireContext(), R.drawable.photo_guide_4).show()
                StringDecoder.decode("") -> PhotoGuideDialog(requireContext(), R.drawable.photo_guide_5).show()
                else -> {
                    // do nothing
                }
            }
            CacheKey.put(requireContext(), StringDecoder.decode(""), "$shown,$model")
        }
    }

    /**
     * Returns with a toast while imageCapture is null, which is the case until setUpCamera has
     * built it.
     */
    private fun savePicture() {
        if (imageCapture == null) {
            AppSdk.getContext().showToast(StringDecoder.decode(""))
            return
        }
        // Setup image capture metadata
        val metadata = ImageCapture.Metadata().apply {
            // Mirror image when using the front camera
            isReversedHorizontal = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
        }
        //保存图片
        val outputFileOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and later the photo goes through MediaStore with ContentValues, and the
            // relative location comes from getPictureDirectory. Older versions write a file named
            // with the current time into that directory, which mkdirs creates first.
            val values = ContentValues().apply {
                put(StringDecoder.decode(""), System.currentTimeMillis())
                put(StringDecoder.decode(""), StringDecoder.decode(""))
                put(StringDecoder.decode(""), getPictureDirectory())
            }
            // Setup image capture output to MediaStore
            val contentResolver = requireContext().contentResolver
            val imageCollection = MediaStore.Images.Media.getContentUri(StringDecoder.decode(""))
            ImageCapture.OutputFileOptions.Builder(contentResolver, imageCollection, values)
        } else {
            // Setup image capture output to a file in the picture directory
            File(getPictureDirectory()).mkdirs()
            val photoFile = File(getPictureDirectory(),
                    System.currentTimeMillis().toString() + StringDecoder.decode(""))
            ImageCapture.OutputFileOptions.Builder(photoFile)
        }
        // Create output options object which contains file + metadata
        val options = outputFileOptions.setMetadata(metadata).build()
        // Results arrive on requireContext().executor. On error the exception is only printed, and
        // no crop screen or thumbnail update follows.
        imageCapture?.takePicture(
                options,
                requireContext().executor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exc: ImageCaptureException) {
                        exc.printStackTrace()
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // When savedUri is set, the thumbnail shows the new photo and the photo is
                        // sent to cropping with request code 10000. When it is null, the thumbnail
                        // is reloaded from the picture list instead.
                        val uri = output.savedUri
                        uri?.apply {
                            loadThumbnail(uri)
                            val cropIntent = Intent(context, CropActivity::class.java)
                            cropIntent.putExtra(StringDecoder.decode(""), uri)
                            cropIntent.putExtra(StringDecoder.decode(""), cameraConfig)
                            cropIntent.putExtra(StringDecoder.decode(""), outputDirectory)
                            startActivityForResult(cropIntent, 10000)
                        } ?: setLastPictureThumbnail()
                    }
                })
    }

    /**
     * Needs cameraProvider to be set already, so it is called from inside setUpCamera's listener
     * after the provider is assigned. The ExtensionsManager arrives asynchronously on the main
     * executor, and the HDR selector is requested only when useExtensions is true.
     */
    private fun setUpExtensions() {
        val context = requireContext()
        val cameraProvider = cameraProvider ?: return
        val extensionsManagerFuture = ExtensionsManager.getInstanceAsync(context, cameraProvider)
        extensionsManagerFuture.addListener({
            val extensionsManager = extensionsManagerFuture.get() ?: return@addListener
            if (useExtensions) {
                extensionCameraSelector = extensionsManager.getExtensionEnabledCameraSelector(cameraSelector,
                        ExtensionMode.HDR)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }
}
