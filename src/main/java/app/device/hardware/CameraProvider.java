/*
 * Records the camera count, one resolution string each for the front and back lenses, and a flash
 * flag, then writes them as a `FlagRecordBuilder` table under type id 20, gated by
 * `CAMERA_SETTING`. When `AppUtils.useCamera2` is set, the values come from `CameraManager`
 * characteristics without opening any camera. Otherwise the CAMERA permission is required and each
 * legacy `Camera` is opened in turn to read its parameters. Returning 0 means nothing was written.
 */
package app.device.hardware;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.List;

import com.google.flatbuffers.FlatBufferBuilder;
import app.battery.bridge.AppUtils;
import app.battery.bridge.MonitorLog;
import app.binary.table.FlagRecordBuilder;
import app.cache.load.BaseCollector2;
import app.cache.net.DeviceInfoCollector;
import app.settings2.CacheConfigs;

@SuppressLint("LongLogTag")
public class CameraProvider extends BaseCollector2 {


    public CameraProvider(Context context, DeviceInfoCollector collector) {
        super(context, collector);
    }

    @Override
    public CacheConfigs.ExpiryPolicy memoryExpiry() {
        return null;
    }

    @Override
    public CacheConfigs.ExpiryPolicy diskExpiry() {
        return null;
    }

    @Override
    public String tag() {
        return null;
    }

    @Override
    public CacheConfigs.BooleanSetting setting() {
        return CacheConfigs.CAMERA_SETTING;
    }

    @Override
    public int typeId() {
        return 20;
    }

    @Override
    public int collect(FlatBufferBuilder writer) {

        // These defaults are written when nothing could be read: -1 for the count and flash, and
        // an empty string for each facing. For example, if `getCameraIdList` throws, the count
        // stays -1.
        int cameraCount = -1;
        String front = "";
        String back = "";
        byte flash = -1;

        if (AppUtils.useCamera2) {

            final CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
            if (manager == null)
                return 0;

            try {
                String[] ids = manager.getCameraIdList();

                // The count includes cameras that are later skipped for lacking a facing, a
                // configuration map or output sizes.
                cameraCount = ids.length;

                for (String id : ids) {

                    CameraCharacteristics c = manager.getCameraCharacteristics(id);

                    Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                    if (facing == null)
                        continue;

                    StreamConfigurationMap configs = c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (configs == null)
                        continue;

                    Size[] sizes = configs.getOutputSizes(SurfaceTexture.class);
                    if (sizes == null || sizes.length == 0)
                        continue;


                    // The first output size is taken as reported, with no sorting. Because of the
                    // float casts, a 4032 by 3024 size becomes "4032.0x3024.0", while the legacy
                    // path below gives "4032x3024".
                    Size size = sizes[0];
                    String max = (float) size.getWidth() + "x" + (float) size.getHeight();

                    // Facings other than front or back leave both strings unchanged. When two
                    // cameras share a facing, the later one overwrites the earlier one.
                    if (facing == CameraCharacteristics.LENS_FACING_FRONT)
                        front = max;
                    else if (facing == CameraCharacteristics.LENS_FACING_BACK)
                        back = max;


                    // the last camera with sizes wins
                    Boolean flashAvailable = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    // Flash becomes 1 only when the characteristic is present and true; a missing
                    // value counts as 0.
                    flash = (byte) (flashAvailable != null && flashAvailable ? 1 : 0);
                }//for


            } catch (Throwable e) {
                // Any throw ends the loop early, but values gathered so far are kept and the
                // record is still written.
                MonitorLog.log(e);
            }

        } else {

            // Without the CAMERA permission nothing is written and 0 is returned.
            if (!AppUtils.hasPermission(getContext(), Manifest.permission.CAMERA))
                return 0;

            cameraCount = Camera.getNumberOfCameras();


            // A camera that is busy or fails makes `Camera.open` or a parameter call throw. The
            // empty catch then skips that camera and moves on to the next index.
            for (int i = 0; i < cameraCount; i++) {
                try {

                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, cameraInfo);

                    String max = "";

                    Camera cam = Camera.open(i);
                    try {

                    Camera.Parameters params = cam.getParameters();

                    Camera.Size pictureSize = params.getPictureSize();
                    // This path reports the camera's current picture size, formatted without
                    // decimals.
                    max = pictureSize.width + "x" + pictureSize.height;


                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
                        back = max;
                    else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                        front = max;


                    // Flash is 1 only when a flash mode is set and the supported-mode list is
                    // non-empty. As in the camera2 path, the last camera read decides the value.
                    String flashMode = params.getFlashMode();
                    if (flashMode != null) {

                        List<String> supportedFlashModes = params.getSupportedFlashModes();

                        if (supportedFlashModes != null && !supportedFlashModes.isEmpty()) {

                            flash = (byte) 1;
                        }//if
                        else {

                            flash = 0;
                        }

                    } else {

                        flash = 0;
                    }
                    } finally {
                        // Releasing the camera in `finally` frees it even when reading parameters
                        // throws, so later indices can still open their cameras.
                        cam.release();
                    }


                } catch (Exception e) {
                }

            }//for


        }


        // Both strings are written by `writeString` as arguments before the table is built.
        int offset2 = FlagRecordBuilder.createFlagRecordBuilder(writer,
                cameraCount,
                AppUtils.writeString(writer, front),
                AppUtils.writeString(writer, back),
                flash);


        return offset2;
    }
}
