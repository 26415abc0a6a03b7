/*
 * Forwards change notifications to Observers, with a $default variant that supplies a zero access
 * time when its mask asks for it.
 */
package app.storage.media.image;

import android.content.Context;

public final class CacheUtil {
  static {
    new CacheUtil();
  }

  public static final void notifyChange(Context context, String fileName, int accessTime) {
    Observers.notifyChange(context, fileName, accessTime);
  }

  /**
   * The mask value 4 marks the third argument as omitted, so n becomes 0 before the call goes to
   * notifyChange.
   */
  public static void notifyChange$default(Context context, String string, int n, int n2, Object object) {
    if ((n2 & 4) != 0) {
      n = 0;
    }
    CacheUtil.notifyChange(context, string, n);
  }
}
