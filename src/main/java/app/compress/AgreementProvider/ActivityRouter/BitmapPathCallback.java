/*
 * Receives a bitmap together with its output path, the success flag and any error.
 */
package app.compress.AgreementProvider.ActivityRouter;

import android.graphics.Bitmap;

public interface BitmapPathCallback extends AgreementCallback {
     void onResult(boolean success, Bitmap bitmap, String path, Throwable error);
}
