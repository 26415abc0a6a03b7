/*
 * Passes encoded strings with a fixed key to one shared Decryptor instance.
 */
package app.tracker.support.util;

import app.app.analytics.analytics.cloud.Decryptor;

public final class StringDecoder {
    public static final Decryptor instance = new Decryptor();

    public static String decode(String s) {
        return instance.decrypt(s, "y3B8");
    }
}
