/*
 * Runs one-time startup: the first init call hands the Application to GlInfoCollector and then to
 * ServiceLauncher along with the chosen ConfigReader class, and later calls do nothing.
 */
package app.settings2;

import android.app.Application;

import androidx.annotation.MainThread;

import java.util.concurrent.atomic.AtomicBoolean;

import app.tracker.support.util.StringDecoder;

import app.battery.bridge.ServiceLauncher;

import app.battery.bridge.GlInfoCollector;

public class FeatureInitializer {

    static {
        StringDecoder.decode("");
    }

    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Nothing in this class assigns started; isStarted only reports what other code sets.
     */
    public static boolean started = false;

    public static boolean isInitialized() {
        return initialized.get();
    }

    @MainThread
    public static void init(Application application, Class<? extends ConfigReader> configReaderClass) {
        // getAndSet checks and marks in one atomic step, so repeated or concurrent calls return
        // early. The flag is already true before the two calls below finish, and it stays true
        // even if they throw.
        if (initialized.getAndSet(true)) {
            return;
        }
        GlInfoCollector.init(application);
        ServiceLauncher.start(application, configReaderClass);
    }

    public static boolean isStarted() {
        return started;
    }

}
