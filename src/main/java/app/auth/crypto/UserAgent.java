package app.auth.crypto;

/** The User-Agent the signed account requests carry: the system's HTTP agent. */
public final class UserAgent {

    public static String get() {
        return System.getProperty("http.agent", "");
    }
}
