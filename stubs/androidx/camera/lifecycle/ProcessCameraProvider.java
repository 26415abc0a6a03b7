/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

/** The process-wide camera provider: binds use cases to the one stand-in camera. */
public final class ProcessCameraProvider {
    static CameraXConfig configuration;
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    /** Sets the configuration the process-wide provider is set up with; only once. */
    public static void configureInstance(CameraXConfig cameraXConfig) {
        synchronized (ProcessCameraProvider.class) {
            if (configuration != null) {
                throw new IllegalStateException("CameraX has already been configured.");
            }
            configuration = cameraXConfig;
        }
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public void unbindAll() {
    }

    /** Binds the (non-null) use cases to the camera; each gets to work at once. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Camera camera = new Camera();
        for (UseCase useCase : useCases) {
            if (useCase != null) useCase.onBound();
        }
        return camera;
    }
}
