package app.install.market;

import android.content.Context;

import app.packages.info.PackageRecord;

public final class InstallSourceChecker {

    // The installed package came from the installer that its record names
    public static boolean check(Context context, PackageRecord record) {
        try {
            return record.installerName.equals(context.getPackageManager().getInstallerPackageName(record.packageName));
        } catch (Exception e) {
            return false;
        }
    }
}
