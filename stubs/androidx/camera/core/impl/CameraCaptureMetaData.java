/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core.impl;

public final class CameraCaptureMetaData {
    /** The flash state of a capture. */
    public enum FlashState {
        UNKNOWN
    }
}
