package app.core.sdk.ad.crypto;

import app.tracker.support.util.StringDecoder;

/**
 * The ad unit ids as the app holds them, hidden like its strings. They stay hidden: decryptData goes
 * through the same decoder as StringDecoder and gives an id as it is given.
 */
public final class CryptoUtils {

    public static String decryptData(String data, Boolean strict) {
        return data == null ? null : StringDecoder.instance.decrypt(data, "");
    }
}
