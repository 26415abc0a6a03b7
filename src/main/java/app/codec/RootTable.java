package app.codec;

import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u915u93eu926u915u947u940u928u930;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends u915u93eu926u915u947u940u928u930 {
  public static RootTable getRootAsRootTable(ByteBuffer _bb) {
    return getRootAsRootTable(_bb, new RootTable());
  }

  /**
   * Pass an existing obj to reuse it instead of allocating a new one.
   */
  public static RootTable getRootAsRootTable(ByteBuffer _bb, RootTable obj) {
    // This changes the caller's buffer order to little-endian, and the change stays after the call
    // returns.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The int at the current position is an offset from that position. For example, position 8
    // holding 12 puts the table at 20.
    return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public RootTable init(int _i, ByteBuffer _bb) {
    जरेसााव = _i;
    कादकेीनर = _bb;
    return this;
  }

  public byte getByteField() {
    int o = कादकेीनर(10);
    return o != 0 ? कादकेीनर.get(o + जरेसााव) : 0;
  }

  public int getIntField() {
    int o = कादकेीनर(6);
    return o != 0 ? कादकेीनर.getInt(o + जरेसााव) : 0;
  }

  public u915u93eu926u915u947u940u928u930 union(u915u93eu926u915u947u940u928u930 obj) {
    int o = कादकेीनर(12);
    // An absent slot gives null. Otherwise obj is filled in place and returned.
    if (o != 0) {
      जरेसााव(obj, o);
    } else {
      obj = null;
    }
    return obj;
  }
}
