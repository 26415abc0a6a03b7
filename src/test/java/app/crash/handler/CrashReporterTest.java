package app.crash.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.crash.filter.CrashDetails;
import app.crash.filter.CrashFilter;

/** The crash filter's rules: what it sees of a crash, and a filtered crash never reaching the handler that stores. */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    private final Thread main = Looper.getMainLooper().getThread();

    @Test
    public void filteredCrashEndsTheProcessWithoutReachingTheHandlerBehind() {
        List<Throwable> stored = new ArrayList<>();
        CrashReporter filtering = new CrashReporter((t, e) -> stored.add(e), new CrashFilter() {
            @Override
            public boolean accept(InputStream fileStream, String fileName) {
                return true;
            }

            @Override
            public boolean matches(CrashDetails crashDetails) {
                return crashDetails.getExceptionClasses().contains(IllegalStateException.class.getName());
            }
        });
        filtering.uncaughtException(main, new RuntimeException("kept"));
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
            filtering.uncaughtException(main, new RuntimeException(new IllegalStateException("filtered")));
            fail("a filtered crash ends the process");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
        assertEquals(1, stored.size());
        assertEquals("kept", stored.get(0).getMessage());
    }

    @Test
    public void detailsNameEveryClassOfTheCauseChain() {
        CrashDetails details = CrashReporter.buildDetails(main, new RuntimeException(new IOException("disk")), true);
        assertEquals(Arrays.asList(RuntimeException.class.getName(), IOException.class.getName()),
                details.getExceptionClasses());
        assertTrue(details.toString().contains("disk"));
    }
}
