/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core.impl;

import android.hardware.camera2.CaptureResult;

/** The metadata of one capture. */
public interface CameraCaptureResult {
    CameraCaptureMetaData.FlashState getFlashState();

    CaptureResult getCaptureResult();

    /** A result that carries no metadata. */
    final class EmptyCameraCaptureResult implements CameraCaptureResult {
        public static CameraCaptureResult create() {
            return new EmptyCameraCaptureResult();
        }

        @Override
        public CameraCaptureMetaData.FlashState getFlashState() {
            return CameraCaptureMetaData.FlashState.UNKNOWN;
        }

        @Override
        public CaptureResult getCaptureResult() {
            return null;
        }
    }
}
