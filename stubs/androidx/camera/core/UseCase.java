/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core;

public abstract class UseCase {
    /** Told when a use case is attached to or detached from a camera. */
    public interface EventCallback {
    }
}
