package app.crash.config;

import android.app.Application;

import java.util.List;

import org.zalronor.crash.BaseCollector;

import app.crash.logs.collector.AppInfoCollector;
import app.crash.filter.CrashFilter;

/**
 * Holder for the settings.
 */
public interface CrashConfig extends AppInfoCollector.CollectorConfig {

    String getTag();

    boolean isDebugMode();

    String getLogDir();

    String getReportName();

    boolean isRestartEnabled();

    String getAppPackageName();

    Application getApplication();

    int getVersionCode();

    CrashFilter getFilter();

    List<BaseCollector> getCollectors();

    @Override
    String getReportId();

    boolean isNativeCrashEnabled();

    /** Whether the handler sends events about the crashes. */
    boolean isEventsEnabled();

    /** Whether the crash handler is put behind the crash filter. */
    boolean useWrapper();

    /** Whether another handler that takes the crash handler's place is put behind the crash filter. */
    boolean isFilterEnabled();

    String getPlatform();

    String getAppName();

    String getChannel();

    String getProcessName();

}
