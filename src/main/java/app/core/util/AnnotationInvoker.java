package app.core.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/** Reflection and status helpers of the permission requester. */
public final class AnnotationInvoker {

    /** Calls the target's methods marked with the annotation for this request code, giving them the permissions. */
    public static void invokeAnnotated(Object target, int requestCode, Class<? extends Annotation> type, String[] permissions) {
        invoke(target, requestCode, type, permissions);
    }

    public static void invokeAnnotatedRequest(Object target, int requestCode, Class<? extends Annotation> type, PendingRequest request) {
        invoke(target, requestCode, type, request);
    }

    private static void invoke(Object target, int requestCode, Class<? extends Annotation> type, Object argument) {
        if (target == null) return;
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(type);
            if (annotation == null) continue;
            try {
                if ((Integer) type.getMethod("value").invoke(annotation) != requestCode) continue;
                method.setAccessible(true);
                if (method.getParameterTypes().length == 0) method.invoke(target);
                else method.invoke(target, argument);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** 1 when the system would show a rationale for the permission (denied, may be asked again), else 0. */
    public static int getPermissionStatus(Context context, String permission) {
        return context instanceof Activity
                && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission) ? 1 : 0;
    }

    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
