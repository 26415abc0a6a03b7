package app.crashhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.crashrecovery.service.CrashUploadActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.security.Permission;
import java.util.Arrays;

import app.core.AppSdk;
import app.crash.config.DefaultCrashConfig;
import app.crash.dialog.UpdateInfo;
import app.crash.filter.CrashDetails;
import app.crash.filter.CrashFilter;
import app.crash.handler.CrashHandlers;
import app.crash.handler.CrashReporter;
import app.crash.handler.LoggingExceptionHandler;
import app.crash.logs.CrashCallback;
import app.crash.logs.CrashFacade;
import app.crash.logs.collector.ActivityCollector;
import app.crash.logs.collector.ChainedCollector;
import hera.crash.CrashReportStore;
import org.zalronor.crash.BaseCollector.InterceptorResult;

/** The crash handler: a crash is caught, reported with the collectors' data and offered a restart; the filter rules. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Thread main = Looper.getMainLooper().getThread();

    @Before
    public void appStarted() {
        AppSdk.context = app;
        CrashHandler.release(); // the app's start installed its own handler
    }

    @After
    public void release() {
        CrashHandler.release();
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void mainThreadCrashIsStoredWithTheCollectorsDataAndOffersARestart() throws IOException {
        try (FileWriter trace = new FileWriter(new File(app.getExternalCacheDir(), "trace.log"))) {
            trace.write("last lines");
        }
        CrashFacade.start(app, () -> "extra");
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
        Robolectric.buildActivity(Activity.class).setup();

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(main, new IllegalStateException("boom"));

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashUploadActivity.class.getName(), started.getComponent().getClassName());
        UpdateInfo info = UpdateInfo.from(started);
        CrashReportStore report = info.report;
        assertTrue(report.getMemoryStore().getValue(ActivityCollector.RECORDS_KEY).contains("Activity"));
        assertTrue(new File(report.getDirectory(), "trace.log").isFile());

        Robolectric.buildActivity(CrashUploadActivity.class, started).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains(info.reportId));
        assertEquals("Restart", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    /** The crash's data is collected; the configured secret is not written to the system log. */
    @Test
    public void collectedCrashLeavesTheSecretOutOfTheSystemLog() {
        CrashHandler.install(new DefaultCrashConfig(app, () -> "") {
            @Override
            public String getSecret() {
                return "secret-7f3a";
            }
        });
        CrashHandler.instance.handleException(main, new IllegalStateException());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(String.valueOf(item.msg).contains("secret-7f3a"));
        }
    }

    @Test
    public void filteredCrashIsNotStored() {
        final CrashFilter stateErrors = new CrashFilter() {
            @Override
            public boolean accept(InputStream fileStream, String fileName) {
                return true;
            }

            @Override
            public boolean matches(CrashDetails crashDetails) {
                return crashDetails.getExceptionClasses().contains(IllegalStateException.class.getName());
            }
        };
        CrashHandler.install(new DefaultCrashConfig(app, () -> "") {
            @Override
            public CrashFilter getFilter() {
                return stateErrors;
            }
        });
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(main, new IllegalStateException());
            fail("a filtered crash ends the process");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
        assertEquals(0, CrashHandler.instance.exitCount);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void collectorThatHandlesTheCrashKeepsItFromBeingReported() {
        ChainedCollector chained = new ChainedCollector();
        chained.callback = new CrashCallback() {
            @Override
            public void finishTopActivity() {
            }

            @Override
            public boolean handleCrash(Thread thread, Throwable throwable) {
                return true;
            }
        };
        DefaultCrashConfig config = new DefaultCrashConfig(app, () -> "");
        config.collectors.add(chained);
        CrashHandler.install(config);

        assertEquals(InterceptorResult.SKIP, CrashHandler.instance.handleException(main, new RuntimeException()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void filterWrapsTheLoggingHandlerOnce() {
        Thread.UncaughtExceptionHandler platform = (t, e) -> { };
        Thread.UncaughtExceptionHandler wrapped =
                CrashHandlers.wrap(platform, new DefaultCrashConfig(app, () -> ""));
        CrashReporter filtering = (CrashReporter) wrapped;
        assertSame(platform, ((LoggingExceptionHandler) filtering.delegate).delegate);
        assertSame(wrapped, CrashHandlers.wrap(wrapped, new DefaultCrashConfig(app, () -> "")));
    }

    @Test
    public void crashDetailsNameEveryClassOfTheCauseChain() {
        CrashDetails details = CrashReporter.buildDetails(main, new RuntimeException(new IOException("disk")), true);
        assertEquals(Arrays.asList(RuntimeException.class.getName(), IOException.class.getName()),
                details.getExceptionClasses());
    }
}
