package app.codec;

import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u915u93eu926u915u947u940u928u930;

/**
 * Getters return 0 or false when a field is absent, so an absent field and a stored zero or false
 * read the same.
 */
public final class StatusTable extends u915u93eu926u915u947u940u928u930 {
  public int getCount() {
    int o = कादकेीनर(6);
    return o != 0 ? कादकेीनर.getInt(o + जरेसााव) : 0;
  }

  public boolean isReady() {
    int o = कादकेीनर(4);
    // Any nonzero byte reads as true.
    return o != 0 ? कादकेीनर.get(o + जरेसााव) != 0 : false;
  }

  public boolean isEnabled() {
    int o = कादकेीनर(10);
    return o != 0 ? कादकेीनर.get(o + जरेसााव) != 0 : false;
  }

  public boolean isLocked() {
    int o = कादकेीनर(12);
    return o != 0 ? कादकेीनर.get(o + जरेसााव) != 0 : false;
  }

  public int getLevel() {
    int o = कादकेीनर(8);
    return o != 0 ? कादकेीनर.getInt(o + जरेसााव) : 0;
  }

  public boolean isHidden() {
    int o = कादकेीनर(14);
    return o != 0 ? कादकेीनर.get(o + जरेसााव) != 0 : false;
  }
}
