/*
 * Once the preview capture session is configured, stores it on the activity. It then starts a
 * repeating request with continuous-picture autofocus and auto-flash exposure, delivered on the
 * activity's background handler. A failed configuration is ignored.
 */
package app.camera2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import app.obmevex.CameraActivity2;

public class PreviewSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraActivity2 activity;
    public final CaptureRequest.Builder requestBuilder;

    public PreviewSessionCallback(CameraActivity2 activity, CaptureRequest.Builder builder) {
        this.activity = activity;
        this.requestBuilder = builder;
    }
    @Override
    public void onConfigured(CameraCaptureSession session) {
        // A null cameraDevice means the camera closed before configuration finished, so the
        // session is neither stored nor started.
        if (activity.cameraDevice == null) {
            return;
        }
        activity.captureSession = session;
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, Integer.valueOf(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE));
        requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, Integer.valueOf(CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH));
        try {
            // A repeating request keeps the preview running until the session is replaced or
            // closed. No per-frame result callback is registered.
            activity.captureSession.setRepeatingRequest(requestBuilder.build(), null, activity.backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {

    }
}
