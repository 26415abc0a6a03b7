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
            map = (Map<String, Object>) KeyValueStore.getAllPreferences(context, name);
        } catch (Exception e1) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            map = (Map<String, Object>) sharedPreferences.getAll();
        }

        if (null == map) {
            map = new HashMap<>();
        }

        int versionCode = null != map.get(StringDecoder.decode("")) ? (Integer) map.get(StringDecoder.decode("")) : Integer.MIN_VALUE;
        String versionName = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        int flags = null != map.get(StringDecoder.decode("")) ? (Integer) map.get(StringDecoder.decode("")) : -1;
        String label = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String contentType = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        int sdkVersion = null != map.get(StringDecoder.decode("")) ? (Integer) map.get(StringDecoder.decode("")) : -1;
        String title = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String iconUrl = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String thumbnailUrl = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String summary = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String description = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String category = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String source = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String signature = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String author = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String url = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String contact = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        String tags = null != map.get(StringDecoder.decode("")) ? (String) map.get(StringDecoder.decode("")) : "";
        long installTime = null != map.get(StringDecoder.decode("")) ? (Long) map.get(StringDecoder.decode("")) : 0L;
        long time = null != map.get(StringDecoder.decode("")) ? (Long) map.get(StringDecoder.decode("")) : 0L;

        return new CacheRecord(
                key,
                versionCode,
                versionName,
                flags,
                label,
                contentType,
                sdkVersion,
                title,
                iconUrl,
                thumbnailUrl,
                summary,
                description,
                category,
                source,
                signature,
                author,
                url,
                contact,
                tags,
                installTime,
                time
        );
    }

    // The stored record of a key with the id of its row in CacheQuery
    public static CacheRecord get(Context context, String key) {
        CacheRecord record = getRecord(context, key);
        record.id = CacheQuery.of(context).idOf(key);
        return record;
    }

    public static String idOf(CacheRecord record) {
        return String.valueOf(record.id);
    }

    // A record's file is the one downloaded from its url
    public static String pathOf(CacheRecord record) {
        return record.url;
    }

    // The storage name of a path: the hex digest of the path
    public static String keyOf(String path) {
        return storageName(HexEncoder.encode(HashUtils.digest("SHA-1", String.valueOf(path).getBytes())));
    }

    public static String getString(Context context, String key) {
        return KeyValueStore.getString(context, storageName(key), StringDecoder.decode(""), null);
    }

    public static String storageName(String key) {
        return key + StringDecoder.decode("");
    }

    public static String checksum(CacheRecord record) {
        String plain = "" + record.url + record.versionCode + record.flags + record.versionName + record.iconUrl
                + record.contentType + record.title + record.summary + record.category + record.thumbnailUrl
                + record.contact + record.signature + record.source + record.author + record.description;

        return HexEncoder.encode(HashUtils.digest(StringDecoder.decode(""), plain.getBytes()));
    }

    public static void put(Context context, CacheRecord record) {
        String name = storageName(record.key);

        Bundle editor = new Bundle();

        editor.putString(StringDecoder.decode(""), record.key);
        editor.putString(StringDecoder.decode(""), record.label);
        editor.putString(StringDecoder.decode(""), record.versionName);
        editor.putString(StringDecoder.decode(""), record.iconUrl);
        editor.putString(StringDecoder.decode(""), record.contentType);
        editor.putString(StringDecoder.decode(""), record.title);

        editor.putString(StringDecoder.decode(""), record.tags);
        editor.putString(StringDecoder.decode(""), record.summary);
        editor.putString(StringDecoder.decode(""), record.description);
        editor.putString(StringDecoder.decode(""), record.category);
        editor.putString(StringDecoder.decode(""), record.thumbnailUrl);
        editor.putString(StringDecoder.decode(""), record.contact);
        editor.putString(StringDecoder.decode(""), record.signature);

        editor.putString(StringDecoder.decode(""), record.url);
        editor.putString(StringDecoder.decode(""), record.author);
        editor.putString(StringDecoder.decode(""), record.source);

        editor.putString(StringDecoder.decode(""), checksum(record));

        editor.putInt(StringDecoder.decode(""), record.versionCode);
        editor.putInt(StringDecoder.decode(""), record.sdkVersion);
        editor.putInt(StringDecoder.decode(""), record.flags);
        editor.putLong(StringDecoder.decode(""), record.installTime);
        editor.putLong(StringDecoder.decode(""), System.currentTimeMillis());

        KeyValueStore.putBundle(context, name, editor);
    }

    public static long getTime(Context context, String key) {
        return KeyValueStore.getLong(context, storageName(key), StringDecoder.decode(""), -1L);
    }

    public static void touch(Context context, String key) {
        KeyValueStore.putLong(context, storageName(key), StringDecoder.decode(""), System.currentTimeMillis());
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
