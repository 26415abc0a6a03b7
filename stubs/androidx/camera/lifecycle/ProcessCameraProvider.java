/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.lifecycle;

import androidx.camera.core.CameraXConfig;

public final class ProcessCameraProvider {
    static CameraXConfig configuration;

    /** Sets the configuration the process-wide provider is set up with; only once. */
    public static void configureInstance(CameraXConfig cameraXConfig) {
        synchronized (ProcessCameraProvider.class) {
            if (configuration != null) {
                throw new IllegalStateException("CameraX has already been configured.");
            }
            configuration = cameraXConfig;
        }
    }
}
