/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.extensions;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

/** Camera extensions (HDR and the like): the stand-in camera has none, so the selector comes back unchanged. */
public final class ExtensionsManager {
    public static ListenableFuture<ExtensionsManager> getInstanceAsync(Context context, ProcessCameraProvider provider) {
        return Futures.immediateFuture(new ExtensionsManager());
    }

    public CameraSelector getExtensionEnabledCameraSelector(CameraSelector base, int mode) {
        return base;
    }
}
