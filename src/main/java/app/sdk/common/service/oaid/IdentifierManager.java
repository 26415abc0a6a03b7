/*
 * Reads the OAID through a platform provider class found by reflection. The static block runs once
 * at class load and fills the shared fields; getOaid then invokes the stored method on the
 * provider and returns its string, or null when lookup or invocation failed.
 */
package app.sdk.common.service.oaid;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class IdentifierManager {
    public static Object provider;
    public static Class<?> idProviderClass;
    public static Method oaidMethod;

    // Resolves the platform ID provider by reflection; only the OAID getter is kept
    static {
        // Lookups run in order, so a failure keeps the fields set before it: if getUDID is
        // missing, provider is set but oaidMethod stays null.
        try {
            idProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            provider = idProviderClass.newInstance();
            idProviderClass.getMethod("getUDID", new Class<?>[]{Context.class});
            oaidMethod = idProviderClass.getMethod("getOAID", new Class<?>[]{Context.class});
            idProviderClass.getMethod("getVAID", new Class<?>[]{Context.class});
            idProviderClass.getMethod("getAAID", new Class<?>[]{Context.class});
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }
    }

    public static boolean isSupported() {
        // Can be true while oaidMethod is null, so getOaid may still return null.
        return (idProviderClass != null && provider != null);
    }

    public static String getOaid(Context context) {
        return getOaid(context, oaidMethod);
    }

    public static String getOaid(Context context, Method method) {
        if (provider == null || method == null) {
            return null;
        }
        try {
            Object id = method.invoke(provider, new Object[]{context});
            if (id != null) {
                // A non-String result throws ClassCastException here, which the catch turns into
                // null.
                String oid = (String) id;
                return oid;
            }
        } catch (Exception e) {
            Log.e("IdentifierManager", "invoke exception!", e);
        }

        return null;
    }
}
