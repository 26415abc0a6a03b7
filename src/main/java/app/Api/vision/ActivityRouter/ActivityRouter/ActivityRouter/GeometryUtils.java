package app.Api.vision.ActivityRouter.ActivityRouter.ActivityRouter;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

/** Utility class for geometry operations. */
public class GeometryUtils {


  /**
   * Accepts only the exact values 0, 90, 180 and 270; -90 or 360 throw.
   */
  public static int degreesToQuarterTurns(int degrees) {
    switch (degrees) {
      case 0:
        return 0;
      case 90:
        return 1;
      case 180:
        return 2;
      case 270:
        return 3;
      default:
        throw new IllegalArgumentException("Invalid rotation: " + degrees);
    }
  }

  /** Maps the given rect by the Matrix. {@code rect} will be modified in-place. */
  public static void transformRect(@NonNull Rect rect, @NonNull Matrix matrix) {
    // mapRect yields the bounding box, so under rotation the rect can grow.
    RectF tmpRectF = new RectF(rect);
    matrix.mapRect(tmpRectF);
    // Casts truncate toward zero: 10.7 becomes 10 and -0.5 becomes 0.
    rect.set(
        (int) tmpRectF.left, (int) tmpRectF.top, (int) tmpRectF.right, (int) tmpRectF.bottom);
  }

  /** Maps the given points by the Matrix. {@code points} will be modified in-place. */
  public static void transformPoints(@NonNull Point[] points, @NonNull Matrix matrix) {
    // mapPoints needs x and y interleaved, so point i uses slots 2i and 2i+1. An empty array maps
    // to nothing.
    float[] tmpPoints = new float[points.length * 2];
    for (int i = 0; i < points.length; ++i) {
      tmpPoints[2 * i] = points[i].x;
      tmpPoints[2 * i + 1] = points[i].y;
    }
    matrix.mapPoints(tmpPoints);
    for (int i = 0; i < points.length; ++i) {
      points[i].set((int) tmpPoints[i * 2], (int) tmpPoints[i * 2 + 1]);
    }
  }
}
