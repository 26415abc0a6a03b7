package app.availability.signature.wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

/** Reaches the package manager of a context. */
public final class PackageHelper {

    private PackageHelper() {
    }

    public static PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }
}
