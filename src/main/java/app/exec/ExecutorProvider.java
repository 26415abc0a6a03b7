/*
 * Returns an Executor for main-thread work. On API 28 and above it returns the context's own main
 * executor; below that it creates a new CreateTableE on every call.
 */
package app.exec;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import com.calsato.api.impl.internal.CreateTableE;
import app.tracker.support.util.StringDecoder;

/**
 * 提供主线程执行器
 */
public final class ExecutorProvider {

    /**
     * 根据 Android 版本获取主线程 Executor
     */
    public static final Executor provide(Context context) {
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));

        // Context.getMainExecutor exists only from API 28, so this check keeps older devices from
        // calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android P 及以上版本，使用系统提供的主线程 Executor
            Executor mainExecutor = context.getMainExecutor();
            Intrinsics.checkNotNullExpressionValue(mainExecutor, StringDecoder.decode(""));
            return mainExecutor;
        } else {
            // Android P 以下版本，使用自定义的 Executor
            return new CreateTableE();
        }
    }
}
