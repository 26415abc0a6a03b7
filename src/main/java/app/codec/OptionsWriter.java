package app.codec;

import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u91cu930u947u938u93eu93eu935;
import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u915u93eu926u915u947u940u928u930;

public final class OptionsWriter extends u915u93eu926u915u947u940u928u930 {
  public static void addInt1(u91cu930u947u938u93eu93eu935 builder, int int1) {
    builder.जरेसााव(1, int1, 0);
  }

  public static int end(u91cu930u947u938u93eu93eu935 builder) {
    return builder.कादकेीनर();
  }

  public static int createOptions(u91cu930u947u938u93eu93eu935 builder, int int0, int intField1, int intField2,
      boolean boolean3) {
    // 4 is the slot count for slots 0 through 3.
    builder.क्ीकस(4);
    // The int values go in first and boolean3 is added last, so slots are not written in numeric
    // order.
    OptionsWriter.addInt2(builder, intField2);
    // intField1 is written through addInt1 into slot 1.
    OptionsWriter.addInt1(builder, intField1);
    OptionsWriter.addInt0(builder, int0);
    OptionsWriter.addBoolean3(builder, boolean3);
    return end(builder);
  }

  public static void addBoolean3(u91cu930u947u938u93eu93eu935 builder, boolean boolean3) {
    builder.जरेसााव(3, boolean3, false);
  }

  public static void addInt2(u91cu930u947u938u93eu93eu935 builder, int intField2) {
    builder.जरेसााव(2, intField2, 0);
  }

  public static void addInt0(u91cu930u947u938u93eu93eu935 builder, int int0) {
    builder.कादकेीनर(0, int0, 0);
  }
}
