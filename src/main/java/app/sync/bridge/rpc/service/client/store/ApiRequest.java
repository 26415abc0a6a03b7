package app.sync.bridge.rpc.service.client.store;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A named store of sync payloads in the app's files: call(key, value) keeps the value under the key.
 */
public final class ApiRequest {
    public final File dir;

    public ApiRequest(File dir) {
        this.dir = dir;
    }

    public static ApiRequest create(Context context, String name) {
        return new ApiRequest(new File(context.getFilesDir(), "sync-" + name));
    }

    public boolean call(String key, Serializable value) {
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, "p-" + key)))) {
            out.writeObject(value);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
