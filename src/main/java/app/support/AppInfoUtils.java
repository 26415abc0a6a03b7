/*
 * Looks up an installed app's icon and display label through PackageManager, falling back to null
 * or to the package name when the app cannot be found.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.packages.info.PackageRecord;

/** 应用信息查询工具。 */
public class AppInfoUtils
{
  /** 取已安装应用图标，取不到返回 null。 */
  @Nullable
  public static Drawable getIcon(final Context context, final String packageName) {
    try {
      // A package that is not installed throws NameNotFoundException, which is mapped to null.
      return context.getPackageManager().getApplicationIcon(packageName);
    }
    catch (Exception ignored) {
      return null;
    }
  }
  
  /** 取应用名称；记录已带 label 直接用，否则查包管理器，查不到返回包名。 */
  public static CharSequence getLabel(final Context context, final String packageName, final PackageRecord record) {
    // record must be non-null, because its label is read before any lookup.
    CharSequence label = record.label;
    if (!TextUtils.isEmpty(label)) {
      return label;
    }
    try {
      final PackageManager pm = context.getPackageManager();
      return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
    }
    catch (Exception ignored) {
      return packageName;
    }
  }
}
