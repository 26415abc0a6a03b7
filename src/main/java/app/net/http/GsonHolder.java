/*
 * Wraps one shared default Gson instance that turns JSON text into an object of the requested
 * class.
 */
package app.net.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 解析JSON
 */
public class GsonHolder {
    public static Gson gson = new GsonBuilder().create();


    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);

    }

}
