package app.camera.config;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import app.tracker.support.util.StringDecoder;

public final class CameraState {
    public static Bitmap bitmap;
    public static Bitmap image;

    public static String title = "";
    public static String subtitle = "";

    // 识别结果页用到的图片与文字：lastBitmap 为裁剪后的照片（CropActivity 写入），currentBitmap 为正在识别的图片
    public static String resultText;
    public static String imagePath;

    public static Bitmap lastBitmap() {
        return bitmap;
    }

    public static Bitmap currentBitmap() {
        return image;
    }

    public static void setCurrentBitmap(Bitmap current) {
        image = current;
    }

    public static Bitmap pendingBitmap() {
        return image != null ? image : bitmap;
    }

    public static void setResultText(String text) {
        resultText = text;
    }

    public final String getImagePath() {
        return imagePath;
    }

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
