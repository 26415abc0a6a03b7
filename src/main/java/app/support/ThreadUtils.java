/*
 * Runs a Callable inline on the main thread, otherwise on the bolts background executor.
 */
package app.support;

import android.os.Looper;

import java.util.concurrent.Callable;

import bolts.Task;

public class ThreadUtils {

  /** 当前在主线程时直接执行（忽略异常），否则经 {@link Task#call} 交给 {@link Task#EXECUTOR} 执行。 */
  public static void runTask(final Callable task) {
    if (isMainThread()) {
      try {
        task.call();
      } catch (Exception ignored) {
      }
    } else {
      // The returned Task is dropped, so the caller sees neither the result nor any exception.
      Task.call(task, Task.BACKGROUND_EXECUTOR);
    }
  }

  public static boolean isMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }
}
