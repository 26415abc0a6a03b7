package app.camera2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.obmevex.ProtractorActivity;

public class CameraSurfaceListener implements TextureView.SurfaceTextureListener {

    public final ProtractorActivity activity;
    public CameraSurfaceListener(ProtractorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        ProtractorActivity.setSurfaceAvailable(activity, true);
        activity.startPreview();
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
