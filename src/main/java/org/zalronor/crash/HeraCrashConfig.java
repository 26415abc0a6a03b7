package org.zalronor.crash;

import app.crash.logs.collector.AppInfoCollector;

/** What the app adds to the crash reports: a line of its own. */
public interface HeraCrashConfig {

    String getExtraInfo();

    /** The id under which the crash reports of a config are kept: its app key. */
    static String getAppId(AppInfoCollector.CollectorConfig config) {
        return config.getAppKey();
    }

    /** The app's own line, when the config carries one. */
    static String getCustomInfo(AppInfoCollector.CollectorConfig config) {
        return config instanceof HeraCrashConfig ? ((HeraCrashConfig) config).getExtraInfo() : null;
    }
}
