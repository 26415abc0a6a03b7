package com.scanner.ui.home.picker.image.tool;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

// Bitmap turns by EXIF orientation.
public final class ImageHelper {
    public static Bitmap rotate(Bitmap source, int orientation) {
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
            case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
            case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
            default: return source;
        }
        Matrix m = new Matrix();
        m.setRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }
}
