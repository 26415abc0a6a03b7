/*
 * Sends "neptune" events through AppSdk, optionally gated by RolloutGate using either a
 * caller-given value or a configured one.
 */
package app.image2;

import android.os.Bundle;

import app.cache4.RolloutGate;
import app.core.AppSdk;

public class PushSender {

  /** RolloutGate 校验通过后发送 "neptune" 事件，未通过则不发送。 */
  public static void sendWithRollout(int bucketNum, Bundle bundle, int versionCode) {
    if (!RolloutGate.check(AppSdk.getContext(), versionCode)) return;
    AppSdk.sendEvent("neptune", bucketNum, bundle);
  }

  /**
   * remoteEnabled 为 true 时，先用配置项的取值（缺省 10）做 RolloutGate 校验，未通过则不发送；
   * 否则直接发送 "neptune" 事件。
   */
  public static void sendConfigured(int bucketNum, Bundle bundle, boolean remoteEnabled) {
    if (remoteEnabled) {
      // The config string is parsed as an int; a non-numeric value makes parseInt throw
      // NumberFormatException out of this method.
      int configValue = Integer.parseInt(AppSdk.getConfig("yGMhWU0", String.valueOf(10)));
      if (!RolloutGate.check(AppSdk.getContext(), configValue)) return;
    }
    AppSdk.sendEvent("neptune", bucketNum, bundle);
  }
}
