/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core.impl;

/** Processes captured images into the final image. */
public interface CaptureProcessor {
}
