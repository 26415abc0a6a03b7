package app.config2;

/**
 * Listens to the download broadcasts (ConnectivityReceiver) for all downloads (MediaStoreManager.addListener) or one
 * (addPendingListener). Every event has a default that does nothing.
 */
public interface ConfigListener {
    default void onStart(DownloadInfo info) {}

    default void onPending(DownloadInfo info) {}

    default void onStatus(DownloadInfo info) {}

    default void onUpdate(DownloadInfo info) {}

    default void onProgress(DownloadInfo info) {}

    default void onPercent(DownloadInfo info) {}

    default void onMessage(DownloadInfo info) {}

    default void onPause(DownloadInfo info) {}

    default void onResume(DownloadInfo info) {}

    default void onCancel(DownloadInfo info) {}

    default void onComplete(DownloadInfo info) {}

    default void onProgress(long downloadId) {}

    default void onCancel(long downloadId) {}

    default void onPause(long downloadId) {}

    default void onRetry(long downloadId) {}

    default void onFail(long downloadId) {}
}
