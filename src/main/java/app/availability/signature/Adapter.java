package app.availability.signature;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.availability.signature.common.IntentFactory;
import app.availability.signature.device.DeviceChecker;
import app.availability.signature.wrappers.PackageHelper;
import app.collect.binder.CountingLabelWrapper;

/**
 * Checks the availability of Google Play services.
 */
public class Adapter {
    /**
     * Always the same value as AdLoader.playServicesVersionCode; it is the minimum version used by
     * isGooglePlayServicesAvailable and the version field of the market referrer.
     */
    public static final int playServicesVersionCode = AdLoader.playServicesVersionCode;

    public static final Adapter INSTANCE = new Adapter();

    /**
     * Gets the singleton object of this class.
     */
    @NonNull
    public static Adapter getInstance() {
        return INSTANCE;
    }

    /**
     * Checks Google Play services against the version this class was built with.
     *
     * @param context context
     * @return the resulting error code
     */
    public int isGooglePlayServicesAvailable(@NonNull Context context) {
        return getErrorCode(context, playServicesVersionCode);
    }

    public boolean isUserResolvableError(int errorCode) {
        return AdLoader.isUserResolvableError(errorCode);
    }

    public int getApkVersion(@NonNull Context context) {
        return AdLoader.getApkVersion(context);
    }

    /**
     * Verifies that Google Play services is installed and
     * is of version {@code minApkVersion} or newer.
     *
     * @param context context
     * @param minApkVersion minimum version number for the Google Play services apk
     * @return the resulting error code, or 18 while the service is being updated
     */
    public int getErrorCode(@NonNull Context context, int minApkVersion) {
        int errorCode = AdLoader.checkGooglePlayServices(context, minApkVersion);
        // Whatever code the check returned is replaced by 18 when isServiceUpdating reports true
        // for it.
        if (AdLoader.isServiceUpdating(context, errorCode)) {
            return 18;
        }
        return errorCode;
    }

    @NonNull
    public String getErrorString(int errorCode) {
        return AdLoader.getErrorString(errorCode);
    }

    public boolean isPackageSupported(@NonNull Context context, @NonNull String packageName) {
        return AdLoader.isPackageSupported(context, packageName);
    }

    @Nullable
    public PendingIntent getErrorResolutionPendingIntent(@NonNull Context context,
            int errorCode, int requestCode) {
        return getErrorResolutionPendingIntent(context, errorCode, requestCode, null);
    }

    @Nullable
    public PendingIntent getErrorResolutionPendingIntent(@NonNull Context context,
            int errorCode, int requestCode, @Nullable String tag) {
        Intent intent = getErrorResolutionIntent(context, errorCode, tag);
        if (intent == null) {
            // return null if the intent is null
            return null;
        }
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras
        // instead of keeping its old ones.
        return CountingLabelWrapper.getPendingIntent(context, requestCode, intent,
                CountingLabelWrapper.DEFAULT_FLAGS | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Nullable
    public Intent getErrorResolutionIntent(@Nullable Context context,
            int errorCode, @Nullable String tag) {
        // Only codes 1, 2 and 3 yield an intent; any other code returns null, and so do both
        // PendingIntent overloads.
        switch (errorCode) {
            case 1:
            case 2:
                // Without a context this branch is skipped, and the referrer below gets empty
                // package and version fields.
                if (context != null && DeviceChecker.isSupported(context)) {
                    return IntentFactory.getSettingsIntent();
                }
                // Market referrer: "gcore_<version>-<tag>-<package>-<app version code>"
                StringBuilder builder = new StringBuilder();
                // Separators are always appended, so fields keep their positions when empty:
                // version 100, tag "x", package "a.b", versionCode 7 gives "gcore_100-x-a.b-7";
                // with no tag or context, "gcore_100---".
                builder.append("gcore_").append(playServicesVersionCode).append("-");
                if (!TextUtils.isEmpty(tag)) {
                    builder.append(tag);
                }
                builder.append("-");
                if (context != null) {
                    builder.append(context.getPackageName());
                }
                builder.append("-");
                if (context != null) {
                    try {
                        builder.append(
                                PackageHelper.getPackageManager(context).getPackageInfo(
                                        context.getPackageName(), 0).versionCode);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                return IntentFactory.getMarketIntent("com.google.android.gms",
                        builder.toString());
            case 3:
                return IntentFactory.getAppDetailsIntent("com.google.android.gms");
        }
        return null;
    }
}
