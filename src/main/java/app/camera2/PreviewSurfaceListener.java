/*
 * Opens the camera as soon as the preview TextureView's surface is ready. It marks a pending start
 * on the activity and then calls openCamera. Other surface events do nothing, and returning false
 * from the destroy callback leaves releasing the SurfaceTexture to the app.
 */
package app.camera2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.obmevex.CameraActivity2;

public class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {

    public final CameraActivity2 activity;
    public PreviewSurfaceListener(CameraActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        CameraActivity2.setPendingStart(activity, true);
        activity.openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
