/*
 * Receives parallel bitmap and path arrays for a batch, plus its success flag and error.
 */
package app.compress.AgreementProvider.ActivityRouter;

import android.graphics.Bitmap;

/**
 * 压缩结果回调
 */
public interface BitmapArrayStringArrayCallback extends AgreementCallback {
     void onResult(boolean success, Bitmap[] bitmaps, String[] outfiles, Throwable error);
}
