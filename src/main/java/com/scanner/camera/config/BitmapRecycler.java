package com.scanner.camera.config;

import android.graphics.Bitmap;

// Frees a bitmap's pixels when it is no longer shown.
public final class BitmapRecycler {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void safeRecycleBitmap(Bitmap bitmap) {
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        }
    }
}
