/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core;

/** What is known of a frame besides its pixels. */
public interface ImageInfo {
    int getRotationDegrees();
}
