package app.crash.config;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraCrashConfig;
import org.zalronor.crash.collector.WindowTokenCollector;

import app.core.AppSdk;
import app.crash.logs.collector.ActivityCollector;
import app.crash.logs.collector.AppInfoCollector;
import app.crash.logs.collector.CacheFileCollector;
import app.crash.logs.collector.DisplayInfoCollector;
import app.crash.logs.collector.FileMemoryCollector;
import app.crash.logs.collector.LogFileCollector;
import app.crashhandler.CacheDirs;
import hera.mode.IoUtil;

/**
 * The crash handler's settings for an application: all the collectors, the crash filter that the cloud config feeds
 * (from {@link BaseCrashConfig}), the filtering wrapper, and the restart screen after a crash. The app adds its own
 * line to the reports through {@link HeraCrashConfig}.
 */
public class DefaultCrashConfig extends BaseCrashConfig implements HeraCrashConfig {

    public final Application application;
    public final HeraCrashConfig appConfig;
    public final List<BaseCollector> collectors = new ArrayList<>();

    public DefaultCrashConfig(Application application, HeraCrashConfig appConfig) {
        this.application = application;
        this.appConfig = appConfig;
        collectors.add(new AppInfoCollector(application, this));
        collectors.add(new DisplayInfoCollector(application));
        collectors.add(new LogFileCollector(application));
        collectors.add(new CacheFileCollector(application));
        collectors.add(new FileMemoryCollector());
        collectors.add(new WindowTokenCollector(application));
        collectors.add(new ActivityCollector(application));
    }

    @Override
    public String getExtraInfo() {
        return appConfig.getExtraInfo();
    }

    @Override
    public String getTag() {
        return "crash";
    }

    @Override
    public boolean isDebugMode() {
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public String getLogDir() {
        return CacheDirs.getCrashDir(application).getPath();
    }

    @Override
    public String getReportName() {
        return "report";
    }

    @Override
    public boolean isRestartEnabled() {
        return true;
    }

    @Override
    public String getAppPackageName() {
        return application.getPackageName();
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public int getVersionCode() {
        return IoUtil.appVersion(application);
    }

    @Override
    public List<BaseCollector> getCollectors() {
        return collectors;
    }

    @Override
    public String getReportId() {
        return IoUtil.getHeraId();
    }

    /** A crash goes to the restart screen. */
    @Override
    public boolean isNativeCrashEnabled() {
        return true;
    }

    @Override
    public boolean isEventsEnabled() {
        return true;
    }

    @Override
    public boolean useWrapper() {
        return true;
    }

    @Override
    public boolean isFilterEnabled() {
        return true;
    }

    @Override
    public String getPlatform() {
        return "android";
    }

    @Override
    public String getAppName() {
        return String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager()));
    }

    @Override
    public String getChannel() {
        return AppSdk.getChannelId2();
    }

    @Override
    public String getProcessName() {
        return IoUtil.sessionId();
    }

    /** The time of the crash, in seconds like the handler's start time. */
    @Override
    public String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    @Override
    public String getAppKey() {
        return application.getPackageName();
    }

    /** The crash reports are not signed here. */
    @Override
    public String getSecret() {
        return "";
    }

    @Override
    public String getChannelId() {
        return getChannel();
    }
}
