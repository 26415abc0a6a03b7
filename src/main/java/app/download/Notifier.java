/*
 * Builds analytics bundles for sync events and logs them through AppSdk under a key computed at
 * class load. Each reportX method sets an action code and its fields, then calls report with a
 * gated flag. When the cached switch is on, gated events are also subject to a rollout check, and
 * ungated ones skip that check. flagOf turns a callback's forceRun into "1" or "0" for source_s.
 * The switch is read from CacheManager once and then kept in a static field.
 */
package app.download;

import android.os.Bundle;

import org.cloud.library.AbstractCloudConfig;

import app.cache.config.sync.CacheManager;
import app.cache.config.sync.ThrottledTask;
import app.core.AppSdk;
import app.cache4.NibbleSwapper;
import app.cache4.RolloutGate;

public final class Notifier {
   public static final Notifier instance = new Notifier();
   /**
    * The event key is set once by NibbleSwapper in the static initializer and is shared by every
    * report.
    */
   public static final String key;
   /**
    * The switch has three states: -1 means it has not been read yet, 1 means enabled, and any
    * other value means disabled.
    */
   public static int enabled;

   public static void reportFq(ThrottledTask.CallbackHolder holder, int count) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", "FQ");
      bundle.putString("source_s", flagOf(holder));
      bundle.putInt("count_l", count);
      report(bundle, true);
   }

   public static void reportFn(String name, String id, long duration, int number) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", "FN");
      bundle.putString("name_s", name);
      bundle.putInt("number_l", number);
      bundle.putString("id_s", id);
      bundle.putLong("duration_l", duration);
      report(bundle, true);
   }

   public static void reportAcr(ThrottledTask.CallbackHolder holder, int count, int publishTime) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", "ACR");
      bundle.putString("source_s", flagOf(holder));
      bundle.putInt("count_l", count);
      // number_l carries 1 when AppSdk reports active, and 0 otherwise.
      byte active;
      if (AppSdk.isActive()) {
         active = 1;
      } else {
         active = 0;
      }

      bundle.putInt("number_l", active);
      bundle.putInt("publish_time_l", publishTime);
      // This event is ungated, so it is logged even when the rollout check would fail.
      report(bundle, false);
   }

   public static void reportAu(ThrottledTask.CallbackHolder holder, long receiveTime, AppInfo app, CacheEntry entry) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", "AU");
      bundle.putString("source_s", flagOf(holder));
      bundle.putString("name_s", app.name);
      bundle.putString("key_s", entry.key);
      bundle.putString("value_s", entry.value);
      bundle.putLong("publish_time_l", app.publishTime);
      // receive_time_cost_l is receiveTime minus publishTime, for example 5000 - 3000 = 2000. A
      // zero publishTime gives 0 instead of the raw receive time.
      long publishTime = app.publishTime;
      if (publishTime != 0L) {
         receiveTime -= publishTime;
      } else {
         receiveTime = 0L;
      }

      bundle.putLong("receive_time_cost_l", receiveTime);
      report(bundle, false);
   }

   public static void reportAr(ThrottledTask.CallbackHolder holder, String name, int count, int number) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", "AR");
      bundle.putString("source_s", flagOf(holder));
      // When name is null, name_s is left out instead of being stored as null.
      if (name != null) {
         bundle.putString("name_s", name);
      }

      bundle.putInt("count_l", count);
      bundle.putInt("number_l", number);
      report(bundle, true);
   }

   public static void reportNb(int count, String source, String name) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", "NB");
      bundle.putString("source_s", source);
      bundle.putString("name_s", name);
      bundle.putInt("count_l", count);
      report(bundle, true);
   }

   public static void reportFr(ThrottledTask.CallbackHolder holder, int count) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", "FR");
      bundle.putString("source_s", flagOf(holder));
      bundle.putInt("count_l", count);
      report(bundle, true);
   }

   public static void reportBfr(ThrottledTask.CallbackHolder holder, int count) {
      Bundle bundle = new Bundle();
      bundle.putString("action_s", "BFR");
      bundle.putString("source_s", flagOf(holder));
      bundle.putInt("count_l", count);
      report(bundle, true);
   }

   public static String getKey() {
      return key;
   }

   /**
    * The ungated path logs under its own event id only when CacheManager has a config and that
    * config's boolean check passes; otherwise the bundle is dropped.
    */
   public static void report(Bundle bundle) {
      CacheManager cacheManager = CacheManager.INSTANCE;
      AbstractCloudConfig config = CacheManager.getConfig();
      if (config != null && config.लजला()) {
         AppSdk.logEvent(key, 67247477, bundle);
      }

   }

   // Gated events are dropped when enabled but the rollout check fails.
   public static void report(Bundle bundle, boolean gated) {
      if (gated) {
         if (isEnabled()) {
            if (!RolloutGate.check(AppSdk.getContext(), 1)) {
               return;
            }
         }
      }

      // This event id differs from the one used by the single-argument report.
      AppSdk.logEvent(key, 84045941, bundle);
   }

   public static boolean isEnabled() {
      // The first call reads the "laxh5jG" setting, defaulting to 1. Later calls reuse the cached
      // value, so this method does not see later changes to the setting.
      if (enabled == -1) {
         CacheManager cacheManager = CacheManager.INSTANCE;
         enabled = CacheManager.getInt("laxh5jG", 1);
      }

      return enabled == 1;
   }

   public static String flagOf(ThrottledTask.CallbackHolder holder) {
      String flag;
      if (holder.callback.forceRun) {
         flag = "1";
      } else {
         flag = "0";
      }

      return flag;
   }

   static {
      // Resetting enabled to -1 here makes isEnabled read the setting lazily on its first use.
      key = NibbleSwapper.decode(new byte[]{
         (byte)52, (byte)-58, (byte)-10, (byte)87, (byte)70
      });
      enabled = -1;
   }
}
