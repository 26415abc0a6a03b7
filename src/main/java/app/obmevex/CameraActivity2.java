/*
 * Shows a live back-camera preview in a TextureView, guides the user to hold the phone upright
 * using a shared OrientationSensor, and reads single JPEG frames from an ImageReader. openCamera
 * picks a back-facing camera, starts a background handler thread, opens the device on the main
 * handler and builds the reader. Once the device opens, stateCallback sizes the preview buffer and
 * creates a capture session over the preview surface and the reader surface. The lifecycle methods
 * start and stop the sensor and close the device, session, reader and thread. onOrientationChanged
 * turns the sensor's azimuth into a rotation hint and a dial angle.
 */
package app.obmevex;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import app.camera2.CameraUtils;
import app.camera2.OrientationSensor;
import app.camera2.PreviewSurfaceListener;
import app.camera2.RecordSessionCallback;
import app.camera2.BaseActivity;
import app.camera2.OrientationCallback;

import app.ui.ids.StyleIds2;
import app.ui.ids.ViewIds;
import app.ui.base.toast.ToastCompat;
import app.core.AppSdk;

public class CameraActivity2 extends BaseActivity implements OrientationCallback {
    public String cameraId;
    public TextureView textureView;
    public DashedRotatingView dashedView;
    public TextView tipView;
    public TitleBar titleBar;
    public CameraManager cameraManager;
    public CameraDevice cameraDevice;

    public Handler backgroundHandler;
    public Handler mainHandler;
    public ImageReader imageReader;
    /**
     * Read in onResume: when true, every resume calls openCamera, which replaces the background
     * thread and the image reader each time.
     */
    public boolean pendingStart;

    public Surface previewSurface;
    /**
     * Closed in onPause and onDestroy whenever it is non-null.
     */
    public CameraCaptureSession captureSession;

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            // Any exception below is printed, and the device is closed and cleared, so no session
            // is created and the preview stays blank.
            try {
                CaptureRequest.Builder builder = null;
                if (camera != null) {
                    builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                }
                SurfaceTexture texture = textureView.getSurfaceTexture();
                if (cameraId != null) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    if (characteristics != null) {
                        StreamConfigurationMap config = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        if (config != null) {
                            Size[] outputSizes = config.getOutputSizes(SurfaceTexture.class);
                            if (outputSizes != null) {
                                List<Size> sizeList = Arrays.asList(outputSizes);
                                // The candidates are the camera's SurfaceTexture output sizes,
                                // matched against the screen's pixel width and height. The chosen
                                // size becomes the texture's default buffer size, so the preview
                                // stream and the view's buffer agree.
                                Size previewSize = CameraUtils.chooseOptimalSize(true, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, sizeList);
                                if (previewSize != null) {
                                    texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                                    previewSurface = new Surface(texture);
                                    if (builder != null) {
                                        builder.addTarget(previewSurface);
                                        // The session is built over both the preview surface and
                                        // the reader's surface, so requests in it may target
                                        // either, though this builder only targets the preview.
                                        // Reading imageReader here relies on it being set first.
                                        // That holds when openCamera runs on the main thread,
                                        // because this callback is delivered through the main
                                        // handler and so runs after openCamera returns.
                                        cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),
                                                new RecordSessionCallback(CameraActivity2.this, builder), backgroundHandler);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (cameraDevice != null) {
                    cameraDevice.close();
                    cameraDevice = null;
                }
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Closes the held device, if any, and clears the field so later lifecycle calls skip
            // it.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }

        // On error the device is closed and the held reference is cleared.
        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
        }
    };

    // 设置是否在 onResume 时打开相机
    public static boolean setPendingStart(CameraActivity2 activity, boolean pendingStart) {
        // Returns the value it stored, so the call can be used inline.
        activity.pendingStart = pendingStart;
        return pendingStart;
    }

    @Override
    public int getStyleId() {
        return StyleIds2.styleId;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity != null) {
            OrientationSensor orientationSensor = OrientationSensor.getInstance(activity);
            // 注册传感器，并设定传感器向应用中输出的时间间隔类型是SensorManager.SENSOR_DELAY_FASTEST
            orientationSensor.sensorManager.unregisterListener(orientationSensor);
            orientationSensor.sensorManager.registerListener(orientationSensor, orientationSensor.sensor, SensorManager.SENSOR_DELAY_FASTEST);
            //初始化参数
            orientationSensor.gravityX = 0;
            orientationSensor.gravityY = 0;
            orientationSensor.gravityZ = 0;
            //发送消息
            orientationSensor.stopped = false;
            // onPause set stopped to true, so it is cleared here before the update runnable is
            // posted again, 50 ms later.
            orientationSensor.handler.postDelayed(orientationSensor.updateRunnable, 50L);
        }
        // When pendingStart is false, resume only restarts the sensor and leaves the camera
        // closed.
        if (pendingStart) {
            openCamera();
        }
    }

    @Override
    public void onPause() {
        // 取消监听传感器
        if (activity != null) {
            OrientationSensor orientationSensor = OrientationSensor.getInstance(activity);
            SensorManager sensorManager = orientationSensor.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(orientationSensor);
            }
            // 停止线程
            orientationSensor.stopped = true;
        }
        // The camera and session are released on every pause, and only a resume with pendingStart
        // set reopens them from here.
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (captureSession != null) {
            captureSession.close();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消监听传感器
        if (activity != null) {
            OrientationSensor orientationSensor = OrientationSensor.getInstance(activity);
            // Beyond the steps onPause takes, destroy clears the singleton's static instance, its
            // context and its listener list, so none of them still refers to this activity.
            orientationSensor.context = null;
            OrientationSensor.instance = null;
            orientationSensor.stopped = true;
            orientationSensor.listeners.clear();
            SensorManager sensorManager = orientationSensor.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(orientationSensor);
            }
        }
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (captureSession != null) {
            captureSession.close();
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (backgroundHandler != null) {
            // quitSafely lets callbacks already queued on the camera thread finish before its
            // looper stops.
            backgroundHandler.getLooper().quitSafely();
            backgroundHandler = null;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initData() {
        dashedView = findViewById(ViewIds.dashedViewId);
        tipView = findViewById(ViewIds.tipViewId);
        textureView = findViewById(ViewIds.textureViewId);
        titleBar = findViewById(ViewIds.titleBarId);

        // Surface texture events for the preview are handled by PreviewSurfaceListener, which is
        // given this activity.
        PreviewSurfaceListener sflPreviewSurface = new PreviewSurfaceListener(this);
        textureView.setSurfaceTextureListener(sflPreviewSurface);

        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void openCamera() {
        // Every call starts a new handler thread for camera session callbacks, and the previous
        // one is quit.
        if (backgroundHandler != null) {
            backgroundHandler.getLooper().quitSafely();
        }
        ShadowHandlerThread handlerThread = new ShadowHandlerThread("Camera2", "\u200borg.trade.template.tools.ui.GuahuaActivity");
        ShadowThread.setThreadName(handlerThread, "\u200borg.trade.template.tools.ui.GuahuaActivity");
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());    //相机会话回调[后台线程]
        // Device state callbacks and image-available callbacks run on the main thread through this
        // handler, while session callbacks use the background one.
        mainHandler = new Handler(getMainLooper());                  //[UI线程]
        try {
            cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            String[] cameraIds = cameraManager.getCameraIdList();
            // An empty list shows a short toast and returns before any image reader is created.
            if (cameraIds == null || cameraIds.length == 0) {
                ToastCompat.show(AppSdk.getContext(), "没有可用相机", Toast.LENGTH_SHORT);
                return;
            }
            // Every back-facing id overwrites cameraId, so with several back cameras the last one
            // listed is used, and other lens directions are skipped.
            for (String id : cameraIds) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                }
            }
            if (cameraId == null) {
                ToastCompat.show(AppSdk.getContext(), "没有可用相机", Toast.LENGTH_SHORT);
                return;
            }
            // 只有获得 CAMERA 权限才打开摄像头
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Without the CAMERA permission no device is opened and nothing is shown, but the
                // code still goes on to create the image reader.
                cameraManager.openCamera(cameraId, stateCallback, mainHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        // A reader left by an earlier call is closed before it is replaced.
        if (imageReader != null) {
            imageReader.close();
        }
        // The reader yields 1080×1920 JPEG frames and holds at most one image, so each acquired
        // image must be closed before the next can be acquired.
        imageReader = ImageReader.newInstance(1080, 1920, ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // The first frame that arrives closes the camera and hides the preview.
                if (cameraDevice != null) {
                    cameraDevice.close();
                }

                if (textureView != null) {
                    textureView.setVisibility(View.GONE);
                }

                Image image = reader.acquireNextImage();
                // A JPEG image has a single plane. Its buffer's remaining bytes are copied into a
                // fresh array, and the image is then closed to free the reader's one slot.
                ByteBuffer firstByteBuffer = image.getPlanes()[0].getBuffer();
                byte[] imageBytes = new byte[firstByteBuffer.remaining()];
                firstByteBuffer.get(imageBytes);
                image.close();
            }
        }, mainHandler);
    }

    @Override
    public void onStartUp() {
        if (activity == null) {
            return;
        }
        OrientationSensor orientationSensor = OrientationSensor.getInstance(activity);
        // Registers this activity in the sensor's listener list, which onDestroy clears, and
        // stores is_first_guahua as false via CameraUtils.put.
        orientationSensor.listeners.add(this);
        CameraUtils.put("is_first_guahua", false);
    }

    @Override
    public void onOrientationChanged() {
        if (activity == null) {
            return;
        }
        OrientationSensor orientationSensor = OrientationSensor.getInstance(activity);
        // The cast drops the fraction, so 45.9 becomes 45. Only two windows count as near upright:
        // (-90, 90) and (270, 450). Any other value, including 90 through 270, shows just the
        // hold-correctly hint.
        int degree = (int) orientationSensor.azimuthDegrees;
        if ((-90 < degree && degree < 90)) {
            // Example: −30 sets the dial to 330 and asks for 30° to the left; 45 sets it to 45 and
            // asks for 45° to the right; 0 gives dial 360 and 0° to the left.
            if (degree <= 0) {
                // 左旋，当前角度小于正立转正，差值在负值
                dashedView.setDegree(degree + 360);
                tipView.setText("请向左旋转" + Math.abs(degree) + "°");
            } else {
                dashedView.setDegree(degree);
                tipView.setText("请向右旋转" + degree + "°");
            }
        } else if ((270 < degree && degree < 450)) {
            // Example: 300 sets the dial to 300 and asks for 60° to the left; 400 is brought back
            // to 40, setting the dial to 40 and asking for 40° to the right; 360 asks for 0° to
            // the left.
            if (degree <= 360) {
                // 左旋，当前角度小于正立转正，差值在负值
                dashedView.setDegree(degree);
                tipView.setText("请向左旋转" + (360 - degree) + "°");
            } else {
                degree = degree - 360;
                dashedView.setDegree(degree);
                tipView.setText("请向右旋转" + degree + "°");
            }
        } else {
            tipView.setText("请保持正确的手持手机姿势");
        }
    }
}
