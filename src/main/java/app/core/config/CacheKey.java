/*
 * Builds Android Bundles of event fields and passes them to AppSdk.send. Each send is guarded by a
 * null-context check and by RolloutGate, using the provider from AgreementProvider; reportText
 * skips both checks. Most report methods go through sendBundle, while reportKeyValue, reportFields
 * and reportWithCode check the gate themselves and send under a different numeric id. A list of
 * timestamps is kept in SharedPrefs as one separator-joined string: reportAndAdd appends to it,
 * the AndRemove methods drop from it, and reportStatsAndRemove sends only when containsId finds
 * its timestamp. parseDurationSeconds turns a separated time string into seconds for an optional
 * field.
 */
package app.core.config;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.tracker.support.util.StringDecoder;
import app.core.AppSdk;
import app.cache4.RolloutGate;
import app.config2.SharedPrefs;

/**
 * Holds only static methods and no fields, so all shared state lives in the SharedPrefs id list.
 */
public class CacheKey {


    /**
     * The bundle is filled before the gate check, so a closed gate discards it without sending.
     */
    public static void reportKeyValue(Context context, String value) {
        if (context == null) return;
        Bundle v0 = new Bundle();
        v0.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        v0.putString(StringDecoder.decode(""), value);

        if (!RolloutGate.isEnabled(context, AgreementProvider.getProvider(context))){
            return;
        }

        AppSdk.send(StringDecoder.decode(""), 67247477, v0);
    }

    /**
     * Has no null check of its own; sendBundle returns early on a null context.
     */
    public static void reportPair(Context context, long timestamp, String StringValue, String IntValue) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(timestamp));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), StringValue);
        bundle.putString(StringDecoder.decode(""), IntValue);
        sendBundle(context, bundle);
    }

    public static void reportTimed(Context context, long startTs, String event, String category, long endTs, int idCount,String startDate,int type) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(startTs));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), event);
        bundle.putString(StringDecoder.decode(""), category);
        bundle.putLong(StringDecoder.decode(""), endTs);
        bundle.putInt(StringDecoder.decode(""), type);

        // A zero result, from an empty, unparsable or all-zero string, leaves the seconds field
        // out of the bundle entirely.
        int seconds = parseDurationSeconds(startDate);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        String s = StringDecoder.decode("");
        // Only an idCount of exactly 1 swaps in the alternate value; every other count, including
        // 0 and negatives, keeps the default.
        if (idCount == 1){
            s = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), s);
        sendBundle(context, bundle);
    }


    // Sums the last three separated fields as hours, minutes and seconds.
    public static int parseDurationSeconds(String duration) {
        int seconds = 0;
        // TextUtils.isEmpty is true for null as well as "", so both return 0 without splitting.
        if (TextUtils.isEmpty(duration)) return seconds;
        // A non-numeric field throws out of the loop, and the catch keeps what was already summed.
        // Because the walk runs from last to first, fields x, 2, 3 yield 3 + 120 = 123.
        try {
            String[] parts = duration.split(StringDecoder.decode(""));
            // Starts at parts.length, an index that matches no branch and is never read. Only the
            // last three fields count: fields 1, 2, 3 give 3 + 2*60 + 1*3600 = 3723, and any
            // earlier fields are ignored.
            for (int i = parts.length; i >= 0; i--) {
                if (i == parts.length - 1) {
                    seconds += Integer.valueOf(parts[i]);
                } else if (i == parts.length - 2) {
                    seconds += Integer.valueOf(parts[i]) * 60;
                } else if (i == parts.length - 3) {
                    seconds += Integer.valueOf(parts[i]) * 60 * 60;
                }
            }
        } catch (Throwable e) {

        }
        return seconds;
    }

    /**
     * Removes the timestamp after sending, whether or not it was in the list and whether or not
     * the gate let the send through.
     */
    public static void reportCodeAndRemove(Context context, long timestamp, int code, String event, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(timestamp));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), String.valueOf(code));
        bundle.putString(StringDecoder.decode(""), event);
        bundle.putString(StringDecoder.decode(""), message);
        sendBundle(context, bundle);
        updateIdList(context, timestamp, false);
    }

    public static void reportStatsAndRemove(Context context, long timestamp, String eventType, long startTime, long endTime,
                                            double appendField1, int appendField2, int success,
                                            String failReason, String appendField6, int duration, String tag) {
        // Reads and parses the stored list first; an untracked timestamp sends nothing and leaves
        // the list unchanged.
        if (!containsId(context,timestamp))return;
        Bundle bundle = new Bundle();

        bundle.putString(StringDecoder.decode(""), String.valueOf(timestamp));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), eventType);
        bundle.putLong(StringDecoder.decode(""), startTime);
        bundle.putLong(StringDecoder.decode(""), endTime);
        bundle.putString(StringDecoder.decode(""), String.valueOf(success));
        bundle.putDouble(StringDecoder.decode(""), appendField1);
        bundle.putInt(StringDecoder.decode(""), appendField2);
        bundle.putString(StringDecoder.decode(""), failReason);
        bundle.putString(StringDecoder.decode(""), appendField6);

        // tag, not duration, is what gets parsed into seconds here; duration only selects the
        // final value below.
        int seconds = parseDurationSeconds(tag);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        String s = StringDecoder.decode("");
        // Only a duration of exactly 1 selects the alternate value.
        if (duration == 1){
            s = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), s);
        sendBundle(context, bundle);
        updateIdList(context,timestamp,false);
    }

    /**
     * Has no containsId guard, unlike reportStatsAndRemove. success is not stored as its own
     * field; it only chooses the final value.
     */
    public static void reportTimingAndRemove(Context context, long timestamp, String eventType, long startTime, long endTime,
                                             double appendField1, int appendField2, int success,
                                             String failReason, String appendField6, String tag) {
        Bundle bundle = new Bundle();

        bundle.putString(StringDecoder.decode(""), String.valueOf(timestamp));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), eventType);
        bundle.putLong(StringDecoder.decode(""), startTime);
        bundle.putLong(StringDecoder.decode(""), endTime);
        bundle.putDouble(StringDecoder.decode(""), appendField1);
        bundle.putInt(StringDecoder.decode(""), appendField2);
        bundle.putString(StringDecoder.decode(""), failReason);
        bundle.putString(StringDecoder.decode(""), appendField6);

        int seconds = parseDurationSeconds(tag);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        String s = StringDecoder.decode("");
        if (success == 1){
            s = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), s);
        sendBundle(context, bundle);
        updateIdList(context,timestamp,false);
    }


    // Adds the id to, or removes it from, the stored id list.
    public static void updateIdList(Context context,long timestamp,boolean idAdd) {
        // The list is one string of decimal ids, each followed by the decoded separator.
        String idsJson = SharedPrefs.getString(context, StringDecoder.decode(""), "");
        List<Long> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(idsJson)){
            String[] arr = idsJson.split(StringDecoder.decode(""));
            if (arr != null){
                for (int i = 0; i < arr.length; i++) {
                    String id = arr[i];
                    if (!TextUtils.isEmpty(id)){
                        // A non-numeric stored piece makes parseLong throw, and nothing here
                        // catches it.
                        ids.add(Long.parseLong(id));
                    }
                }
            }
        }
        if (idAdd){
            ids.add(timestamp);
        }else {
            // The long is boxed, so this calls remove(Object) and drops only the first equal
            // entry; an absent id is a no-op. The add branch does not check for duplicates, so two
            // adds followed by one remove leave one copy.
            ids.remove(timestamp);
        }
        idsJson = "";

        // Rebuilding gives a trailing separator after the last id; split drops trailing empty
        // strings and the loop above skips empty pieces, so the format reads back cleanly.
        for (int i = 0; i < ids.size(); i++) {
            idsJson += ids.get(i) + StringDecoder.decode("");
        }
        // The list is read and rewritten without locking, so concurrent callers can overwrite each
        // other's change.
        SharedPrefs.putString(context, StringDecoder.decode(""),idsJson);
    }


    /**
     * failReason is parsed as a duration for the seconds field, and success chooses the final
     * value.
     */
    public static void reportDetailedAndRemove(Context context, long timestamp, int code,String event,
                                        String urlString,String keywords,long respTimeMs,long requestStartTimeMs,
                                        int success,String failReason,int cacheHit) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(timestamp));
        bundle.putString(StringDecoder.decode(""), String.valueOf(code));

        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), event);
        bundle.putString(StringDecoder.decode(""), urlString);
        bundle.putString(StringDecoder.decode(""), keywords);
        bundle.putLong(StringDecoder.decode(""), respTimeMs);
        bundle.putInt(StringDecoder.decode(""), cacheHit);

        int seconds = parseDurationSeconds(failReason);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        // The request start time is added only when code is not 200; for example, 200 omits it and
        // 404 includes it.
        if (code != 200){
            bundle.putLong(StringDecoder.decode(""), requestStartTimeMs);
        }

        String s = StringDecoder.decode("");
        if (success == 1){
            s = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), s);

        sendBundle(context,bundle);

        updateIdList(context,timestamp,false);

    }

    /**
     * Appends the timestamp after sending, even if the gate blocked the send. Later AndRemove
     * calls with the same timestamp drop it again.
     */
    public static void reportAndAdd(Context context, long timestamp, String event, String category, String append, int idCount, long timeExpire, String startDate) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(timestamp));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), event);
        bundle.putString(StringDecoder.decode(""), category);
        bundle.putString(StringDecoder.decode(""), append);
        bundle.putLong(StringDecoder.decode(""), timeExpire);
        // startDate feeds the optional seconds field the same way as in reportTimed.
        int seconds = parseDurationSeconds(startDate);
        if (seconds > 0) {
            bundle.putString(StringDecoder.decode(""), String.valueOf(seconds));
        }
        String s = StringDecoder.decode("");
        if (idCount == 1){
            s = StringDecoder.decode("");
        }
        bundle.putString(StringDecoder.decode(""), s);

        sendBundle(context, bundle);
        updateIdList(context,timestamp,true);
    }

    /**
     * Sends four string fields through sendBundle and leaves the id list untouched.
     */
    public static void reportSimple(Context context, long eventTs, String eventName, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(eventTs));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), eventName);
        bundle.putString(StringDecoder.decode(""), value);
        sendBundle(context, bundle);
    }

    /**
     * Shared exit for most reporters: a null context or a closed gate drops the bundle silently,
     * with no retry or queue.
     */
    public static void sendBundle(Context context, Bundle bundle) {
        if (context == null)return;
        if (!RolloutGate.isEnabled(context, AgreementProvider.getProvider(context))){
            return;
        }

        // Uses 67240821, whereas the directly sending methods use 67247477.
        AppSdk.send(StringDecoder.decode(""),67240821,bundle);


    }


    /**
     * Takes no Context, so it sends without the null-context or RolloutGate checks; only an empty
     * or null msg is dropped.
     */
    public static void reportText(String msg) {
        if (TextUtils.isEmpty(msg)){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), msg);
        AppSdk.send(StringDecoder.decode(""), 67247477, bundle);
    }



    /**
     * Checks context before building the bundle and checks the gate after filling it.
     */
    public static void reportFields(Context context,String value, String msg, String f7, String f8) {
        if (context == null)return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), value);
        bundle.putString(StringDecoder.decode(""), msg);
        bundle.putString(StringDecoder.decode(""), f7);
        bundle.putString(StringDecoder.decode(""), f8);
        if (!RolloutGate.isEnabled(context, AgreementProvider.getProvider(context))){
            return;
        }
        AppSdk.send(StringDecoder.decode(""), 67247477, bundle);


    }


    /**
     * level is stored as its decimal string. module is put after need and method, so key order
     * differs from the parameter order.
     */
    public static void reportWithCode(Context context, int level, String module, String need, String method, String msg) {
        if (context == null)return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), String.valueOf(level));
        bundle.putString(StringDecoder.decode(""), need);
        bundle.putString(StringDecoder.decode(""), method);
        bundle.putString(StringDecoder.decode(""), module);
        bundle.putString(StringDecoder.decode(""), msg);
        if (!RolloutGate.isEnabled(context, AgreementProvider.getProvider(context))){
            return;
        }
        AppSdk.send(StringDecoder.decode(""), 67247477, bundle);
    }

    /**
     * Parses the list exactly as updateIdList does, with the same exception on a non-numeric
     * piece. contains boxes the long and compares by equals, so duplicates do not change the
     * result.
     */
    public static boolean containsId(Context context,long timestamp){
        String idsJson = SharedPrefs.getString(context, StringDecoder.decode(""), "");
        List<Long> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(idsJson)){
            String[] arr = idsJson.split(StringDecoder.decode(""));
            if (arr != null){
                for (int i = 0; i < arr.length; i++) {
                    String id = arr[i];
                    if (!TextUtils.isEmpty(id)){
                        ids.add(Long.parseLong(id));
                    }
                }
            }
        }
        return ids.contains(timestamp);
    }

}
