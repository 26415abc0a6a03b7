/*
 * Shows a crash alert that cannot be cancelled, in a restart, close or prompt form chosen by an
 * integer type that travels with an UpdateInfo in the fragment arguments. The static show helpers
 * create the fragment. onCreate reads the type and config from the arguments or the saved state,
 * and onCreateDialog picks the builder. The restart form's positive button marks a restart as
 * pending, opens the close form and runs an UpdateTask. Its negative button calls restartApp,
 * which clears stored reports and state on a background thread before killing the process.
 */
package app.crash.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import com.didiglobal.booster.instrument.ShadowThread;

import app.crash.logs.StringRes;
import app.crashhandler.CacheDirs;
import hera.crash.CrashReportStore;
import recovery.CrashManager;
import app.tracker.support.util.StringDecoder;

import org.crashrecovery.service.CrashDetailsActivity;

/**
 * A dialog to restart, notify crashes or exit app after crash.
 */
public class CrashRestartDialog extends DialogFragment {

    /**
     * Its reportId fills the dialog messages and the details extra, and its report store is
     * cleared by the restart button.
     */
    public UpdateInfo config;

    /**
     * 1 selects the restart dialog and 2 the close dialog. 3 selects the prompt with the
     * fixable-warning text, and any other value the prompt with the log text.
     */
    public int dialogType;

    @Override
    public void dismiss() {
        // Allowing state loss keeps a button tap after the activity has saved its state from
        // throwing IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            config = arguments.getParcelable(StringDecoder.decode(""));
            dialogType = arguments.getInt(StringDecoder.decode(""));
        }

        // fall back to the saved state when the arguments hold no config
        if (config == null && savedInstanceState != null) {
            Bundle state = savedInstanceState.getBundle(StringDecoder.decode(""));
            if (state != null) {
                config = state.getParcelable(StringDecoder.decode(""));
                dialogType = state.getInt(StringDecoder.decode(""));
            }
        }

        // Without a config the restart and prompt dialogs cannot be built. The host activity is
        // finished instead, or the whole VM exits when no activity is attached.
        if (config == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            } else {
                System.exit(0);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;

        if ((1 == dialogType)) {
            dialog = createRestartDialog();
        } else if ((2 == dialogType)) {
            dialog = createCloseDialog();
        } else {
            // any other type shows the prompt dialog
            dialog = createPromptDialog(3 == dialogType);
        }

        // Back presses and outside touches cannot close the dialog, so leaving it takes one of its
        // buttons.
        setCancelable(false);

        // A null dialog means the activity is missing or, for restart and prompt, the config is
        // missing. The VM exits instead of handing null back to the framework.
        if (null == dialog) {
            System.exit(0);
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Type and config go in a nested bundle, which onCreate reads back only when the arguments
        // gave no config.
        Bundle state = new Bundle();
        state.putParcelable(StringDecoder.decode(""), config);
        state.putInt(StringDecoder.decode(""), dialogType);
        outState.putBundle(StringDecoder.decode(""), state);
    }

    // dialog creators

    public final Dialog createCloseDialog() {
        final Activity activity = getActivity();
        // This form needs only an activity, not a config, so it can be shown after the restart
        // form is dismissed.
        if (null == activity) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringRes.alertTitle);
        builder.setMessage(StringRes.closedText);
        builder.setNegativeButton(StringRes.continueText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                getActivity().finish();
            }
        });

        return builder.create();
    }

    public final Dialog createRestartDialog() {
        final Activity activity = getActivity();
        if (null == activity || null == config) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringRes.alertTitle);
        builder.setMessage(getString(StringRes.logText, this.config.reportId));

        builder.setPositiveButton(StringRes.restartText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                // On tap the dialog is dismissed and the pending flag is stored before the close
                // form (type 2) is shown and the update task starts.
                CrashManager.SharedPrefs.setRestartPending(getActivity(), true);
                showCloseDialog(activity, config);
                new UpdateTask(activity, config).execute();
            }
        });

        builder.setNeutralButton(getString(StringRes.mailTitle), new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This listener makes no dismiss() call of its own, unlike the other buttons.
                Intent detailsIntent = new Intent(getActivity(), CrashDetailsActivity.class);
                detailsIntent.putExtra(StringDecoder.decode(""), config.reportId);
                startActivity(detailsIntent);
            }
        });

        builder.setNegativeButton(StringRes.enClosedText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                // restartApp only starts its thread and returns, so finish() runs at once, while
                // the kill comes after that thread's 2000 ms wait.
                restartApp(activity, config.report);
                getActivity().finish();
            }
        });

        return builder.create();
    }

    public final Dialog createPromptDialog(boolean canFix) {
        final Activity activity = getActivity();
        if (null == activity || null == config) {
            return null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringRes.alertTitle);
        builder.setMessage(getString(canFix ? StringRes.enWarningInfo : StringRes.enLogText, config.reportId));

        builder.setPositiveButton(StringRes.enRestartText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                // relaunch the app's launcher activity
                Context context = activity;
                // getLaunchIntentForPackage can return null. The NullPointerException that follows
                // is swallowed by the catch, and exitApp still kills the process.
                try {
                    PackageManager localPackageManager = context.getPackageManager();
                    Intent launchIntent = localPackageManager.getLaunchIntentForPackage(context.getPackageName());
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(launchIntent);
                } catch (Exception ex) {
                    // launch failures are ignored
                }

                exitApp(CrashRestartDialog.this);
            }
        });

        builder.setNegativeButton(StringRes.enContinueText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                exitApp(CrashRestartDialog.this);
            }
        });

        return builder.create();
    }

    /**
     * Kills the process at once, with no cleanup or delay, unlike restartApp.
     */
    public final void killProcess() {
        getActivity().finish();
        Process.killProcess(Process.myPid());
    }

    // open dialogs

    public static void show(Activity activity, int type, UpdateInfo config) {
        // A missing or finishing activity shows nothing, so no fragment transaction is started on
        // a closing host.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogFragment dialog = new CrashRestartDialog();
        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode(""), config);
        args.putInt(StringDecoder.decode(""), type);
        dialog.setArguments(args);
        // The fragment tag ends with the type, so a type 1 and a type 2 dialog get different tags.
        dialog.show(activity.getFragmentManager(), StringDecoder.decode("") + type);
    }

    public static void showCloseDialog(final Activity activity, UpdateInfo config) {
        show(activity, 2, config);
    }

    public static void showRestartDialog(final Activity activity, UpdateInfo config) {
        show(activity, 1, config);
    }

    // restart and exit

    public static void restartApp(final Context context, final CrashReportStore store) {
        Runnable restartRunnable = new Runnable() {
            @Override
            public void run() {
                // Steps in order: delete stored reports (skipped for a null store), run
                // CacheDirs.cleanOld, clear the saved crash state, wait 2000 ms, then kill the
                // process.
                if (store != null) {
                    store.deleteAll();
                }
                CacheDirs.cleanOld(context);
                CrashManager.SharedPrefs.clearState(context);
                try {
                    // An interrupt only cuts the wait short; the kill below still runs.
                    Thread.sleep(2000);
                } catch (InterruptedException ignored) {
                }
                Process.killProcess(Process.myPid());
            }
        };

        Thread th = new ShadowThread(restartRunnable, StringDecoder.decode(""));
        ShadowThread.setThreadName(th, StringDecoder.decode(""));
        th.start();
    }

    /**
     * The prompt's button listeners call this with CrashRestartDialog.this.
     */
    public static void exitApp(CrashRestartDialog self) {
        self.killProcess();
    }

    public static UpdateInfo getConfig(CrashRestartDialog self) {
        return self.config;
    }

}
