package app.build;

/** Build flags of the identity SDK. */
public final class BuildConfig {
    /** The tuning build skips the device checks and analytics; this build is not one. */
    public static boolean isTuningSdk() {
        return false;
    }
}
