package app.util.log.diagnostics.upload;

/**
 * 日志上传任务.
 */
public final class UploadTask implements Runnable {

    /**
     * 日志文件路由器.
     */
    public final ActivityRouter router;

    public UploadTask(final ActivityRouter router) {
        this.router = router;
    }

    @Override
    public final void run() {
        // Failures from collecting are written to the log file and the thread ends quietly.
        try {
            ActivityRouter.collect(router);
        } catch (Exception e) {
            LogWriter.write(e);
        }
    }
}
