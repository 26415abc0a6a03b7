package app.Api.vision.ActivityRouter.ActivityRouter.ActivityRouter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.mlkit.common.MlKitException;

import java.nio.ByteBuffer;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.vision.common.InputImage;

/** Common utility methods for processing {@link android.media.Image}. */
public class ImageUtils {
  public static ImageUtils INSTANCE;

  static {
    new GmsLogger("MLKitImageUtils", "");
    INSTANCE = new ImageUtils();
  }

  @NonNull
  public static ImageUtils getInstance() {
    return INSTANCE;
  }

  /** Returns the byte size of the image data, or 0 for unsupported formats. */
  public int getByteSize(@NonNull InputImage inputImage) {
    // Stays 0 for any format not listed below.
    int byteCount = 0;

    if (inputImage.getFormat() == -1) {
      Bitmap bitmap = inputImage.getBitmapInternal();
      Preconditions.checkNotNull(bitmap);
      byteCount = bitmap.getAllocationByteCount();
    } else if (inputImage.getFormat() == 17 || inputImage.getFormat() == 842094169) {
      ByteBuffer byteBuffer = inputImage.getByteBuffer();
      Preconditions.checkNotNull(byteBuffer);
      byteCount = byteBuffer.limit();
    } else if (inputImage.getFormat() == 35) {
      Image.Plane[] planes = inputImage.getPlanes();
      Preconditions.checkNotNull(planes);
      // Counts the first plane's buffer and adds half of it again. A 307200-byte first plane gives
      // 460800.
      byteCount = planes[0].getBuffer().limit() * 3 / 2;
    }

    return byteCount;
  }

  /**
   * Returns a matrix that rotates a width x height frame about its center by the given number of
   * quarter turns, or null when there is no rotation.
   */
  @Nullable
  public Matrix getRotationMatrix(int width, int height, int rotationDegrees)
      {
    // Callers must handle null, which stands for no rotation.
    if (rotationDegrees == 0) {
      return null;
    }

    // rotationDegrees is used as a count of quarter turns. An odd count swaps width and height.
    // For 640x480 and one turn, the matrix shifts by (-320, -240), rotates 90 degrees, then shifts
    // by (240, 320).
    Matrix matrix = new Matrix();

    // we need to apply the following operations one by one
    // 1. move the center to the origin
    matrix.postTranslate(-width / 2f, -height / 2f);
    // 2. rotate
    matrix.postRotate(90 * rotationDegrees);
    // 3. move the origin to the center of the rotated frame
    matrix.postTranslate((rotationDegrees % 2 != 0 ? height : width) / 2f,
        (rotationDegrees % 2 != 0 ? width : height) / 2f);
    return matrix;
  }

  @NonNull 
  public IObjectWrapper toInputImage(@NonNull InputImage inputImage)
      throws MlKitException {

    Object obj;

    // Uses the same format branches as getByteSize, but here any other format throws instead of
    // yielding 0.
    if (inputImage.getFormat() == -1) {
      Bitmap bitmap = inputImage.getBitmapInternal();
      Preconditions.checkNotNull(bitmap);
      obj = bitmap;
    } else if (inputImage.getFormat() == 17 || inputImage.getFormat() == 842094169) {
      ByteBuffer byteBuffer = inputImage.getByteBuffer();
      Preconditions.checkNotNull(byteBuffer);
      obj = byteBuffer;
    } else if (inputImage.getFormat() == 35) {
      obj = inputImage.getMediaImage();
    } else
    {
      throw new MlKitException("Unsupported image format: " + inputImage.getFormat(), 3);
    }

    return ObjectWrapper.wrap(obj);
  }
}
