package app.camera.config;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import app.tracker.support.util.StringDecoder;

public final class CameraState {
    public static Bitmap bitmap;
    public static Bitmap image;

    public static String title = "";
    public static String subtitle = "";

    public final String getTitle() {
        return title;
    }

    public final void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, StringDecoder.decode(""));
        this.subtitle = subtitle;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        this.title = title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final Bitmap getImage() {
        return image;
    }

    // 单例模式
    public static final CameraState INSTANCE = new CameraState();

}
