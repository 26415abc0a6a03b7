/*
 * Holds the layout identifier that createDefaultView inflates for its fallback view.
 */
package app.notification.ui;

public final class ServiceRequest {
    public static final int customLayout = 2131493149;
}
