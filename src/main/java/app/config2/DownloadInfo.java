package app.config2;

public class DownloadInfo {

    public int id;
    public int errorCode;
    public int downloadedBytes;
    public int totalBytes;
    public int retryCount;
    public int status;

    public DownloadInfo() {
    }
}
