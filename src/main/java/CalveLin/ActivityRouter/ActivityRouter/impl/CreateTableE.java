/*
 * Static default bodies for CameraCaptureResult. The capture result is taken from the empty
 * CameraX result, and Exif population copies only one field from the given result.
 */
package CalveLin.ActivityRouter.ActivityRouter.impl;

import android.hardware.camera2.CaptureResult;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.ExifData;

public final class CreateTableE {
    /**
     * CameraCaptureResult.getCaptureResult 的默认实现，返回空结果中的 CaptureResult。
     */
    @NonNull
    public static CaptureResult getCaptureResult(CameraCaptureResult poll) {
        // The poll argument is ignored here; the returned value depends only on
        // EmptyCameraCaptureResult.create().
        return CameraCaptureResult.EmptyCameraCaptureResult.create().getCaptureResult();
    }

    /**
     * CameraCaptureResult.populateExifData 的默认实现，只写入闪光灯状态。
     */
    public static void populateExifData(CameraCaptureResult poll, ExifData.Builder builder) {
        // Only the flash state is written into the builder; other Exif fields are left as the
        // builder already holds them.
        builder.setFlashState(poll.getFlashState());
    }
}
