/*
 * Builds the parameter Bundles for analytics events, with one static factory per event type. Each
 * factory sets "action_s" to a fixed event name, or to the caller's value, and stores numbers as
 * decimal strings under "_s" keys. endUpdate and installInfo also write typed int and long values,
 * which readers must fetch with the matching getter.
 */
package app.image2;

import android.os.Bundle;

/** 各事件的埋点参数（Bundle）组装。 */
public class EventBundles {

  public static Bundle imagePreload(long id, String text, int resultCode) {
    Bundle b = new Bundle();
    // The id is stringified, so -1 becomes "-1"; every factory that takes an id does the same.
    b.putString("id_s", String.valueOf(id));
    b.putString("action_s", "image_preload");
    b.putString("result_code_s", String.valueOf(resultCode));
    // A null text is stored as a null string value rather than omitted; the other string arguments
    // behave the same way.
    b.putString("text_s", text);
    return b;
  }

  public static Bundle imageLoad(long id, String text, int resultCode) {
    Bundle b = new Bundle();
    b.putString("id_s", String.valueOf(id));
    b.putString("action_s", "image_load");
    b.putString("result_code_s", String.valueOf(resultCode));
    b.putString("text_s", text);
    return b;
  }

  public static Bundle show(long id, String fromSource, String type) {
    Bundle b = new Bundle();
    b.putString("id_s", String.valueOf(id));
    b.putString("action_s", "show");
    b.putString("from_source_s", fromSource);
    b.putString("type_s", type);
    return b;
  }

  /**
   * Keys are inserted in a different order than in show, but a Bundle is keyed by name, so the
   * order has no effect on the result.
   */
  public static Bundle end(long id, String type, String fromSource, String url, int resultCode, String reason) {
    Bundle b = new Bundle();
    b.putString("action_s", "end");
    b.putString("type_s", type);
    b.putString("from_source_s", fromSource);
    b.putString("id_s", String.valueOf(id));
    b.putString("ref_url_s", url);
    b.putString("result_code_s", String.valueOf(resultCode));
    b.putString("reason_s", reason);
    return b;
  }

  public static Bundle start(long id, String type, String fromSource, String apkUrl, int versionCode, String pkg, String refUrl) {
    Bundle b = new Bundle();
    b.putString("action_s", "start");
    b.putString("type_s", type);
    b.putString("from_source_s", fromSource);
    b.putString("id_s", String.valueOf(id));
    b.putString("ref_url_s", refUrl);
    // The apk url goes under "download_location_s", while refUrl goes under "ref_url_s".
    b.putString("download_location_s", apkUrl);
    b.putString("version_code_s", String.valueOf(versionCode));
    b.putString("package_name_s", pkg);
    return b;
  }

  public static Bundle click(long id, String fromSource, String toDestination, String type, String trigger, int resultCode, String text, int versionCode, String packageName, int installType) {
    Bundle b = new Bundle();
    b.putString("id_s", String.valueOf(id));
    b.putString("action_s", "click");
    b.putString("from_source_s", fromSource);
    b.putString("type_s", type);
    b.putString("to_destination_s", toDestination);
    b.putString("trigger_s", trigger);
    b.putString("result_code_s", String.valueOf(resultCode));
    b.putString("text_s", text);
    b.putString("version_code_s", String.valueOf(versionCode));
    b.putString("package_name_s", packageName);
    // installType is stringified like the other numbers, so 2 becomes "2".
    b.putString("install_type_s", String.valueOf(installType));
    return b;
  }

  public static Bundle endUpdate(String typeS, int resultCode, long takeL, int apkCountL, boolean canUpdated, int fileCountL) {
    Bundle b = new Bundle();
    b.putString("action_s", "end");
    b.putString("type_s", typeS);
    b.putString("result_code_s", String.valueOf(resultCode));
    // Numbers here are typed: take_l is a long, while apk_count_l and file_count_l are put as ints
    // despite the suffix, so they must be read with getInt.
    b.putLong("take_l", takeL);
    b.putInt("apk_count_l", apkCountL);
    b.putInt("file_count_l", fileCountL);
    // The boolean is encoded as an int, 1 for true and 0 for false.
    b.putInt("can_updated_l", canUpdated ? 1 : 0);
    return b;
  }

  // 两个参数写入同一个键 "action_s"，后者覆盖前者
  public static Bundle action(String actionS, String actionS2) {
    Bundle b = new Bundle();
    b.putString("action_s", actionS);
    b.putString("action_s", actionS2);
    return b;
  }

  public static Bundle installInfo(String action, String defaultApkChannel, String installSource, long lastVersionCode, int curVersionCode, String packageName) {
    Bundle b = new Bundle();
    b.putString("action_s", action);
    b.putString("default_apk_channel_s", defaultApkChannel);
    b.putString("install_source_s", installSource);
    b.putLong("last_version_code_l", lastVersionCode);
    // The int curVersionCode is widened and stored with putLong, so both version codes read back
    // with getLong.
    b.putLong("cur_version_code_l", curVersionCode);
    b.putString("package_name_s", packageName);
    return b;
  }
}
