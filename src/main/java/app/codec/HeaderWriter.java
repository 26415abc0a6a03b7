package app.codec;

import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u91cu930u947u938u93eu93eu935;
import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u915u93eu926u915u947u940u928u930;

public final class HeaderWriter extends u915u93eu926u915u947u940u928u930 {
  public static void addInt1(u91cu930u947u938u93eu93eu935 builder, int int1) {
    builder.कादकेीनर(1, int1, 0);
  }

  public static int end(u91cu930u947u938u93eu93eu935 builder) {
    return builder.कादकेीनर();
  }

  public static int createHeader(u91cu930u947u938u93eu93eu935 builder, int int0, int int1,
      int int2, int int3) {
    // 4 is the slot count for int0 through int3 and must change with them.
    builder.क्ीकस(4);
    // Slots are added from 3 down to 0, the reverse of the parameter order; all four are ints.
    HeaderWriter.addInt3(builder, int3);
    HeaderWriter.addInt2(builder, int2);
    HeaderWriter.addInt1(builder, int1);
    HeaderWriter.addInt0(builder, int0);
    return end(builder);
  }

  public static void addInt0(u91cu930u947u938u93eu93eu935 builder, int int0) {
    builder.कादकेीनर(0, int0, 0);
  }

  public static void addInt3(u91cu930u947u938u93eu93eu935 builder, int int3) {
    builder.कादकेीनर(3, int3, 0);
  }

  public static void addInt2(u91cu930u947u938u93eu93eu935 builder, int int2) {
    builder.कादकेीनर(2, int2, 0);
  }
}
