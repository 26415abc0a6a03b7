/*
 * Shows a recognition result screen made of the last captured bitmap from CameraState, a title
 * from cameraConfig and a RecyclerView of scored entries. It overrides hooks of
 * CommonResultActivity: showLoading opens a LoadingDialog, onResultReady closes it, and
 * onDataLoaded receives the result as a JSON string. onDataLoaded picks a parser by the configured
 * result page type, sorts the parsed entries by score, highest first, and maps them into Common
 * items for the adapter. A null result switches the page to its empty view instead. The retry view
 * either re-shows the last image or calls retryRecognition, and both home and back pick their
 * target screen from a permission check.
 */
package app.obmevex

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.observer.PermissionChecker2
import app.init.registry.ServiceLocator
import app.camera.config.CameraState
import app.net.http.GsonHolder
import app.resources2.IdRes2
import app.resources2.LayoutRes2
import app.search.ui.SearchResultAdapter
import app.search.ui.dialog.PreferenceUtils
import app.storage.media.image.MediaScanHelper
import app.tracker.support.util.StringDecoder
import camera.launch.provider.ConfigProvider
import com.weldeza.bridge.home.ResultType
import com.weldeza.stepcount.common_ui.widget.dialog.LoadingDialog
import com.weldeza.stepcount.home.CommonResultActivity
import com.weldeza.stepcount.home.data.Common
import com.weldeza.stepcount.home.data.ImageResult
import com.weldeza.stepcount.home.data.Multi
import com.weldeza.stepcount.home.data.MultiResult
import com.weldeza.stepcount.home.data.WineResult
import java.util.Collections

/**
 * 识别结果页面
 */
class RecognitionResultActivity : CommonResultActivity() {

    /**
     * Built lazily on its first access in onCreate; the constructor flag is true only when the
     * value stored through PreferenceUtils equals 1.
     */
    val resultAdapter by lazy {
        SearchResultAdapter(PreferenceUtils.get(this, StringDecoder.decode(""), StringDecoder.decode("")) == 1)
    }

    /**
     * Holds the dialog opened by showLoading so that onResultReady or onDestroy can dismiss it;
     * null while no dialog is showing.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int {
        return LayoutRes2.recognitionResult
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recyclerView = findViewById<RecyclerView>(IdRes2.recyclerView)
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = resultAdapter
        }
        // The title and retry views are required by the layout, because the !! calls throw if
        // either is missing, while the other views are handled as optional.
        val title = findViewById<TextView>(IdRes2.titleText)!!
        title.text = cameraConfig?.title
        val resultImage = findViewById<ImageView>(IdRes2.resultImage)
        // Shows the same bitmap that a retry click can pass to showImage again later.
        resultImage?.setImageBitmap(CameraState.lastBitmap())
        val backBtn = findViewById<ImageView>(IdRes2.backButton)
        backBtn?.setOnClickListener { onBackClick(it) }
        val homeLayout = findViewById<LinearLayout>(IdRes2.homeLayout)
        homeLayout?.setOnClickListener { onHomeClick(it) }
        findViewById<TextView>(IdRes2.viewIdA05)!!
            .setOnClickListener { onRetryClick(it) }
    }

    override fun showLoading() {
        super.showLoading()
        // Skips creating the dialog on a finishing or destroyed activity, since showing a dialog
        // on a dead window fails.
        if (!isFinishing && !isDestroyed) {
            loadingDialog = LoadingDialog(this)
            loadingDialog?.show()
        }
    }

    override fun onResultReady() {
        super.onResultReady()
        if (!isFinishing && !isDestroyed) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses regardless of state, unlike onResultReady, so a dialog still open at
        // destruction does not leak its window.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDataLoaded(result: String?) {
        super.onDataLoaded(result)
        // Results that arrive after the activity has started finishing are dropped without
        // touching any views.
        if (isFinishing || isDestroyed) {
            return
        }
        // A null result hides the list and writes decoded text into the retry view; onRetryClick
        // compares that view against the same decoded text to choose between re-showing the image
        // and retrying.
        if (result == null) {
            findViewById<TextView>(IdRes2.viewIdA05)?.visibility = View.GONE
            val emptyView = findViewById<TextView>(IdRes2.emptyView)!!
            emptyView.visibility = View.VISIBLE
            findViewById<RecyclerView>(IdRes2.recyclerView)!!.visibility = View.GONE
            findViewById<TextView>(IdRes2.viewIdA05)!!.text = StringDecoder.decode("")
            return
        }
        try {
            // Each branch yields a list of Common. A null or unlisted type returns early and
            // leaves the adapter's current items in place.
            val item = when (cameraConfig?.resultPage?.type) {
                ResultType.TYPE_COMMON -> {
                    val imageResult: ImageResult = GsonHolder.fromJson(result, ImageResult::class.java)
                    // 结果排序
                    sortImageResult(imageResult)
                    imageResult.result
                }
                ResultType.TYPE_MULTIPLE_BODY -> {
                    val multiResult: MultiResult = GsonHolder.fromJson(result, MultiResult::class.java)
                    if (multiResult.result.isNullOrEmpty()) {
                        val emptyViewHint = findViewById<TextView>(IdRes2.emptyView)!!
                        emptyViewHint.visibility = View.VISIBLE
                        findViewById<RecyclerView>(IdRes2.recyclerView)!!.visibility = View.GONE
                        findViewById<TextView>(IdRes2.viewIdA05)!!.text = StringDecoder.decode("")
                    }
                    sortMultiResult(multiResult)
                    multiResult.result.map {
                        Common(it.score, keyword = it.name)
                    }.toMutableList()
                }
                ResultType.TYPE_CAR,
                ResultType.TYPE_FRUIT, ResultType.TYPE_VEGETABLES,
                ResultType.TYPE_PLANT, ResultType.TYPE_ANIMAL -> {
                    val multiResult: MultiResult = GsonHolder.fromJson(result, MultiResult::class.java)
                    sortMultiResult(multiResult)
                    multiResult.result.map {
                        Common(it.score, keyword = it.name)
                    }.toMutableList()
                }
                // These types take the displayed value from probability, while sortMultiResult
                // still orders the entries by score.
                ResultType.TYPE_LOGO, ResultType.TYPE_FOOD -> {
                    val multiResult: MultiResult = GsonHolder.fromJson(result, MultiResult::class.java)
                    sortMultiResult(multiResult)
                    multiResult.result.map {
                        Common(it.probability, keyword = it.name)
                    }.toMutableList()
                }

                // Wine results always produce a single entry with a fixed score of 0.8 and the
                // wine's Chinese name.
                ResultType.TYPE_RED_WINE -> {
                    val fileResult: WineResult = GsonHolder.fromJson(result, WineResult::class.java)
                    mutableListOf(
                        Common(score = 0.8f, keyword = fileResult.result.wineNameCn)
                    )
                }
                else -> return
            }
            resultAdapter.setNewInstance(item.toMutableList())
        } catch (t: Throwable) {
            // Any parse or mapping failure, such as JSON that does not match the expected class,
            // is only logged, and the list keeps its previous items.
            t.printStackTrace()
        }
    }

    /**
     * Counts retryRecognition calls for the whole life of this activity and is never reset.
     */
    private var retryCount = 0

    // 首页
    private fun onHomeClick(view: View) {
        // With the permission granted, the home button opens the class supplied by ConfigProvider,
        // and otherwise MainActivity; unlike onBackPressed, it does not finish this activity.
        if (ServiceLocator.get(PermissionChecker2::class.java).isGranted()) {
            startActivity(Intent(this, ServiceLocator.get(ConfigProvider::class.java).homeClass))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    // 返回
    private fun onBackClick(view: View) {
        finish()
    }

    // 重试
    private fun onRetryClick(view: View) {
        val hint = findViewById<TextView>(IdRes2.viewIdA05)!!
        if (hint.text.toString() == StringDecoder.decode("")) {
            val bitmap = CameraState.lastBitmap()
            bitmap?.let {
                showImage(it)
            }
        } else {
            // The check comes before the increment, so counts 0, 1 and 2 each allow a retry. That
            // gives three retries in total, and the fourth click only shows the toast.
            if (retryCount > 2) {
                MediaScanHelper.showToast(this, StringDecoder.decode(""))
                return
            }
            retryCount++
            retryRecognition()
        }
    }

    fun sortImageResult(imageResult: ImageResult) {
        // Sorts the list in place by score, highest first: with scores 0.9 and 0.4 the diff is
        // 0.5, compare returns -1, and 0.9 comes first. A null element compares as equal to
        // anything.
        Collections.sort(imageResult.result, object: Comparator<Common?> {
            override fun compare(p0: Common?, p1: Common?): Int {
                if (p0 == null || p1 == null) {
                    return 0
                }
                val diff = p0.score - p1.score
                return if (diff > 0) {
                    -1
                } else if (diff < 0) {
                    1
                } else {
                    0
                }
            }
        })
    }

    fun sortMultiResult(multiResult: MultiResult) {
        // Applies the same highest-score-first ordering as sortImageResult to the Multi entries
        // before they are mapped to Common.
        Collections.sort(multiResult.result, object: Comparator<Multi?> {
            override fun compare(p0: Multi?, p1: Multi?): Int {
                if (p0 == null || p1 == null) {
                    return 0
                }
                val diff = p0.score - p1.score
                return if (diff > 0) {
                    -1
                } else if (diff < 0) {
                    1
                } else {
                    0
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, opens the same target as onHomeClick and then finishes
        // this activity.
        if (ServiceLocator.get(PermissionChecker2::class.java).isGranted()) {
            startActivity(Intent(this, ServiceLocator.get(ConfigProvider::class.java).homeClass))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}
