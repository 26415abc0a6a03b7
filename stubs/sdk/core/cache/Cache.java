// Stand-in for the SDK cache sdk.core.cache (not served): the main screen asks it on each start to make sure it
// exists, to register again and to note the install. There is no such SDK here, so these do nothing.
package sdk.core.cache;

public final class Cache {
    private Cache() {
    }

    public static void ensure() {
    }

    public static void reregister() {
    }

    public static void notifyInstall() {
    }
}
