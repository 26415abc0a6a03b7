package app.storage.media.image;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.tracker.support.util.StringDecoder;

public final class ProcessNames {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
        public final String getProcessName() {
            if (Build.VERSION.SDK_INT >= 28) {
                return Application.getProcessName();
            }
            // Older platforms: read it from a file keyed by the pid, else look it up reflectively
            String name;
            try {
                BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode("")
                        + android.os.Process.myPid()
                        + StringDecoder.decode(""))));
                CharSequence line = reader.readLine();
                Intrinsics.checkNotNull(line, StringDecoder.decode(""));
                // Trim leading and trailing characters up to and including the space
                int end = line.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean isBlank = Intrinsics.compare(line.charAt(startFound ? end : start), 32) <= 0;
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                        continue;
                    }
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
                name = line.subSequence(start, end + 1).toString();
                reader.close();
            } catch (Exception e) {
                name = null;
            }
            if (name != null) {
                return name;
            }
            try {
                Method method = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader())
                        .getDeclaredMethod(StringDecoder.decode(""));
                method.setAccessible(true);
                Object result = method.invoke(null);
                if (result instanceof String) {
                    return (String) result;
                }
            } catch (Throwable e) {
            }
            return null;
        }

    }

}
