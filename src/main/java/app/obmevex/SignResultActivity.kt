package app.obmevex

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.camera.config.CameraState
import app.net.http.GsonHolder
import com.jpandroid.scanaccts.R
import com.weldeza.stepcount.home.CommonResultActivity
import com.weldeza.stepcount.home.data.SignResultEntity

/** The result of a landmark recognition: the picture and the landmark's name. */
class SignResultActivity : CommonResultActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_text_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_title)?.text = cameraConfig?.title
        findViewById<ImageView>(R.id.iv_result)?.setImageBitmap(CameraState.lastBitmap())
        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
    }

    override fun onDataLoaded(result: String?) {
        val landmark = runCatching { GsonHolder.fromJson(result, SignResultEntity::class.java)?.result?.landmark }.getOrNull()
        findViewById<TextView>(R.id.tv_result_info)?.text = landmark ?: getString(R.string.result_empty)
    }
}
