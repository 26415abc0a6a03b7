/*
 * Reads six fields of a FlatBuffers table positioned at bb_pos, two ints and four booleans. Each
 * getter falls back to 0 or false when its slot is absent.
 */
package app.codec;

import com.google.flatbuffers.Table;

public final class StatusTable extends Table {
  public int getCount() {
    int o = __offset(6);
    return o != 0 ? bb.getInt(o + bb_pos) : 0;
  }

  public boolean isReady() {
    int o = __offset(4);
    // Vtable offset 4 is slot 0 (4 + 2 × 0); the boolean is one byte and is true when nonzero.
    return o != 0 ? bb.get(o + bb_pos) != 0 : false;
  }

  public boolean isEnabled() {
    int o = __offset(10);
    return o != 0 ? bb.get(o + bb_pos) != 0 : false;
  }

  public boolean isLocked() {
    int o = __offset(12);
    return o != 0 ? bb.get(o + bb_pos) != 0 : false;
  }

  public int getLevel() {
    int o = __offset(8);
    return o != 0 ? bb.getInt(o + bb_pos) : 0;
  }

  public boolean isHidden() {
    int o = __offset(14);
    return o != 0 ? bb.get(o + bb_pos) != 0 : false;
  }
}
