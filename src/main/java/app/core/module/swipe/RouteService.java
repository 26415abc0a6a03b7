package app.core.module.swipe;

import android.content.Context;

import com.weldeza.bridge.home.CameraConfig;

import app.init.registry.Initializable;

/** Opens the screen for a camera config chosen on the swipe pages. */
public interface RouteService extends Initializable {
    void open(Context context, CameraConfig config, String source);
}
