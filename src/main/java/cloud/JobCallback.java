package cloud;

/**
 * Why the config tasks are looked at: the app came to the foreground or went to the background, the
 * timer ticked, or a sync was asked for. A forced one runs tasks whose interval has not passed yet.
 */
public final class JobCallback {
    public static final JobCallback APP_FOREGROUND = new JobCallback("APP_FOREGROUND", false, false);
    public static final JobCallback APP_BACKGROUND = new JobCallback("APP_BACKGROUND", false, false);
    public static final JobCallback MSG_TIMER = new JobCallback("MSG_TIMER", false, false);
    public static final JobCallback FORCE = new JobCallback("FORCE", true, false);

    public final String name;
    public final boolean forceRun;
    public final boolean resetTasks;

    public JobCallback(String name, boolean forceRun, boolean resetTasks) {
        this.name = name;
        this.forceRun = forceRun;
        this.resetTasks = resetTasks;
    }

    @Override
    public String toString() {
        return name;
    }
}
