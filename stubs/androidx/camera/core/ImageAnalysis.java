/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core;

public final class ImageAnalysis extends UseCase {
    /** Receives each analysis frame; it must close the frame to get the next one. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
