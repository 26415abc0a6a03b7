/*
 * Exposes two strings fixed at class load: a base URL and a second decoded value. The base URL is
 * a decoded prefix, the host name from PasteManager and a trailing slash. UrlHolder, reached
 * through INSTANCE, gives the same two values as instance getters.
 */
package app.analytics;

import com.weldeza.bridge.paster.PasteManager;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Urls {
   public static final String baseUrl;
   public static final String lastUrl;
   public static final Urls.UrlHolder INSTANCE = new Urls.UrlHolder((DefaultConstructorMarker)null);

   static {
      // The host name is read only once, so later changes in PasteManager never reach baseUrl. A
      // null host name is concatenated as the text "null".
      baseUrl = StringDecoder.decode("") + PasteManager.INSTANCE.getHostName() + "/";
      lastUrl = StringDecoder.decode("");
   }

   public static final String getBaseUrl() {
      return baseUrl;
   }

   public static final String getLastUrl() {
      return lastUrl;
   }

   public static final class UrlHolder {
      public UrlHolder() {
      }

      public UrlHolder(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Each call delegates to the static getter, so every holder sees the same value.
       */
      public final String getBaseUrl() {
         return Urls.getBaseUrl();
      }

      public final String getLastUrl() {
         return Urls.getLastUrl();
      }
   }
}
