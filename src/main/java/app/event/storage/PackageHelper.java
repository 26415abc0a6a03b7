package app.event.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.Nullable;

/**
 * Utility class for package and app information
 * 
 * Provides methods to retrieve package details, installation info
 * and the device model.
 * 
 * Usage:
 * String appName = PackageHelper.getAppLabel(context);
 * long installTime = PackageHelper.getFirstInstallTime(context);
 **/
public class PackageHelper {

    /**
     * Checks if this is a fresh installation (not an update)
     * 
     * @param context Application context
     * @return true if fresh install, false if update
     */
    public static boolean isFreshInstall(Context context) {
        boolean isFreshInstall = false;
        
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            
            // If first install time equals last update time, it's a fresh install
            isFreshInstall = packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
            
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // Fallback to false if package not found
        }
        
        return isFreshInstall;
    }

    /**
     * Retrieves the first 16 bytes of the app's signature
     * 
     * @param context Application context
     * @return 16-byte signature array, or null if not found
     */
    public static byte[] getSignature(Context context) {
        try {
            byte[] signatureBuffer = new byte[16];
            
            // Get package info with signature data
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
            
            // Copy first 16 bytes of first signature
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null) {
                byte[] signatureBytes = signatures[0].toByteArray();
                System.arraycopy(signatureBytes, 0, signatureBuffer, 0, 16);
                return signatureBuffer;
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // Signature not available
        }
        
        return null;
    }

    /**
     * Gets the first install timestamp
     * 
     * @param context Application context
     * @return Epoch time of first install, or 0 if not available
     */
    public static long getFirstInstallTime(Context context) {
        PackageInfo packageInfo = getPackageInfoOrNull(context);
        
        long installTime = 0;
        if (packageInfo != null) {
            installTime = packageInfo.firstInstallTime;
        }
        
        return installTime;
    }

    /**
     * Gets the device model string
     * 
     * @return Device model name
     */
    public static String getModel() {
        String model = Build.MODEL;
        return model;
    }

    /**
     * Safely retrieves package info without throwing exceptions
     * 
     * @param context Application context
     * @return PackageInfo object or null if unable to retrieve
     */
    @Nullable
    public static PackageInfo getPackageInfoOrNull(Context context) {
        PackageInfo packageInfo = null;
        
        try {
            String packageName = context.getPackageName();
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 16384);
        } catch (Exception packageNotFoundException) {
            // Unable to retrieve package info
        }
        
        return packageInfo;
    }

    /**
     * Retrieves the app's label/name from AndroidManifest
     * 
     * @param context Application context
     * @return App's label string
     */
    public static String getAppLabel(Context context) {
        PackageInfo packageInfo = getPackageInfoOrNull(context);
        
        // Get resource ID for app label
        int labelResourceId = packageInfo.applicationInfo.labelRes;
        
        // Resolve resource ID to string; a label written in the manifest as text has no resource
        Resources resources = context.getResources();
        String label = labelResourceId != 0 ? resources.getString(labelResourceId)
                : String.valueOf(packageInfo.applicationInfo.nonLocalizedLabel);
        
        return label;
    }

}
