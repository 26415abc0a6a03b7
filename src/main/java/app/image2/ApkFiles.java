/*
 * Answers questions about local package files for a PackageRecord: where the file lives, whether a
 * cached copy can be used, and what version, signature and timestamp an archive carries. File
 * lookups go through CacheQuery keyed by the record's url, while archive details come from
 * PackageManager.getPackageArchiveInfo.
 */
package app.image2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import java.io.File;

import app.cache.ipc2.KeyValueStore;
import app.cache.lifecycle.CacheRegistry;
import app.cache.store.CacheManager;
import app.cache.store.CacheQuery;
import app.cache.store.CacheStore;
import app.cache4.PackageInfoCache;
import app.packages.info.PackageRecord;

/** 本地安装包文件相关的工具方法。 */
public class ApkFiles {

  /**
   * Delegates straight to PackageInfoCache, passing the file name through as the lookup key.
   */
  public static String getCachedInfo(Context context, String packageFileName) {
    return PackageInfoCache.getValue(context, packageFileName);
  }

  /**
   * 记录对应的缓存 id 存在且 CacheManager 判定命中时返回 false；
   * 否则按记录路径与本地文件交由 {@link CacheQuery} 判断。
   */
  public static boolean checkCache(Context context, PackageRecord record) {
    // The manager may be null; then the id shortcut is skipped and only CacheQuery decides.
    CacheManager mgr = CacheRegistry.getInstance().getStore().getManager();
    if (mgr != null) {
      // A missing id falls back to -1, which fails the id >= 0 test below.
      long id = KeyValueStore.getLong(context, CacheStore.keyOf(record.url), "id", -1L);
      if (id >= 0 && mgr.contains(mgr.lookup(context, id))) return false;
    }
    return CacheQuery.of(context).check(record.url, getRecordFile(context, record), false);
  }

  /** 由 path 取本地文件。 */
  public static File getFile(Context context, String path) {
    return CacheQuery.of(context).getFile(path);
  }

  @Nullable
  public static File getRecordFile(Context context, PackageRecord record) {
    return getFile(context, record.url);
  }

  /** 读取 APK 文件的 versionCode，解析失败返回 -1。 */
  public static int getVersionCode(Context context, String apkPath) {
    PackageManager pm = context.getPackageManager();
    // Flags 0 asks for no extra sections; a path that is not a parsable archive yields null, which
    // is mapped to -1 below.
    PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
    return info == null ? -1 : info.versionCode;
  }

  /** 取 APK 文件签名的摘要，解析失败返回 null。 */
  public static String getSignature(Context context, String path) {
    PackageInfo info = null;
    // Any exception while parsing is swallowed, so the caller just sees null.
    try { info = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES); } catch (Exception ignored) {}
    return info != null ? PackageInfoCache.signatureHash(info.signatures) : null;
  }

  /** APK 文件的修改时间，文件不存在时为 0。 */
  public static long getModifiedTime(Context context, String path) {
    // The context is unused; File.lastModified returns 0 for a missing file or an I/O error.
    return new File(path).lastModified();
  }

  public static void deleteRecord(Context context, PackageRecord record) {
    File file = getRecordFile(context, record);
    // The delete result is not checked, so a failed delete is silent.
    if (file != null) file.delete();
  }
}
