package app.obmevex

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.camera.config.CameraState
import app.net.http.GsonHolder
import com.jpandroid.scanaccts.R
import com.weldeza.stepcount.home.CommonResultActivity
import com.weldeza.stepcount.home.data.WordResultEntity

/** The result of a text recognition: the picture and the lines of text read from it. */
class WordResultActivity : CommonResultActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_text_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_title)?.text = cameraConfig?.title
        findViewById<ImageView>(R.id.iv_result)?.setImageBitmap(CameraState.lastBitmap())
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
    }

    override fun onDataLoaded(result: String?) {
        val words = runCatching { GsonHolder.fromJson(result, WordResultEntity::class.java)?.words_result }.getOrNull()
        findViewById<TextView>(R.id.tv_result_info)?.text =
            if (words.isNullOrEmpty()) getString(R.string.result_empty) else words.joinToString("\n") { it.words ?: "" }
    }
}
