package app.tracker.support.consent.prefs;

import app.kv.store.KvStore;

/** The last consent checks, kept across launches. */
public final class PrefStore {
    private static final String ENABLED = "consent_enabled";
    private static final String CONSENTED = "consent_consented";
    private static final String SEEN = "consent_seen";
    private static final String CHECKED = "consent_checked";

    public static final PrefStore instance = new PrefStore();

    private static Boolean read(String key) {
        return KvStore.getBoolean(key, false);
    }

    private static void write(String key, Boolean value) {
        KvStore.putBoolean(key, value != null && value);
    }

    public Boolean getEnabled() {
        return read(ENABLED);
    }

    public void setEnabled(Boolean value) {
        write(ENABLED, value);
    }

    public Boolean getConsented() {
        return read(CONSENTED);
    }

    public Boolean getSeen() {
        return read(SEEN);
    }

    public void setSeen(Boolean value) {
        write(SEEN, value);
    }

    public Boolean getChecked() {
        return read(CHECKED);
    }

    public void setChecked(Boolean value) {
        write(CHECKED, value);
    }
}
