package app.util.log.diagnostics.common;

import java.io.File;

/**
 * 日志文件工具.
 */
public final class LogFileUtil {

    /**
     * 拼接日志文件路径.
     */
    public static String buildPath(String dir, String fileName) {
        return new File(dir, fileName).getPath();
    }
}
