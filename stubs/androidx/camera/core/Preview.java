/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core;

/** The viewfinder use case: it shows what the camera sees ({@link UseCase#picture()}) on the surface provider it is given. */
public final class Preview extends UseCase {
    /** Where the preview is drawn (PreviewView). */
    public interface SurfaceProvider {
        void show(java.io.File picture);
    }

    SurfaceProvider surfaceProvider;

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.surfaceProvider = provider;
        if (provider != null) provider.show(picture());
    }

    public static final class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
