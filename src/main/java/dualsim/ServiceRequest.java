package dualsim;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ServiceRequest
{
    public final Class<?> clazz;
    public final Object[] instances = new Object[2];

    public ServiceRequest()
    {
        Class<?> cls = null;

        try {
            cls = Class.forName("android.telephony.MultiSimTelephonyManager");

            Method method = cls.getMethod("getDefault", int.class);
            method.setAccessible(true);
            try {
                for(int i = 0; i < instances.length; i++) {
                    instances[i] = method.invoke(null, i);
                }
            } catch(ArrayIndexOutOfBoundsException e) {
            } catch(InvocationTargetException e) {
                if(!(e.getCause() instanceof ArrayIndexOutOfBoundsException)) {
                    throw e;
                }
            }
        } catch (Exception e) {
            cls = null;
        }

        this.clazz = cls;
    }

    public final boolean isAvailable()
    {
        return clazz != null && (instances[0] != null || instances[1] != null);
    }

    public final List<String> getDeviceIds()
    {
        if(clazz != null) {
            try {
                Method method = clazz.getMethod("getDeviceId");
                List<String> list = new ArrayList<>();
                for(Object instance : instances) {
                    if(instance != null) {
                        list.add((String) method.invoke(instance));
                    }
                }
                return list;
            } catch(Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
