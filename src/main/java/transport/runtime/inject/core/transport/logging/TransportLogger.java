/*
 * Static helpers that forward to android.util.Log under a tag formed by prefixing the given name,
 * so "Upload" becomes "TransportRuntime.Upload".
 */
package transport.runtime.inject.core.transport.logging;

import android.util.Log;

public final class TransportLogger
{
    public static String tag(String paramString)
    {
        return "TransportRuntime." + paramString;
    }

    public static void debug(String paramString1, String paramString2, Object paramObject)
    {
        // Wrapping the argument in a one-element array keeps it a single format argument, even
        // when it is itself an Object array.
        Log.d(tag(paramString1), String.format(paramString2, new Object[]{paramObject}));
    }

    public static void debug(String paramString1, String paramString2, Object... paramVarArgs)
    {
        // A format string that does not match its arguments throws from String.format before
        // anything is logged.
        Log.d(tag(paramString1), String.format(paramString2, paramVarArgs));
    }

    public static void error(String paramString1, String paramString2, Throwable paramThrowable)
    {
        Log.e(tag(paramString1), paramString2, paramThrowable);
    }

    public static void info(String paramString1, String paramString2)
    {
        // The message is passed through without String.format, so a percent sign in it is logged
        // exactly as written.
        Log.i(tag(paramString1), paramString2);
    }

    public static void warn(String paramString1, String paramString2, Object paramObject)
    {
        Log.w(tag(paramString1), String.format(paramString2, new Object[]{paramObject}));
    }
}
