/*
 * Exposes the tv_content view id from this package's R as a constant.
 */
package app.crash.logs;

public final class IdRes2 {
    public static final int resId = R.id.tv_content;
}
