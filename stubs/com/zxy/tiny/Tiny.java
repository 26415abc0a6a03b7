// Stand-in for Tiny (com.zxy.tiny, not served): the bitmap compression the app calls. A bitmap is scaled so that
// its longer side is at most the option's size (1280 by default) and re-encoded as JPEG at the option's quality.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.BitmapCallback;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Tiny getInstance() { return INSTANCE; }

    public void init(Application application) {}

    public BitmapRequest source(Bitmap bitmap) { return new BitmapRequest(bitmap); }

    public static class BitmapCompressOptions {
        public int width;
        public int height;
        public int quality = 76;
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public static final class BitmapRequest {
        final Bitmap source;
        BitmapRequest(Bitmap source) { this.source = source; }
        public BitmapRequest asBitmap() { return this; }

        public BitmapRequest withOptions(BitmapCompressOptions options) {
            this.options = options;
            return this;
        }

        BitmapCompressOptions options = new BitmapCompressOptions();

        /** Compresses on a worker thread and calls back on the main thread. */
        public void compress(BitmapCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(() -> {
                Bitmap out = null;
                Throwable error = null;
                try {
                    out = compressBitmap(source, options);
                } catch (Throwable t) {
                    error = t;
                }
                Bitmap result = out;
                Throwable failure = error;
                main.post(() -> callback.callback(result != null, result, failure));
            });
        }
    }

    static Bitmap compressBitmap(Bitmap source, BitmapCompressOptions options) {
        int maxW = options.width > 0 ? options.width : 1280;
        int maxH = options.height > 0 ? options.height : 1280;
        float scale = Math.min(1f, Math.min(maxW / (float) source.getWidth(), maxH / (float) source.getHeight()));
        Bitmap scaled = scale < 1f ? Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true) : source;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, options.quality, bytes);
        byte[] data = bytes.toByteArray();
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = options.config;
        return BitmapFactory.decodeByteArray(data, 0, data.length, decode);
    }
}
