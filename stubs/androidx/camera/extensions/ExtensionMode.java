/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.extensions;

public final class ExtensionMode {
    public static final int HDR = 2;

    private ExtensionMode() {
    }
}
