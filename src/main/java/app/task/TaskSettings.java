package app.task;

import android.content.Context;

/** The application context the identity SDK's tasks run with. */
public final class TaskSettings {
    public static volatile Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }
}
