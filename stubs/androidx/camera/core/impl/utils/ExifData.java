/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core.impl.utils;

import androidx.camera.core.impl.CameraCaptureMetaData;

/** EXIF values of an image. */
public final class ExifData {
    public static final class Builder {
        public CameraCaptureMetaData.FlashState flashState;

        public Builder setFlashState(CameraCaptureMetaData.FlashState flashState) {
            this.flashState = flashState;
            return this;
        }
    }
}
