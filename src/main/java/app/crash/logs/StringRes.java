/*
 * Exposes string resource ids from this package's R as constants. They cover the crash dialog
 * texts for restart, close, log, continue, mail title and a toast, plus a common alert title.
 */
package app.crash.logs;

public final class StringRes {
    public static final int restartText = R.string.crash_dialog_restart;
    public static final int closedText = R.string.crash_dialog_closed;
    public static final int logText = R.string.crash_dialog_log;
    public static final int alertTitle = R.string.common_alert_title;
    /**
     * The en fields point at separate crash_dialog_en_ resources; alertTitle and toastTextId have
     * no en variant, and warning info exists only as en.
     */
    public static final int enClosedText = R.string.crash_dialog_en_closed;
    public static final int enLogText = R.string.crash_dialog_en_log;
    public static final int continueText = R.string.crash_dialog_continue;
    public static final int mailTitle = R.string.crash_dialog_mail_title;
    public static final int enContinueText = R.string.crash_dialog_en_continue;
    public static final int enMailTitle = R.string.crash_dialog_en_mail_title;
    public static final int enRestartText = R.string.crash_dialog_en_restart;
    public static final int enWarningInfo = R.string.crash_dialog_en_warning_info;
    public static final int toastTextId = R.string.crash_dialog_toast_save_photo;
}
