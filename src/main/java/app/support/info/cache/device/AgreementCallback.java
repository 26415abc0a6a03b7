package app.support.info.cache.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.weldeza.bridge.paster.PasteManager;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.tracker.support.util.StringDecoder;
import app.cache.ipc2.LegacyPrefsConstants;
import app.core.AppSdk;

public class AgreementCallback {
    static {
        StringDecoder.decode("");
    }

    public static String getLocaleString() {
        Locale locale = ActivityRouter.getLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        return !TextUtils.isEmpty(country) ? language + "_" + country : language;
    }

    public static JSONObject toJson() {
        JSONObject object = new JSONObject();

        try {
            populate(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    public static void populate(JSONObject object) throws JSONException {
        Context context = AppSdk.getContext();
        String packageName = context.getPackageName();
        object.put(StringDecoder.decode(""), LegacyPrefsConstants.getChannel(context) != null ? LegacyPrefsConstants.getChannel(context) : "");
        object.put(StringDecoder.decode(""), PasteManager.INSTANCE.getPid());
        object.put(StringDecoder.decode(""), LegacyPrefsConstants.getDeviceId(context) != null ? LegacyPrefsConstants.getDeviceId(context) : "");
        object.put(StringDecoder.decode(""), PasteManager.INSTANCE.getVersionCode());
        object.put(StringDecoder.decode(""), PasteManager.INSTANCE.getVersionFull());
        object.put(StringDecoder.decode(""), Build.MODEL);
        object.put(StringDecoder.decode(""), getLocaleString() != null ? getLocaleString() : "");
        object.put(StringDecoder.decode(""), packageName);
        object.put(StringDecoder.decode(""), TimeZone.getDefault().getRawOffset());
    }
}
