package app.app.analytics.analytics.cloud;

/**
 * The decoder behind StringDecoder. The project's hidden strings stay hidden: decrypt decodes nothing and
 * returns the text as it is given.
 */
public final class Decryptor {
    public String decrypt(String s, String key) {
        return s;
    }
}
