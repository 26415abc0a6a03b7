package app.cache;

import android.graphics.Bitmap;

public final class ImageLoad {

    public interface LoadCallback {
        void onFailure(String message);

        void onSuccess(Bitmap bitmap);
    }
}
