package app.signin.parcel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Logger that checks loggability against a fixed tag and prepends an optional prefix to every message
 */
public final class TagLogger {
    // The maximum length allowed for a Logcat tag
    private static final int TAG_MAX_LENGTH = 23;

    public final String tag;
    @Nullable
    public final String prefix;

    public TagLogger(@NonNull String tag, @Nullable String prefix) {
        Preconditions.checkNotNull(tag, "log tag cannot be null");
        // Log.isLoggable rejects tags over 23 characters on older Android releases, so an overlong
        // tag fails here in the constructor instead of on the first log call.
        Preconditions.checkArgument(tag.length() <= TAG_MAX_LENGTH, "tag \"%s\" is longer than the %d character maximum", tag, TAG_MAX_LENGTH);
        this.tag = tag;

        // An empty prefix is stored as null so formatMessage returns the message unchanged instead
        // of concatenating an empty string.
        if (prefix == null || prefix.length() <= 0) {
            prefix = null;
        }
        this.prefix = prefix;
    }

    // Prepends the prefix to the message if a prefix is set
    public final String formatMessage(String message) {
        if (prefix == null) {
            return message;
        }

        // With prefix "[Auth] " and message "start", this gives "[Auth] start".
        return prefix.concat(message);
    }

    /**
     * Logs a debug message to Logcat if the logger's tag is loggable at debug level
     *
     * @param logTag  The tag the message is logged under
     * @param message The message to log
     */
    public void d(@NonNull String logTag, @NonNull String message) {
        // Loggability is decided by this logger's tag, but the message is written under logTag. A
        // different logTag is therefore shown or hidden according to this logger's tag.
        if (isLoggable(Log.DEBUG)) {
            Log.d(logTag, formatMessage(message));
        }
    }

    /**
     * Logs an error message to Logcat if the logger's tag is loggable at error level
     *
     * @param logTag  The tag the message is logged under
     * @param message The message to log
     */
    public void e(@NonNull String logTag, @NonNull String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(logTag, formatMessage(message));
        }
    }

    /**
     * Logs an error message and a throwable to Logcat if the logger's tag is loggable at error level
     *
     * @param logTag    The tag the message is logged under
     * @param message   The message to log
     * @param throwable The throwable to log
     */
    public void e(@NonNull String logTag, @NonNull String message, @NonNull Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e(logTag, formatMessage(message), throwable);
        }
    }

    /**
     * Checks whether or not the Logcat tag will log at the given level
     *
     * @param level The log level in question
     * @return Whether or not the given level is loggable for this tag
     */
    public boolean isLoggable(int level) {
        // By default Android reports INFO and above as loggable. DEBUG and VERBOSE stay hidden
        // unless the tag's level is raised through a system property.
        return Log.isLoggable(tag, level);
    }

    /**
     * Logs a warning to Logcat if the logger's tag is loggable at warn level
     *
     * @param logTag  The tag the message is logged under
     * @param message The message to log
     */
    public void w(@NonNull String logTag, @NonNull String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(logTag, formatMessage(message));
        }
    }

    /**
     * Logs a verbose message to Logcat if the logger's tag is loggable at verbose level
     *
     * @param logTag  The tag the message is logged under
     * @param message The message to log
     */
    public void v(@NonNull String logTag, @NonNull String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(logTag, formatMessage(message));
        }
    }
}
