package app.util.core.common.common;

import android.media.Image;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.nio.ByteBuffer;

/** A camera frame to scan: the luminance (Y) plane of a YUV_420_888 image. */
public final class BarcodeImage {

    public final LuminanceSource source;

    private BarcodeImage(LuminanceSource source) {
        this.source = source;
    }

    /** Codes are read in any orientation, so the rotation is not needed. */
    public static BarcodeImage fromImage(Image image, int rotationDegrees) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        byte[] luminance = new byte[buffer.remaining()];
        buffer.get(luminance);
        int width = image.getWidth();
        int height = image.getHeight();
        return new BarcodeImage(new PlanarYUVLuminanceSource(luminance, plane.getRowStride(), height,
                0, 0, width, height, false));
    }
}
