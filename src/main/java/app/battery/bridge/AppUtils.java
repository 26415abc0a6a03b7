package app.battery.bridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.Calendar;

/** Helpers of the device-info collectors: platform features, the kernel version and strings in a record. */
public final class AppUtils {
    /** Cameras are read through camera2 (API 21 on) rather than by opening them. */
    public static final boolean useCamera2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /** Sensor.getStringType exists from API 20 on. */
    public static final boolean stringTypeSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;

    private AppUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /** The kernel version ("os.version"), or "" when unknown. */
    public static String kernelVersion() {
        String version = System.getProperty("os.version");
        return version == null ? "" : version;
    }

    /** Whether the two times fall on the same calendar day; the calendars are set to them. */
    public static boolean isSameDay(Calendar first, Calendar second, long firstTime, long secondTime) {
        first.setTimeInMillis(firstTime);
        second.setTimeInMillis(secondTime);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** The string's offset in the record, or 0 (absent) for null. */
    public static int writeString(FlatBufferBuilder writer, String value) {
        return value == null ? 0 : writer.createString(value);
    }

    /** The finished record's bytes. */
    public static byte[] serialize(FlatBufferBuilder writer) {
        return writer.sizedByteArray();
    }
}
