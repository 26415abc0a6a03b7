/*
 * Holds a fixed byte array, built once in the static initializer, that AgreementProvider decodes
 * into the segment channel id.
 */
package app.ads;

import app.tracker.support.util.StringDecoder;

public final class ActivityRouter {
   public static final byte[] bytes;

   static {
      StringDecoder.decode("");
      StringDecoder.decode("");
      StringDecoder.decode("");
      bytes = new byte[]{69, -11, -44, 84, 68, -108, 20};
   }

   public static final byte[] getBytes() {
      return bytes;
   }
}
