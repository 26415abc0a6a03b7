/*
 * Receives a batch of bitmaps; ResultDispatcher sends a null array with the error on failure.
 */
package app.compress.AgreementProvider.ActivityRouter;

import android.graphics.Bitmap;

/**
 * 压缩结果回调
 */
public interface BitmapArrayCallback extends AgreementCallback {
     void onResult(boolean success, Bitmap[] outfile, Throwable error);
}
