/*
 * Holds three string constants, each decoded once at class load by passing a byte array to
 * NibbleSwapper.decode.
 */
package app.config;

import app.cache4.NibbleSwapper;

public class ConfigStrings {
    public static final String NAME = NibbleSwapper.decode(new byte[]{
    });

    public static final String KEY = NibbleSwapper.decode(new byte[]{
    });

    public static final String TAG = NibbleSwapper.decode(new byte[]{
    });
}
