/*
 * Starts a service that, when it gets an intent with one specific action and a string-array extra,
 * passes a copy of that array to CacheManager.prefetch. ServiceLauncher points the intent at this
 * service using the context from AppSdk and then starts it, so callers only set the action and the
 * extra.
 */
package org.cc.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Arrays;

import app.cache.config.sync.CacheManager;

import app.core.AppSdk;

import kotlin.jvm.internal.Intrinsics;

public final class CCService extends Service {
  /**
   * This is built through the byte-marker constructor, which only delegates to the no-arg one.
   * Because launch is static, this instance carries no state.
   */
  public static final ServiceLauncher launcher = new ServiceLauncher((byte) 0);

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    String[] stringArrayExtra;
    if (intent != null && Intrinsics.areEqual("raRMDFOXQJuXu", intent.getAction())
        && (stringArrayExtra = intent.getStringArrayExtra("c_e_d")) != null) {
      CacheManager cacheManager = CacheManager.instance;
      CacheManager.prefetch(Arrays.copyOf(stringArrayExtra, stringArrayExtra.length));
    }
    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * <b>kako startovati service:</b>
   * <p>{@code
   *
   * Intent intent = new Intent();
   * intent.putExtra("c_e_d", dataOfTypeString[]);
   * intent.setAction("raRMDFOXQJuXu");
   * CCService.ServiceLauncher.launch(intent);
   *
   * }</p>
   */
  public static final class ServiceLauncher {

    public ServiceLauncher() {
    }

    public ServiceLauncher(byte marker) {
      this();
    }

    public static void launch(Intent intent) {
      Context context = AppSdk.getContext();
      intent.setClass(context, CCService.class);
      // Any exception from startService is swallowed, so a failed start is silent to the caller.
      try {
        context.startService(intent);
      } catch (Exception e) {
      }
    }
  }
}
