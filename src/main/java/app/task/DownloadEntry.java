package app.task;

import app.config2.DownloadInfo;
import app.config2.DownloadTask;

/** A download as the app's notification builder (ArrayEncoder) sees it, taken from the scheduler's row. */
public class DownloadEntry extends DownloadInfo {
    public DownloadEntry(DownloadTask task) {
        id = task.id;
        status = task.status;
        url = task.url;
        title = task.title;
        total = task.totalBytes;
        done = task.currentBytes;
        percent = task.totalBytes > 0 ? (int) (100 * task.currentBytes / task.totalBytes) : 0;
        lastModified = task.lastModified;
        errorMessage = task.errorMsg;
        visible = task.visibility != 2;
    }
}
