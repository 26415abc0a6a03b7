/*
 * Builds analytics Bundles from a name plus optional string, int and long values, and hands each
 * one to AnalyticsTracker under one fixed event id per parameter set. Each builder stores the name
 * first and then adds only the non-null extras, so an absent value leaves no key at all rather
 * than a null entry. The overloads that take a mask follow Kotlin's default-argument convention:
 * each set bit clears one argument, then the call falls through to the matching builder. The
 * two-argument form uses that path to send a name with one extra.
 */
package app.analytics;

import android.os.Bundle;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EventLogger2 {
   /**
    * Every builder below ends here, each passing its own fixed event id.
    */
   public static final void logEvent(int eventId, Bundle params) {
      AnalyticsTracker.INSTANCE.send(eventId, params);
   }

   // Least time in ms after the app left the foreground before the main screen notes it; none is configured.
   public static final long delay() {
      return 0L;
   }

   /**
    * Shortcut for an event that carries a name and at most one extra value.
    */
   public static final void logEvent(String name, String extra1) {
      // A null name throws before any delegation happens.
      Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
      // Mask 4092 is the sum of bits 4 through 2048, so extra2 through longExtra3 are cleared. Bit
      // 2 is not set, so extra1 is kept, and only the name and extra1 can reach the Bundle.
      logEvent(name, extra1, null, null, null, null, null, null, null, null, null, null, 4092, null);
   }

   /**
    * Sends one event holding the name and up to eleven optional values, eight strings and three
    * longs. Each value is added only when it is non-null.
    */
   public static final void logEvent(String name, String extra1, String extra2, String extra3, String extra4, String extra5, Long longExtra1, String extra6, String extra7, Long longExtra2, String extra8, Long longExtra3) {
      Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
      Bundle params = new Bundle();
      String key = StringDecoder.decode("");
      // The name is stored unconditionally, so every Bundle built here holds at least one entry.
      params.putString(key, name);
      // Each extra is checked on its own, so any mix of present and absent values is allowed. A
      // null extra simply leaves its key out of the Bundle.
      if (extra1 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra1);
      }

      if (extra2 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra2);
      }

      if (extra3 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra3);
      }

      if (extra4 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra4);
      }

      if (extra5 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra5);
      }

      if (longExtra1 != null) {
         // The boxed Long is unboxed only after the null check; passing long values as Long is
         // what lets them be left out.
         long value = longExtra1.longValue();
         key = StringDecoder.decode("");
         params.putLong(key, value);
      }

      if (extra6 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra6);
      }

      if (extra7 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra7);
      }

      if (longExtra2 != null) {
         long value = longExtra2.longValue();
         key = StringDecoder.decode("");
         params.putLong(key, value);
      }

      if (extra8 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra8);
      }

      if (longExtra3 != null) {
         long value = longExtra3.longValue();
         key = StringDecoder.decode("");
         params.putLong(key, value);
      }

      // Every call of this parameter set shares this id, and only the Bundle contents tell the
      // calls apart.
      logEvent(67240565, params);
   }

   // Arguments whose bit is set in mask are replaced by null before delegating
   public static void logEvent(String name, String extra1, String extra2, String extra3, String extra4, String extra5, Long longExtra1, String extra6, String extra7, Long longExtra2, String extra8, Long longExtra3, int mask, Object marker) {
      // Bit 1 is never tested, so the name is never cleared. Bit 2 maps to extra1 and each higher
      // bit to the next parameter in declaration order, so mask 6 (2 + 4) clears extra1 and
      // extra2.
      if ((mask & 2) != 0) {
         extra1 = null;
      }

      if ((mask & 4) != 0) {
         extra2 = null;
      }

      if ((mask & 8) != 0) {
         extra3 = null;
      }

      if ((mask & 16) != 0) {
         extra4 = null;
      }

      if ((mask & 32) != 0) {
         extra5 = null;
      }

      if ((mask & 64) != 0) {
         longExtra1 = null;
      }

      if ((mask & 128) != 0) {
         extra6 = null;
      }

      if ((mask & 256) != 0) {
         extra7 = null;
      }

      if ((mask & 512) != 0) {
         longExtra2 = null;
      }

      if ((mask & 1024) != 0) {
         extra8 = null;
      }

      if ((mask & 2048) != 0) {
         longExtra3 = null;
      }

      // The builder still rejects a null name, so masking cannot hide a missing one.
      logEvent(name, extra1, extra2, extra3, extra4, extra5, longExtra1, extra6, extra7, longExtra2, extra8, longExtra3);
   }

   /**
    * This builder differs from the others: a bad name makes it return without logging rather than
    * throw, so the caller gets no signal that the event was dropped.
    */
   public static final void logEvent(String name, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8, String extra9, String extra10, String extra11, Integer intExtra, String extra12, String extra13, String extra14, String extra15, Long longExtra) {
      // Nothing is logged for a null, blank or empty name
      if (name != null && !StringsKt.isBlank((CharSequence) name) && name.length() != 0) {
         Bundle params = new Bundle();
         String key = StringDecoder.decode("");
         params.putString(key, name);
         if (extra1 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra1);
         }

         if (extra2 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra2);
         }

         if (extra3 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra3);
         }

         if (extra4 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra4);
         }

         if (extra5 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra5);
         }

         if (extra6 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra6);
         }

         if (extra7 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra7);
         }

         if (extra8 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra8);
         }

         if (extra9 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra9);
         }

         if (extra10 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra10);
         }

         if (extra11 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra11);
         }

         // Stored with putInt, so a receiver has to read it with getInt; reading it with getLong
         // gives the default value.
         if (intExtra != null) {
            int value = intExtra.intValue();
            key = StringDecoder.decode("");
            params.putInt(key, value);
         }

         if (extra12 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra12);
         }

         if (extra13 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra13);
         }

         if (extra14 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra14);
         }

         if (extra15 != null) {
            key = StringDecoder.decode("");
            params.putString(key, extra15);
         }

         if (longExtra != null) {
            long value = longExtra.longValue();
            key = StringDecoder.decode("");
            params.putLong(key, value);
         }

         // This event id differs from the other builders' ids, so each parameter set reports under
         // its own id.
         logEvent(67262581, params);
      }
   }

   // Arguments whose bit is set in mask are replaced by null before delegating
   public static void logEvent(String name, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8, String extra9, String extra10, String extra11, Integer intExtra, String extra12, String extra13, String extra14, String extra15, Long longExtra, int mask, Object marker) {
      // Here intExtra takes bit 4096, between extra11 and extra12. The bit order therefore follows
      // the parameter list, not the value types, and the last bit, 131072, clears longExtra.
      if ((mask & 2) != 0) {
         extra1 = null;
      }

      if ((mask & 4) != 0) {
         extra2 = null;
      }

      if ((mask & 8) != 0) {
         extra3 = null;
      }

      if ((mask & 16) != 0) {
         extra4 = null;
      }

      if ((mask & 32) != 0) {
         extra5 = null;
      }

      if ((mask & 64) != 0) {
         extra6 = null;
      }

      if ((mask & 128) != 0) {
         extra7 = null;
      }

      if ((mask & 256) != 0) {
         extra8 = null;
      }

      if ((mask & 512) != 0) {
         extra9 = null;
      }

      if ((mask & 1024) != 0) {
         extra10 = null;
      }

      if ((mask & 2048) != 0) {
         extra11 = null;
      }

      if ((mask & 4096) != 0) {
         intExtra = null;
      }

      if ((mask & 8192) != 0) {
         extra12 = null;
      }

      if ((mask & 16384) != 0) {
         extra13 = null;
      }

      if ((mask & 32768) != 0) {
         extra14 = null;
      }

      if ((mask & 65536) != 0) {
         extra15 = null;
      }

      if ((mask & 131072) != 0) {
         longExtra = null;
      }

      // The name check runs in the builder after masking, so a call with a blank name still sends
      // nothing.
      logEvent(name, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11, intExtra, extra12, extra13, extra14, extra15, longExtra);
   }

   /**
    * Sends one event holding the name, up to thirteen optional strings and one long. A null name
    * throws instead of being skipped.
    */
   public static final void logEvent(String name, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8, String extra9, String extra10, String extra11, String extra12, String extra13, Long longExtra) {
      Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
      Bundle params = new Bundle();
      String key = StringDecoder.decode("");
      params.putString(key, name);
      if (extra1 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra1);
      }

      if (extra2 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra2);
      }

      if (extra3 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra3);
      }

      if (extra4 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra4);
      }

      if (extra5 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra5);
      }

      // A Bundle is looked up by key, so putting extra7 before extra6 changes nothing a receiver
      // reads.
      if (extra7 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra7);
      }

      if (extra6 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra6);
      }

      if (extra8 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra8);
      }

      if (extra9 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra9);
      }

      if (extra10 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra10);
      }

      if (extra11 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra11);
      }

      if (extra12 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra12);
      }

      if (extra13 != null) {
         key = StringDecoder.decode("");
         params.putString(key, extra13);
      }

      // The long goes in last, after all the strings. Like the other optional values, it is added
      // only when it is non-null.
      if (longExtra != null) {
         long value = longExtra.longValue();
         key = StringDecoder.decode("");
         params.putLong(key, value);
      }

      // This is the event id for this parameter set, separate from the ids the other builders use.
      logEvent(67244405, params);
   }

   // Arguments whose bit is set in mask are replaced by null before delegating
   public static void logEvent(String name, String extra1, String extra2, String extra3, String extra4, String extra5, String extra6, String extra7, String extra8, String extra9, String extra10, String extra11, String extra12, String extra13, Long longExtra, int mask, Object marker) {
      // The bits run from 2 to 16384, covering extra1 through longExtra. For example, mask 16382
      // is the sum of every bit from 2 to 8192, so it clears all thirteen strings and keeps only
      // the name and longExtra.
      if ((mask & 2) != 0) {
         extra1 = null;
      }

      if ((mask & 4) != 0) {
         extra2 = null;
      }

      if ((mask & 8) != 0) {
         extra3 = null;
      }

      if ((mask & 16) != 0) {
         extra4 = null;
      }

      if ((mask & 32) != 0) {
         extra5 = null;
      }

      if ((mask & 64) != 0) {
         extra6 = null;
      }

      if ((mask & 128) != 0) {
         extra7 = null;
      }

      if ((mask & 256) != 0) {
         extra8 = null;
      }

      if ((mask & 512) != 0) {
         extra9 = null;
      }

      if ((mask & 1024) != 0) {
         extra10 = null;
      }

      if ((mask & 2048) != 0) {
         extra11 = null;
      }

      if ((mask & 4096) != 0) {
         extra12 = null;
      }

      if ((mask & 8192) != 0) {
         extra13 = null;
      }

      if ((mask & 16384) != 0) {
         longExtra = null;
      }

      logEvent(name, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11, extra12, extra13, longExtra);
   }


   static {
      // This runs once when the class loads, and the decoded value is thrown away.
      StringDecoder.decode("");
   }
}
