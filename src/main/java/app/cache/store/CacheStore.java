package app.cache.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.tracker.support.util.StringDecoder;
import app.cache4.HashUtils;
import app.cache4.HexEncoder;
import app.cache.ipc2.KeyValueStore;

@SuppressLint("LongLogTag")
public class CacheStore {

    public static int getLength(Context context, String key) {
        return KeyValueStore.getInt(context, storageName(key), StringDecoder.decode(""), Integer.MIN_VALUE);
    }

    public static CacheRecord getRecord(Context context, String key) {
        String name = storageName(key);
        Map<String, Object> map;
        try {
            map = KeyValueStore.getAll(context, name);
        } catch (Exception e1) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            map = (Map<String, Object>) sharedPreferences.getAll();
        }

        if (null == map) {
            map = new HashMap<>();
        }

        int length = null != map.get(StringDecoder.decode("")) ? (Integer) map.get(StringDecoder.decode("")) : Integer.MIN_VALUE;
        String etag = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        int maxAge = null != map.get(StringDecoder.decode("")) ? (Integer) map.get(StringDecoder.decode("")) : -1;
        String url = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String contentType = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        int priority = null != map.get(StringDecoder.decode("")) ? (Integer) map.get(StringDecoder.decode("")) : -1;
        String charset = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String lastModified = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String language = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String expires = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String protocol = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String vary = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String cookies = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String disposition = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String userAgent = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String referrer = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String mimeType = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String cacheControl = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        long time = null != map.get(StringDecoder.decode("")) ? (Long) map.get(StringDecoder.decode("")) : 0L;

        return new CacheRecord(
                key,
                etag,
                length,
                lastModified,
                maxAge,
                contentType,
                charset,
                url,
                vary,
                expires,
                disposition,
                cookies,
                language,
                referrer,
                userAgent,
                cacheControl,
                mimeType,
                protocol,
                priority,
                time
        );
    }

    public static String getString(Context context, String key) {
        return KeyValueStore.getString(context, storageName(key), StringDecoder.decode(""), null);
    }

    public static String storageName(String key) {
        return key + StringDecoder.decode("");
    }

    public static String checksum(CacheRecord record) {
        String plain = "" + record.url + record.length + record.maxAge + record.etag + record.lastModified
                + record.contentType + record.charset + record.expires + record.vary + record.language
                + record.mimeType + record.disposition + record.referrer + record.userAgent + record.cookies;

        return HexEncoder.encode(HashUtils.digest(StringDecoder.decode(""), plain.getBytes()));
    }

    public static void put(Context context, CacheRecord record) {
        String name = storageName(record.key);

        Bundle editor = new Bundle();

        editor.putString(StringDecoder.decode(""), record.key);
        editor.putString(StringDecoder.decode(""), record.url);
        editor.putString(StringDecoder.decode(""), record.etag);
        editor.putString(StringDecoder.decode(""), record.lastModified);
        editor.putString(StringDecoder.decode(""), record.contentType);
        editor.putString(StringDecoder.decode(""), record.charset);

        editor.putString(StringDecoder.decode(""), record.cacheControl);
        editor.putString(StringDecoder.decode(""), record.expires);
        editor.putString(StringDecoder.decode(""), record.protocol);
        editor.putString(StringDecoder.decode(""), record.vary);
        editor.putString(StringDecoder.decode(""), record.language);
        editor.putString(StringDecoder.decode(""), record.mimeType);
        editor.putString(StringDecoder.decode(""), record.disposition);

        editor.putString(StringDecoder.decode(""), record.referrer);
        editor.putString(StringDecoder.decode(""), record.userAgent);
        editor.putString(StringDecoder.decode(""), record.cookies);

        editor.putString(StringDecoder.decode(""), checksum(record));

        editor.putInt(StringDecoder.decode(""), record.length);
        editor.putInt(StringDecoder.decode(""), record.priority);
        editor.putInt(StringDecoder.decode(""), record.maxAge);
        editor.putLong(StringDecoder.decode(""), System.currentTimeMillis());

        KeyValueStore.put(context, name, editor);
    }

    public static long getTime(Context context, String key) {
        return KeyValueStore.getLong(context, storageName(key), StringDecoder.decode(""), -1L);
    }

    public static void touch(Context context, String key) {
        KeyValueStore.setLong(context, storageName(key), StringDecoder.decode(""), System.currentTimeMillis());
    }

    public static int getPriority(Context context, String key) {
        return KeyValueStore.getInt(context, storageName(key), StringDecoder.decode(""), -1);
    }

    public static void remove(Context context, String key) {
        String name = storageName(key);

        try {
            KeyValueStore.clear(context, name);
        } catch (Exception ignored) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            sharedPreferences.edit().clear().apply();
        }
    }
}
