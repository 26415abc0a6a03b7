package app.encoded.strings;

import java.nio.charset.StandardCharsets;

/** Class names of the Xposed hook framework, read through NibbleSwapper.decode. */
public final class EncodedStrings {
    public static final byte[] hookClassName = "de.robv.android.xposed.XposedBridge".getBytes(StandardCharsets.UTF_8);
    public static final byte[] xposedClassName = "de.robv.android.xposed.XposedHelpers".getBytes(StandardCharsets.UTF_8);
}
