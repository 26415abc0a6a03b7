package app.core.ui.feature.swipe

import android.content.Context
import app.camera.config.CameraLauncher
import app.core.module.swipe.RouteService
import app.init.registry.Initializable
import app.init.registry.ServiceRegistry
import com.weldeza.bridge.home.CameraConfig

/** The swipe pages' module: their choices open the camera through the camera launcher. */
class SwipeModule : Initializable, RouteService {
    override fun init(context: Context) {
        ServiceRegistry.register(RouteService::class.java.name, this)
    }

    override fun open(context: Context, config: CameraConfig, source: String) {
        ServiceRegistry.get(CameraLauncher::class.java).launch(context, config, source)
    }
}
