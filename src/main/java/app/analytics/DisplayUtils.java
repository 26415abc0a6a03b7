/*
 * Converts density-independent pixels to whole pixels using one Context captured at class load,
 * and tests whether a string lacks a fixed decoded substring.
 */
package app.analytics;

import android.content.Context;
import android.util.TypedValue;

import kotlin.text.StringsKt;

import app.tracker.core.AppContextHolder;
import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayUtils {
   public static final Context context;

   static {
      Context appContext = AppContextHolder.INSTANCE.getContext();
      // If the holder has no Context yet, class loading fails, so the holder must be filled before
      // any method here is first called.
      Intrinsics.checkNotNull(appContext);
      context = appContext;
   }

   public static final int dpToPx(float dp) {
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the cast truncates toward zero: at density 1.5,
      // a value of 1.5 dp gives 2.25 and returns 2.
      return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
   }

   public static final int dpToPx(int dp) {
      return (int) TypedValue.applyDimension(1, (float) dp, context.getResources().getDisplayMetrics());
   }

   public static final boolean notContainsKey(String text) {
      // The match is case-sensitive, and a null text returns false.
      return text != null ? !StringsKt.contains((CharSequence) text, (CharSequence) StringDecoder.decode("Qw=="), false) : false;
   }
}
