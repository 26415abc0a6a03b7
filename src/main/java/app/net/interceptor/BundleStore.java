/*
 * Holds request state in one shared instance: a Bundle of values filed under keys from
 * StringDecoder, and a string map that getToken reads through RequestSigner.KEY_TOKEN. Callers
 * reach it through getInstance, and clear empties both stores without replacing them.
 */
package app.net.interceptor;

import android.os.Bundle;

import app.auth.crypto.RequestSigner;
import app.tracker.support.util.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class BundleStore {

    public Bundle bundle = new Bundle();
    public Map<String, String> stringMap;

    /**
     * Holder creates the instance when the nested class first loads, so getInstance returns that
     * same object on each call.
     */
    public static class Holder {
        public static BundleStore instance = new BundleStore();

        public static BundleStore getInstance() {
            return instance;
        }
    }

    public BundleStore() {}

    public static BundleStore getInstance() {
        return Holder.getInstance();
    }

    public String getStringValue() {
        return bundle.getString(StringDecoder.decode(""));
    }

    public void setStringValue(String value) {
        bundle.putString(StringDecoder.decode(""), value);
    }

    public void clear() {
        if (bundle != null)
            bundle.clear();
        // stringMap stays null until setMap or saveCookies assigns it, so clear checks it before
        // clearing.
        if (stringMap != null) {
            stringMap.clear();
        }
    }

    public void setString(String value) {
        bundle.putString(StringDecoder.decode(""), value);
    }

    public void setMap(Map<String, String> map) {
        // Keeps the caller's map itself, so a later clear also empties the caller's map.
        stringMap = map;
    }

    public void setBoolean(boolean value) {
        bundle.putBoolean(StringDecoder.decode(""), value);
    }

    public Map<String, String> getMap() {
        return stringMap;
    }

    public boolean getBoolean() {
        return bundle.getBoolean(StringDecoder.decode(""));
    }

    public String getString() {
        return bundle.getString(StringDecoder.decode(""));
    }

    // Keeps the fields read from a response's cookie headers
    public void saveCookies(Map<String, String> cookies) {
        // Creates the map on first use; putAll lets a new entry overwrite an earlier one with the
        // same key.
        if (stringMap == null) {
            stringMap = new HashMap<>();
        }
        stringMap.putAll(cookies);
    }

    /** The session token the response's signed headers carried. */
    public String getToken() {
        return stringMap == null ? null : stringMap.get(RequestSigner.KEY_TOKEN);
    }

    public void setBody(String body) {
        // Writes through setString, so the body shares that method's bundle key.
        setString(body);
    }
}
