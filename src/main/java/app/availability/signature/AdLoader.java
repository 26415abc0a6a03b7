package app.availability.signature;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

/** The Google Play services checks behind {@link Adapter}, answered by the served library. */
public final class AdLoader {

    /** The Play services version this app was built against. */
    public static final int playServicesVersionCode =
            GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private AdLoader() {
    }

    public static boolean isUserResolvableError(int errorCode) {
        return GooglePlayServicesUtilLight.isUserRecoverableError(errorCode);
    }

    public static int getApkVersion(@NonNull Context context) {
        return GooglePlayServicesUtilLight.getApkVersion(context);
    }

    /** The error code for Play services on this device against minApkVersion (0 when usable). */
    public static int checkGooglePlayServices(@NonNull Context context, int minApkVersion) {
        return GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, minApkVersion);
    }

    /** Whether Play services may be being updated, so that errorCode is passing. */
    public static boolean isServiceUpdating(@NonNull Context context, int errorCode) {
        return GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, errorCode);
    }

    @NonNull
    public static String getErrorString(int errorCode) {
        return GooglePlayServicesUtilLight.getErrorString(errorCode);
    }

    /** Whether packageName, not installed, may be being installed or updated. */
    public static boolean isPackageSupported(@NonNull Context context, @NonNull String packageName) {
        return GoogleApiAvailabilityLight.getInstance().isUninstalledAppPossiblyUpdating(context, packageName);
    }
}
