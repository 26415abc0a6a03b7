package app.util.log.diagnostics.upload;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.log.diagnostics.common.StringUtil;

/**
 * 日志写入类.
 */
public final class LogWriter {

    /**
     * 日志文件名称.
     */
    public static String fileName = "";

    /**
     * 日志目录.
     */
    public static String logDir = "";

    /**
     * 日志头部信息.
     */
    public static String header = "";

    /**
     * 初始化日志写入类.
     *
     * @param logDir 日志目录
     * @param fileName 日志文件名称
     * @param header 日志头部信息
     */
    public static synchronized void init(String logDir, String fileName, String header) {
        // Until both fileName and header are non-empty, every write call drops its input.
        LogWriter.logDir = logDir;
        LogWriter.fileName = fileName;
        LogWriter.header = header;
    }

    /**
     * 写入日志到文件.
     *
     * @param param 日志内容
     */
    public static synchronized void write(String param) {
        List<String> params = new ArrayList<>();
        params.add(param);
        write(params);
    }

    /**
     * 写入日志到文件.
     *
     * @param throwable 异常栈
     */
    public static synchronized void write(Throwable throwable) {
        // A null throwable still writes a line: the header followed by ", ".
        List<String> params = new ArrayList<>();
        String errorTrace = "";
        if (throwable != null) {
            StringWriter writer = new StringWriter();
            throwable.printStackTrace(new PrintWriter(writer));
            errorTrace = writer.toString();
        }
        params.add(errorTrace);
        write(params);
    }

    /**
     * 写入日志到文件.
     *
     * @param params 待写入日志的内容
     */
    public static synchronized void write(List<String> params) {
        // All write overloads lock the class, so lines from different threads in this process
        // never interleave.
        if (StringUtil.isEmpty(fileName) || StringUtil.isEmpty(header)) {
            return;
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append(header);

        Iterator<String> it = params.iterator();
        while (it.hasNext()) {
            // Example: header "H" with params ["a", "b"] gives "H, a, b\n".
            buffer.append(", " + it.next());
        }

        buffer.append("\n");

        try {
            File fDir = new File(logDir);
            if (!fDir.exists()) {
                fDir.mkdirs();
            }

            File log = new File(logDir, fileName);
            if (!log.exists()) {
                log.createNewFile();
            }

            long length = log.length();
            FileWriter writer;
            // 超过50KB时覆盖原文件，否则追加
            if (buffer.length() + length > 50 * 1024) {
                writer = new FileWriter(log);
            } else {
                writer = new FileWriter(log, true);
            }
            writer.write(buffer.toString());
            writer.flush();
            writer.close();
        } catch (Exception e) {
            return;
        }
    }
}
