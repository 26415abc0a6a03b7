package dualsim;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MultiSimInfo
{
    public final TelephonyManager telephonyManager;
    public final int phoneCount;

    @TargetApi(22)
    public MultiSimInfo(Context context)
    {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneCount = telephonyManager.getPhoneCount();
        } else {
            int c = -1;
            try {
                c = SubscriptionManager
                        .from(context)
                        .getActiveSubscriptionInfoCountMax();
            } catch (Error e) {
            }
            phoneCount = c;
        }
    }

    public final boolean isMultiSim()
    {
        return phoneCount > 1;
    }

    public final List<String> getDeviceIds()
    {
        List<String> list = null;
        if(phoneCount > 1) {
            list = new ArrayList<>(phoneCount);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for(int subId = 0; subId < phoneCount; ++subId) {
                    list.add(telephonyManager.getDeviceId(subId));
                }
            } else {
                try {
                    Method method = TelephonyManager.class.getMethod("getDeviceId", int.class);
                    for(int subId = 0; subId < phoneCount; ++subId) {
                        list.add((String)method.invoke(telephonyManager, subId));
                    }
                } catch (Exception e) {
                }
            }
        }

        return list;
    }
}
