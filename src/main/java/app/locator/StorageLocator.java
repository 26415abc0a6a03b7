package app.locator;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.table.BinaryTable;

/**
 * The device id kept in two places, the app's files and the shared storage: each copy restores the
 * other, and a new id is made when neither holds one.
 */
public final class StorageLocator {

    // Placeholder key material
    public static byte[] keyBytes() {
        return new byte[]{
                (byte) 0x58, (byte) 0x58, (byte) 0x58, (byte) 0x58,
                (byte) 0x58, (byte) 0x58, (byte) 0x58, (byte) 0x58,
                (byte) 0x58, (byte) 0x58, (byte) 0x58, (byte) 0x58
        };
    }

    public static synchronized String getLocation(Context context) {
        CacheChain inner = new Folder(context.getFilesDir());
        CacheChain outer = new Folder(Environment.getExternalStorageDirectory());
        inner.setNext(outer);
        outer.setPrevious(inner);
        BinaryTable table = inner.resolve(context);
        return table == null ? null : table.getId();
    }

    public static final class Folder extends CacheChain {
        public final File dir;

        public Folder(File dir) {
            this.dir = dir;
        }

        @Override
        public String namespace() {
            return dir.getAbsolutePath();
        }

        @Override
        public String fetchKey(Context ctx) {
            return CacheStore.hashedName(ctx, "device_id");
        }
    }
}
