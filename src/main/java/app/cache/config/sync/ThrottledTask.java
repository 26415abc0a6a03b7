/*
 * Decides whether a periodic task may run and runs it. isDue compares the current time with a
 * millisecond timestamp saved under the subclass's key. run sets the in-memory started flag, then
 * passes the callback holder to doRun. touch saves the current time and reset saves zero. isDue
 * stays false from run until cancel clears started.
 */
package app.cache.config.sync;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cloud.JobCallback;
import app.download.PrefsHelper;

// 一种带“节流”逻辑（间隔限制）的任务抽象。
// 基于运行标记 `started` 和持久化键值对 `<key, timestamp>` 决定是否应执行任务。
// 子类需要定义存储键、最小间隔以及具体执行逻辑（doRun）。
@SuppressLint("LongLogTag") public abstract class ThrottledTask {

    public final Context context;
    public boolean started;
    // 缓存键，由 getCachedKey() 原样返回。
    public String key;

    static {
        new Companion((byte) 0);
    }

    public ThrottledTask(Context context){
        this.context = context;
    }

    // 标记为已启动并执行具体逻辑。
    public final void run(CallbackHolder args){
        // Set before doRun, so any isDue check made while doRun is running already returns false.
        started = true;
        doRun(args);
    }

    // 持久化存储使用的唯一键名，由子类返回。
    abstract public String getKey();

    // 对外暴露上下文，便于子类访问应用级资源。
    public final Context getContext(){
        return context;
    }

    // 返回缓存键字段。
    public String getCachedKey(){
        return key;
    }

    // 两次成功执行之间的最小间隔（毫秒）。
    abstract public long getInterval();
    // 具体的任务执行逻辑，由子类实现。
    abstract public void doRun(CallbackHolder args);

    // 重置任务的“上次成功”时间戳，使其在下一次检查时立即满足运行条件。
    public void reset() {
        final String key = getKey();
        // Zero makes now minus last larger than any realistic interval, so the next isDue is true
        // unless started is set.
        PrefsHelper.put(context, key, 0L);
    }

    // 基于当前时间、上次成功时间与间隔值判断任务是否应再次执行。
    // 当时间回退（now < last）时返回 true，表示应执行。
    // 已启动（started == true）、键为空或间隔为负时始终返回 false。
    public final boolean isDue() {
        if (started) {
            return false;
        }

        final String key = getKey();
        boolean dueIf = false;
        if (!TextUtils.isEmpty(key)) {
            final long interval = getInterval();
            if (interval >= 0) {
                // A key never written reads as 0, so the first check is due.
                long last = PrefsHelper.get(context, key, 0L);
                // With interval 60000 and last 1000: at now 61000 the difference 60000 is not
                // greater, so not due; at now 61001 it is due.
                final long now = System.currentTimeMillis();
                // 时间回退或超过间隔时视为到期
                dueIf = now < last || (now - last) > interval;
            }
        }
        return dueIf;
    }

    // 是否启用该任务。
    abstract public boolean isEnabled();

    // 任务请求的服务器地址，由子类返回。
    abstract public String getServerUrl();

    // 取消任务：清除运行标记。
    public void cancel() {
        started = false;
    }

    // 持久化记录“当前时间”为上次成功执行时间。
    public final void touch(){
        final String key = getKey();
        // Skipped for an empty key, like isDue, which never reports due without a key.
        if (TextUtils.isEmpty(key)) return;
        final long now = System.currentTimeMillis();
        PrefsHelper.put(context, key, now);
    }

    /**
     * 调用方持有回调对象的容器，执行逻辑会将其原样传递给具体任务。
     */
    public static final class CallbackHolder {
        public final JobCallback callback;
        public CallbackHolder(JobCallback callback) {
            this.callback = callback;
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(byte marker) {
            this();
        }
    }
}
