package dualsim;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class MSimTelephony
{
    public final Class<?> clazz;
    public final Object service;
    public final int multiSimState;

    public MSimTelephony(Context context)
    {
        this.service = context.getSystemService("phone_msim");
        if(service != null) {
            Class<?> cls = null;
            try {
                cls = Class.forName("android.telephony.MSimTelephonyManager");
            } catch (ClassNotFoundException e) {
            }
            this.clazz = cls;
            int m = -1;
            try {
                m = ((Boolean) cls.getMethod("isMultiSimEnabled").invoke(service)) ? 1 : 0;
            } catch (Exception e) {
            }
            multiSimState = m;
        } else {
            this.clazz = null;
            this.multiSimState = -1;
        }
    }

    public final boolean isAvailable()
    {
        return clazz != null;
    }

    public final List<String> getDeviceIds()
    {
        if(clazz != null && multiSimState != 0) {
            List<String> list = null;
            try {
                Method method = clazz.getMethod("getDeviceId", int.class);
                list = Arrays.asList(
                        (String)method.invoke(service, 0),
                        (String)method.invoke(service, 1)
                );
            } catch(Exception e) {
            }
            return list;
        } else {
            return null;
        }
    }
}
