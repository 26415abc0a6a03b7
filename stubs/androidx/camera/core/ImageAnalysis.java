/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Image;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * The analysis use case: once bound, it hands its analyzer one frame of what the camera sees ({@link UseCase#picture()})
 * as a YUV_420_888 image whose luminance plane is made from that picture.
 */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    /** Receives each analysis frame; it must close the frame to get the next one. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onBound() {
        File file = picture();
        Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
        if (analyzer == null || bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        byte[] y = new byte[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int c = bitmap.getPixel(col, row);
                y[row * w + col] = (byte) ((77 * Color.red(c) + 150 * Color.green(c) + 29 * Color.blue(c)) >> 8);
            }
        }
        Image.Plane plane = new Image.Plane() {
            public int getRowStride() { return w; }
            public int getPixelStride() { return 1; }
            public ByteBuffer getBuffer() { return ByteBuffer.wrap(y); }
        };
        Image image = new Image() {
            public int getFormat() { return 35; }
            public int getWidth() { return w; }
            public int getHeight() { return h; }
            public long getTimestamp() { return System.nanoTime(); }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Plane[] getPlanes() { return new Plane[]{plane}; }
            public void close() { }
        };
        ImageProxy frame = new ImageProxy() {
            public void close() { }
            public int getWidth() { return w; }
            public int getHeight() { return h; }
            public Image getImage() { return image; }
            public ImageInfo getImageInfo() { return () -> targetRotation; }
        };
        executor.execute(() -> analyzer.analyze(frame));
    }

    public static final class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
