package host;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.cache.ipc.BinderResolver;

/**
 * The host of the named binders: clients bind to it and get the registry of {@link BinderResolver}.
 */
public class BinderHostService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return BinderResolver.getInstance(getApplicationContext());
    }
}
