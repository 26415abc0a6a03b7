package dualsim;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class GeminiSlots
{
    public static int getStaticIntField(String className, String fieldName)
    {
        int value = -1;
        try {
            Class<?> cls = Class.forName(className);
            Field field = cls.getField(fieldName);
            field.setAccessible(true);
            value = (Integer) field.get(null);
        } catch (Exception e) {
        }
        return value;
    }

    public final Context context;
    public final int slot1;
    public final int slot2;

    public GeminiSlots(Context context)
    {
        this.context = context;

        // sim slot ids from the GEMINI_SIM_* constants
        String phoneClass = "com.android.internal.telephony.Phone";
        int _slot1 = getStaticIntField(phoneClass, "GEMINI_SIM_1");
        if(_slot1 < 0) {
            phoneClass = "com.android.internal.telephony.PhoneConstants";
            _slot1 = getStaticIntField(phoneClass, "GEMINI_SIM_1");
            if(_slot1 < 0) {
                slot1 = slot2 = -1;
            } else {
                slot1 = _slot1;
                slot2 = getStaticIntField(phoneClass, "GEMINI_SIM_2");
            }
        } else {
            slot1 = _slot1;
            slot2 = getStaticIntField(phoneClass, "GEMINI_SIM_2");
        }
    }

    public final boolean isDualSim()
    {
        return slot1 >= 0;
    }

    public final List<String> getDeviceIds()
    {
        List<String> list = null;
        try {
            Class<?> cls = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
            Constructor<?> constructor = cls.getDeclaredConstructor(Context.class);
            Object object = constructor.newInstance(context);
            list = invokeDeviceIds(cls, object, "getDeviceId");
        } catch (Exception e) {
        }
        return list;
    }

    public final List<String> invokeDeviceIds(Class<?> cls, Object object, String method)
    {
        List<String> list = null;
        try {
            Method method1 = cls.getMethod(method, int.class);
            list = Arrays.asList((String) method1.invoke(object, slot1), (String) method1.invoke(object, slot2));
        } catch (Exception e) {
        }

        return list;
    }
}
