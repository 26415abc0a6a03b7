package app.setup.main.ui;

/** Layouts of the settings-side pages. */
public final class LayoutIds {
    public static final int activityWebPage = R.layout.activity_web_page;
    public static final int activityPolicy = R.layout.activity_policy;
    // The permission screen.
    public static final int activityPermissionManager = R.layout.activity_permission_manager;
}
