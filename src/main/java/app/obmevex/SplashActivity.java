/*
 * Splash screen on BaseSplashAct that caches looked-up views and decides whether the agreement is
 * shown. The agreement is requested only on a first launch, with the SDK flag off, and when the
 * package key ends with a fixed decoded suffix.
 */
package app.obmevex;

import android.view.View;

import com.weldeza.stepcount.splash.BaseSplashAct;

import java.util.LinkedHashMap;
import java.util.Map;

import app.tracker.support.util.StringDecoder;
import app.core.AppSdk;
import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseSplashAct {
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   /**
    * Only non-null lookups are cached, so a missing id is searched again on every call.
    */
   @Override
   public View findCachedView(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }

   @Override
   public void onTimeout() {
   }

   @Override
   public boolean shouldShowAgreement() {
      boolean flagOn = AppSdk.isFlagOn();
      boolean firstLaunch = maybeFirstLaunch();
      boolean result = false;
      // Both conditions must hold before the package key is even read; otherwise the result stays
      // false.
      if (firstLaunch && !flagOn) {
         String key = AppSdk.getPackageKey();
         Intrinsics.checkNotNullExpressionValue(key, StringDecoder.decode("HlY2fBxVI00VRwFQGF0sXRV6JhBQ"));
         if (kotlin.text.StringsKt.endsWith(key, StringDecoder.decode("SQJx"), false)) {
            result = true;
         }
      }

      return result;
   }
}
