package app.broadcast;

import app.oaid.identity.CacheAwareInfo;
import app.oaid.identity.IdentityInfo;

/** Loads the OAID kept in the id cache into the current identity. */
public final class CacheLoader {
    public static void init() {
        IdentityInfo identity = OaidManager.getInstance().getIdentity();
        if (identity instanceof CacheAwareInfo) {
            ((CacheAwareInfo) identity).refresh();
        }
    }
}
