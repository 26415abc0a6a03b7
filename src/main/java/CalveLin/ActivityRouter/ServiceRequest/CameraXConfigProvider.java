/*
 * Supplies one CameraXConfig, fixed at construction, and each request also tries to install it as
 * the process-wide CameraX configuration.
 */
package CalveLin.ActivityRouter.ServiceRequest;

import androidx.camera.core.CameraXConfig;
import androidx.camera.lifecycle.ProcessCameraProvider;

/**
 * 提供固定 CameraXConfig 的 CameraXConfig.Provider。
 */
public final class CameraXConfigProvider implements CameraXConfig.Provider {
    /**
     * Set once in the constructor and returned as-is by every call.
     */
    private final CameraXConfig cameraXConfig;
    public CameraXConfigProvider(CameraXConfig cameraXConfig) {
        this.cameraXConfig = cameraXConfig;
    }
    @Override
    public final CameraXConfig getCameraXConfig() {
        try {
            // Runs on every call, not only the first, so later calls reach the catch below.
            ProcessCameraProvider.configureInstance(cameraXConfig);
        } catch (IllegalStateException ignored) {
            // Already configured; the fixed config is still returned below.
        }
        return cameraXConfig;
    }

}
