/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core;

/** The configuration a camera provider is set up with. */
public final class CameraXConfig {
    /** Supplies the configuration when the provider is first set up. */
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
