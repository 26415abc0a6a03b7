/*
 * Filter that accepts every crash file and matches a crash when any of its recorded exception
 * class names equals one of seven decoded names. CrashReporter calls matches to decide whether to
 * report the crash itself or pass it to the handler it wraps.
 */
package app.crash.filter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

import app.tracker.support.util.StringDecoder;

public class DefaultCrashFilter implements CrashFilter {

    @Override
    public boolean accept(@NonNull InputStream fileStream, @Nullable String fileName) {
        // Accepts every stream under any name, including a null name, without reading from the
        // stream.
        return true;
    }

    @Override
    public boolean matches(@NonNull CrashDetails crashDetails) {
        // Logs the details' toString at warning level before any comparison is made.
        Log.w(StringDecoder.decode(""),
                StringDecoder.decode("") + crashDetails);
        // Names are compared in list order, and the first hit returns true, so later names are
        // skipped. With an empty list the loop does nothing and the method returns false.
        for (String exceptionClass : crashDetails.getExceptionClasses()) {
            if (exceptionClass.
                    equals(StringDecoder.
                            decode("")
                    ) ) {
                return true;
            } else if (exceptionClass.
                    equals(StringDecoder.
                            decode("")
                    ) ) {
                return true;
            } else if (exceptionClass.
                    equals(StringDecoder.
                            decode("")
                    ) ) {
                return true;
            } else if (exceptionClass.
                    equals(StringDecoder.
                            decode("")
                    )) {
                return true;
            } else if (exceptionClass.
                    equals(StringDecoder.
                            decode("")
                    ) ) {
                return true;
            } else if (exceptionClass.
                    equals(StringDecoder.
                            decode("")
                    )) {
                return true;
            } else if (exceptionClass.
                    equals(StringDecoder.
                            decode("")
                    ) ) {
                return true;
            }
        }
        // Reached only when no class name equalled any of the seven names.
        return false;
    }
}
