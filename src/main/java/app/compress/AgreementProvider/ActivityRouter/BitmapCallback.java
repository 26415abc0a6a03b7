/*
 * Receives a single bitmap; on success ResultDispatcher passes a null error.
 */
package app.compress.AgreementProvider.ActivityRouter;

import android.graphics.Bitmap;

public interface BitmapCallback extends AgreementCallback {
     void onResult(boolean success, Bitmap bitmap, Throwable error);
}
