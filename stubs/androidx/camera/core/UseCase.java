/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core;

import java.io.File;

public abstract class UseCase {
    /** Told when a use case is attached to or detached from a camera. */
    public interface EventCallback {
    }

    int targetRotation;

    /**
     * What the stand-in camera sees: the image file named by the system property {@code camera.picture}, which a run
     * or a test supplies (null when none is set).
     */
    public static File picture() {
        String path = System.getProperty("camera.picture");
        return path == null || path.isEmpty() ? null : new File(path);
    }

    /** Called by the provider when the use case is bound to the camera. */
    public void onBound() {
    }
}
