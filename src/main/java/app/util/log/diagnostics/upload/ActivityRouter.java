package app.util.log.diagnostics.upload;

import com.didiglobal.booster.instrument.ShadowThread;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.log.diagnostics.collector.LogCollector;
import app.util.log.diagnostics.common.LogFileUtil;

/**
 * 日志路由器，负责收集并删除日志文件.
 */
public final class ActivityRouter {

    /**
     * 日志文件所在目录.
     */
    public File logDir = null;

    /**
     * 日志收集器.
     */
    public LogCollector collector = null;

    /**
     * 构造函数.
     *
     * @param logDir 日志文件所在目录
     * @param logCollector 日志收集器
     */
    public ActivityRouter(String logDir, LogCollector logCollector) {
        this.logDir = new File(logDir);
        this.collector = logCollector;
    }

    /**
     * 启动任务处理线程.
     */
    public final void start() {
        // Collection runs on its own named thread, so start returns at once and file I/O stays off
        // the caller's thread.
        Thread thread = new ShadowThread(new UploadTask(this), "\u200bcom.alipay.sdk.m.c0.b");
        ShadowThread.setThreadName(thread, "\u200bcom.alipay.sdk.m.c0.b");
        thread.start();
    }

    /**
     * 生成提交给收集器的Json.
     *
     * @param path 日志路径
     * @return 返回待提交的Json，出错时返回空串
     */
    public static String toJson(String path) {
        String uploadInfo;
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "id");
            obj.put("error", path);
        } catch (Exception e) {
            return "";
        }

        uploadInfo = obj.toString();
        return uploadInfo;
    }

    /**
     * 执行收集动作.
     */
    public final synchronized void doCollect() throws JSONException {
        if (logDir == null) {
            return;
        }

        // A missing, non-directory or empty log folder ends the run with nothing uploaded or
        // deleted.
        if (!logDir.exists() || !logDir.isDirectory() || logDir.list().length == 0) {
            return;
        }

        List<String> files = new ArrayList<>();
        for (String f : logDir.list()) {
            files.add(f);
        }
        // Names sort as text, so with yyyyMMdd.log names the last entry is the newest day.
        Collections.sort(files);

        String file2Upload = files.get(files.size() - 1);
        int logCount = files.size();

        // 跳过当天正在写入的日志文件
        Date now = Calendar.getInstance().getTime();
        // Today's file is still being written. When it is the newest, the next newest is uploaded,
        // and today's file falls outside the delete range.
        String today = new SimpleDateFormat("yyyyMMdd").format(now) + ".log";
        if (file2Upload.equals(today)) {
            // Only today's file exists, so there is nothing to collect.
            if (files.size() < 2) {
                return;
            }

            file2Upload = files.get(files.size() - 2);
            logCount--;
        }

        // 将最近的日志文件提交给收集器，失败时保留该文件
        String path = LogFileUtil.buildPath(logDir.getAbsolutePath(), file2Upload);
        String uploadInfo = toJson(path);
        // A rejected upload lowers the count by one so the uploaded file is kept. Example: 5
        // files, newest is today: count 4, index 3 uploaded; on failure indices 0–2 are deleted
        // and 3 and 4 remain.
        if (!collector.logCollect(uploadInfo)) {
            logCount--;
        }

        // Deletes the first logCount names in sorted order. The result of each delete is ignored.
        for (int i = 0; i < logCount; i++) {
            file2Upload = files.get(i);

            // 删除已处理的日志
            File logFile = new File(logDir, file2Upload);
            logFile.delete();
        }
    }

    /**
     * 收集并删除日志文件.
     *
     * @param router 日志文件路由器
     */
    public static void collect(ActivityRouter router) throws JSONException {
        router.doCollect();
    }
}
