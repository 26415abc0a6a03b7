package app.codec;

import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u91cu930u947u938u93eu93eu935;
import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u915u93eu926u915u947u940u928u930;

public final class ListWriter extends u915u93eu926u915u947u940u928u930 {
  public static void addElement(u91cu930u947u938u93eu93eu935 builder, int element) {
    builder.कादकेीनर(0, element, 0);
  }

  public static int end(u91cu930u947u938u93eu93eu935 builder) {
    return builder.कादकेीनर();
  }

  /**
   * Builds a one-slot table holding value in slot 0, not a one-element vector.
   */
  public static int createSingle(u91cu930u947u938u93eu93eu935 builder, int value) {
    builder.क्ीकस(1);
    ListWriter.addElement(builder, value);
    return end(builder);
  }

  /**
   * An empty array gives a zero-length vector because the loop body never runs.
   */
  public static int createVector(u91cu930u947u938u93eu93eu935 builder, int[] values) {
    builder.लास्ल(4, values.length, 4);
    // Vectors are built back to front.
    for (int i = values.length - 1; i >= 0; i--) {
      builder.कादकेीनर(values[i]);
    }
    return builder.लास्ल();
  }
}
