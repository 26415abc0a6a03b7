/*
 * Configures the recording capture session the same way preview does. It stores the session on the
 * activity, sets continuous-picture autofocus and auto-flash exposure on the builder, and starts a
 * repeating request on the activity's background handler. Configuration failures are ignored.
 */
package app.camera2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import app.obmevex.CameraActivity2;

public class RecordSessionCallback extends CameraCaptureSession.StateCallback{
    public final CameraActivity2 activity;
    public final CaptureRequest.Builder requestBuilder;
    public RecordSessionCallback(CameraActivity2 activity, CaptureRequest.Builder requestBuilder) {
        this.activity = activity;
        this.requestBuilder = requestBuilder;
    }
    @Override
    public void onConfigured(CameraCaptureSession session) {
        // Skips everything when the camera was closed before the session became ready.
        if (activity.cameraDevice == null) {
            return;
        }
        activity.captureSession = session;
        // The int constants are autoboxed to Integer to match the key type.
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
        try {
            // captureSession was just assigned from the parameter, so this check fails only when
            // the session passed in was null.
            if (activity.captureSession == null) {
                return;
            }
            activity.captureSession.setRepeatingRequest(requestBuilder.build(), null, activity.backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {

    }
}
