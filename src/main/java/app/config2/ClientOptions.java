/*
 * Factory that builds an ApiClient, handing the context, dimensions, download task, storage
 * manager and threading bean straight to its constructor.
 */
package app.config2;

import android.content.Context;

import com.apollo.downloadlibrary.DownloadThreadsMsgBuilder;

public class ClientOptions {
    public static ApiClient create(Context context, Dimensions dimensions, DownloadTask info, StorageManager2 storageManager, DownloadThreadsMsgBuilder.SingleThreadBean threadingStrategy) {
        return new ApiClient(context, dimensions, info, storageManager, threadingStrategy);
    }
}
