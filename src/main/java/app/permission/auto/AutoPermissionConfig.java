package app.permission.auto;

/** Whether the app may ask for its runtime permissions on its own. */
public final class AutoPermissionConfig {
    public static volatile boolean enabled = true;

    private AutoPermissionConfig() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
