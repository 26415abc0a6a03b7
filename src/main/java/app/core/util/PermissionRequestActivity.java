package app.core.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.annotation.LayoutRes2;
import app.annotation.StyleRes2;

/** Asks the system for a request's permissions and hands the answer to the request's target. */
public final class PermissionRequestActivity extends Activity {
    private long requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getLongExtra(ThreadSafeStore.requestIdKey, 0L);
        requestPermissions(getIntent().getStringArrayExtra(ThreadSafeStore.permissionsKey), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object target = ThreadSafeStore.getInstance().remove(requestId);
        List<String> denied = new ArrayList<>();
        // A cancelled request comes back with empty arrays: none of the asked permissions was granted
        if (permissions.length == 0) denied.addAll(Arrays.asList(getIntent().getStringArrayExtra(ThreadSafeStore.permissionsKey)));
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        String[] deniedArray = denied.toArray(new String[0]);
        if (target instanceof BaseContextHolder) {
            if (denied.isEmpty()) ((BaseContextHolder) target).onAccepted(permissions);
            else ((BaseContextHolder) target).onDenied(deniedArray);
        } else if (denied.isEmpty()) {
            AnnotationInvoker.invokeAnnotated(target, 0, LayoutRes2.class, permissions);
        } else {
            AnnotationInvoker.invokeAnnotated(target, 0, StyleRes2.class, deniedArray);
        }
        finish();
    }
}
