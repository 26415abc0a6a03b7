/*
 * Shows a live preview from a Camera handed in by the caller, driven by the surface callbacks this
 * view registers on itself. surfaceCreated attaches the camera to the holder and starts the
 * preview. surfaceChanged stops the preview, logs the new width and height, and starts it again on
 * the same holder. surfaceDestroyed does nothing, so stopping the preview and releasing the camera
 * are left to whoever owns the camera.
 */
package app.search.ui.dialog;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.tracker.support.util.StringDecoder;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public SurfaceHolder surfaceHolder = null;
    public Camera camera = null;

    @SuppressWarnings("deprecation")
    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {
        // 确保在这里停止预览
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        // 更改的时候停止预览
        try {
            // stopPreview can fail when no preview is running; the exception is only printed and
            // the restart still goes ahead.
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 开始新的变更预览
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + width);
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + height);

        try {
            // If binding or starting fails, the exception is printed and the preview stays stopped
            // until the surface changes again.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // 初始化
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

}
