package app.codec;

import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u91cu930u947u938u93eu93eu935;
import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u915u93eu926u915u947u940u928u930;

public final class PairWriter extends u915u93eu926u915u947u940u928u930 {
  public static void addInt1(u91cu930u947u938u93eu93eu935 builder, int int1) {
    builder.कादकेीनर(1, int1, 0);
  }

  public static int end(u91cu930u947u938u93eu93eu935 builder) {
    return builder.कादकेीनर();
  }

  public static int createPair(u91cu930u947u938u93eu93eu935 builder, int int0, int int1) {
    // 2 is the slot count for int0 and int1 and must change with them.
    builder.क्ीकस(2);
    // Slot 1 is added before slot 0.
    PairWriter.addInt1(builder, int1);
    PairWriter.addInt0(builder, int0);
    return end(builder);
  }

  public static void addInt0(u91cu930u947u938u93eu93eu935 builder, int int0) {
    builder.कादकेीनर(0, int0, 0);
  }
}
