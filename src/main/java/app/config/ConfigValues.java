/*
 * Holds shared configuration constants: a synchronized list of three integer codes filled at class
 * load, a key byte array, and an EncodedPayload built from that key.
 */
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.net.interceptor2.EncodedPayload;

public class ConfigValues {
    public final static List<Integer> CODES = Collections.synchronizedList(new ArrayList<Integer>());
    static {
        CODES.add(67253109);
        CODES.add(84017781);
        CODES.add(67276405);
    }

    public static final byte[] KEY = new byte[]{
    };

    /**
     * KEY must stay declared above PAYLOAD, because static fields initialize in textual order and
     * PAYLOAD reads KEY when it is built.
     */
    public static final EncodedPayload PAYLOAD = new EncodedPayload((byte) 1, KEY);
}
