// Stand-in for com.theartofdev.edmodo:android-image-cropper (not served): CropImageView with the members the app
// calls. It shows the picture, keeps a crop window (the picture less 10% at each side, as the library starts with)
// in picture pixels, rotates the picture and returns the cropped pixels.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    /** The crop window's shape. */
    public enum CropShape { RECTANGLE, OVAL }

    private Bitmap bitmap;
    private Rect cropRect;

    public CropImageView(Context context) { this(context, null); }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Loads the picture (the library does it off the main thread; here it is done at once). */
    public void setImageUriAsync(Uri uri) {
        if (uri == null) return;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        cropRect = bm == null ? null : initialWindow(bm.getWidth(), bm.getHeight());
        super.setImageBitmap(bm);
    }

    static Rect initialWindow(int w, int h) {
        int dx = Math.round(w * 0.1f), dy = Math.round(h * 0.1f);
        return new Rect(dx, dy, w - dx, h - dy);
    }

    /** Turns the picture clockwise by degrees; the crop window turns with it. */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Matrix m = new Matrix();
        m.setRotate(degrees);
        Rect r = cropRect;
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
        bitmap = rotated;
        super.setImageBitmap(rotated);
        int turns = ((degrees / 90) % 4 + 4) % 4;
        for (int i = 0; i < turns; i++) {
            r = new Rect(h - r.bottom, r.left, h - r.top, r.right);
            int t = w; w = h; h = t;
        }
        cropRect = r;
    }

    public Rect getCropRect() { return cropRect == null ? null : new Rect(cropRect); }

    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) return;
        Rect r = new Rect(rect);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) return;
        cropRect = r;
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }
}
