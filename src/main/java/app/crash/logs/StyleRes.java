/*
 * Exposes the FYCrashTheme and CrashTheme style ids from this package's R.
 */
package app.crash.logs;

public final class StyleRes {
    public static final int altCrashTheme = R.style.FYCrashTheme;
    public static final int crashTheme = R.style.CrashTheme;
}
