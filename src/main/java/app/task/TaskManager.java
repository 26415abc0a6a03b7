package app.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import app.core.AppSdk;

/** The process id and the number of the app's tasks, as the engine reports them. */
public final class TaskManager {
    private TaskManager() {
    }

    public static int getTaskId() {
        return Process.myPid();
    }

    public static int getTaskCount() {
        Context context = AppSdk.getContext();
        ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager == null ? 0 : manager.getAppTasks().size();
    }
}
