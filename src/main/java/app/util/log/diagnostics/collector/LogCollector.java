package app.util.log.diagnostics.collector;

/**
 * 日志收集器: 接收待上传的日志信息.
 */
public interface LogCollector {

    /**
     * 提交日志信息.
     *
     * @param uploadInfo 日志信息(Json)
     * @return 收集器接收时返回true
     */
    boolean logCollect(String uploadInfo);
}
