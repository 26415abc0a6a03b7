// Stand-in for org.hercules.prm.PermissionService (a library's service that asks for permissions for other
// processes; not served): it answers each request from the permissions already held, without asking the user.
package org.hercules.prm;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionService extends Service {
    private final HashMap<Long, IResultCallback> callbacks = new HashMap<>();
    private final HashMap<Long, String[]> bound = new HashMap<>();

    private final IServerBinder.Stub binder = new IServerBinder.Stub() {
        @Override
        public void registerCallback(long requestId, IResultCallback callback) throws RemoteException {
            callbacks.put(requestId, callback);
            String[] permissions = bound.remove(requestId);
            if (permissions != null) requestpermission(requestId, permissions);
        }

        @Override
        public void requestpermission(long requestId, String[] permissions) throws RemoteException {
            IResultCallback callback = callbacks.remove(requestId);
            if (callback == null) return;
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
            }
            if (denied.isEmpty()) callback.accept(permissions);
            else callback.deny(denied.toArray(new String[0]));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // the request that bound the service comes with the intent
        bound.put(intent.getLongExtra("request_id", 0L), intent.getStringArrayExtra("permissions"));
        return binder;
    }
}
