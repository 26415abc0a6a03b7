package app.setup.main.ui;

// Layouts of the settings tab.
public final class DimenIds {
    public static final int settingsLayout = R.layout.fragment_settings;
    public static final int settingsActivity = R.layout.activity_settings;
    public static final int settingsContainer = R.id.settings_container;
    // The scan home tab (ScanHomeFragment).
    public static final int SCAN_HOME_LAYOUT = R.layout.fragment_scan_home;
    // The permission screen's row.
    public static final int itemLayout = R.layout.item_permission;
    // TaskItemLayout's row.
    public static final int taskItem = R.layout.task_item;
}
