/*
 * Returns the storage location from StorageLocator, to one thread at a time.
 */
package app.settings;

import android.content.Context;

import app.locator.StorageLocator;

public class AppSettings {

    public static synchronized String getStorageLocation(Context context) {
        return StorageLocator.getLocation(context);
    }


}
