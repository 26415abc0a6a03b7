package app.tables;

import java.nio.charset.StandardCharsets;

/** Xposed names that XposedDetector looks for, read through ByteDecoder.decode. */
public final class EncodedTables {
    public static final byte[] encodedClassName = "de.robv.android.xposed.XposedHelpers".getBytes(StandardCharsets.UTF_8);
    public static final byte[] encodedStackMarker = "de.robv.android.xposed.XposedBridge".getBytes(StandardCharsets.UTF_8);
}
