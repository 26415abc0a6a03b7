package app.cache4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.HashMap;
import java.util.Map;

/** Facts about installed packages and APK files, the latter kept once read. */
public final class PackageInfoCache {

    public static final Map<String, String> archiveNames = new HashMap<>();

    // Deletes an APK (or other downloaded) file and forgets what was read from it
    public static boolean delete(Context context, String path) {
        archiveNames.remove(path);
        return new java.io.File(path).delete();
    }

    public static boolean isInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }

    // When the package was last installed or updated; 0 when it is not installed
    public static long getInstallTime(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, 0);
        return info == null ? 0L : info.lastUpdateTime;
    }

    // The digest of the installed package's signature, or null
    public static String getSignature(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, PackageManager.GET_SIGNATURES);
        return info == null ? null : signatureHash(info.signatures);
    }

    // The package name inside the APK file at a path, or null when it can't be read
    public static String getValue(Context context, String apkPath) {
        synchronized (archiveNames) {
            if (!archiveNames.containsKey(apkPath)) {
                PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
                archiveNames.put(apkPath, info == null ? null : info.packageName);
            }
            return archiveNames.get(apkPath);
        }
    }

    // SHA-256 of the first signature in hex, or null when there is none
    public static String signatureHash(Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        return HexEncoder.encode(HashUtils.digest("SHA-256", signatures[0].toByteArray()));
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
