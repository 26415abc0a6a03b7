package app.base.module.common.analytics;

/** The app's settings class for the analytics SDK, handed over by class at start-up. */
public final class AnalyticsConfig {
}
