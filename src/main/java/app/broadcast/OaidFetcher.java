package app.broadcast;

/** Sends an OAID to the listeners at once. */
public final class OaidFetcher {
    public void fetch(String packet) {
        OaidManager.sendOaidIntent(packet);
    }
}
