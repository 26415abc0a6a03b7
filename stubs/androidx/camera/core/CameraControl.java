/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core;

/** Controls of the bound camera; the only one called is the torch. */
public final class CameraControl {
    boolean torch;

    public void enableTorch(boolean torch) {
        this.torch = torch;
    }

    public boolean isTorchOn() {
        return torch;
    }
}
