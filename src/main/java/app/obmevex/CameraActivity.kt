package app.obmevex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.host.SecureActivity
import com.jpandroid.scanaccts.R
import com.weldeza.bridge.home.CameraConfig
import com.weldeza.stepcount.home.camera.CameraFragment

/** The camera screen: hosts [CameraFragment] for the camera config it is started with. */
class CameraActivity : SecureActivity() {

    object Launcher {
        /** Opens the camera for [config]; [source] names the entry it was opened from and goes on to the result. */
        @JvmStatic
        fun launch(context: Context, config: CameraConfig, source: String) {
            context.startActivity(
                Intent(context, CameraActivity::class.java)
                    .putExtra(CameraFragment.ARG_CONFIG, config)
                    .putExtra(KEY_SOURCE, source)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        val config = intent.getSerializableExtra(CameraFragment.ARG_CONFIG) as? CameraConfig
        if (config == null) {
            finish()
            return
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.camera_container, CameraFragment.newInstance(config, intent.getStringExtra(KEY_SOURCE) ?: ""))
                .commit()
        }
    }

    companion object {
        const val KEY_SOURCE = "source"
    }
}
