package core.permission.request;

import java.util.List;

/** The answer to a runtime permission request. */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
