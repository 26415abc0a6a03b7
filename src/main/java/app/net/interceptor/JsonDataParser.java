/*
 * Turns the JSON object held by the base parser into a LoginResponse.ParcelItem by passing one
 * nested object, found under a decoded key, to ParcelItem.fromJson; the source argument is not
 * read.
 */
package app.net.interceptor;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.core.LoginResponse;
import app.net.http3.AbstractJsonParser;
import app.tracker.support.util.StringDecoder;

public class JsonDataParser extends AbstractJsonParser<LoginResponse.ParcelItem> {
    public JsonDataParser(Context context) {
        super(context);
    }

    @Override
    public LoginResponse.ParcelItem parse(String source) {
        JSONObject responseWrapper = jsonObject;
        if (responseWrapper == null) {
            return null;
        }
        // Null is returned both for a missing JSON object and for a nested field that is absent or
        // not an object.
        try {
            return LoginResponse.ParcelItem.fromJson(responseWrapper.getJSONObject(StringDecoder.decode("HVI2WQ==")));
        } catch (JSONException e) {
            return null;
        }
    }
}
