package app.config2;

/**
 * The download library's one-time setup, run when the download manager is made. Its state here (the provider,
 * StorageManager2, the scheduler) is made on first use, so there is nothing left to set up.
 */
public final class ConfigProto {
    public static void init() {
    }
}
