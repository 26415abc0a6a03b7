/*
 * Opens the camera as soon as the preview TextureView's surface is ready. It marks a pending start
 * on the activity and then calls openCamera. Size, update and destroy events do nothing.
 */
package app.camera2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.obmevex.CameraActivity2;

public class CameraSurfaceListener implements TextureView.SurfaceTextureListener {

    public final CameraActivity2 activity;
    public CameraSurfaceListener(CameraActivity2 activity) {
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
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
