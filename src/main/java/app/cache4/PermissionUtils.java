package app.cache4;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class PermissionUtils {

    // PERMISSION_GRANTED or PERMISSION_DENIED for this process; denied when the check fails
    public static int checkPermission(Context context, String permission) {
        try {
            return context.checkPermission(permission, Process.myPid(), Process.myUid());
        } catch (Exception e) {
            return PackageManager.PERMISSION_DENIED;
        }
    }
}
