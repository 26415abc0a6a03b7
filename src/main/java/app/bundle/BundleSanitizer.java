/*
 * Checks a parameter's name, moves its value from the suffixed name to the name with the suffix
 * removed using the typed put that the suffix selects, and shortens overlong strings, logging most
 * rejections through AnalyticsHolder. Two parallel paths exist: sanitizeValue runs validateKey,
 * then truncateLongString, which calls putTypedValue and supports a raised limit;
 * sanitizeBundleValue runs validateKey, then truncateLongStringValue, which calls
 * putSanitizedValue and also handles string lists read from a second bundle. Each step returns
 * false to stop its caller, except validateKey, which throws for names over 60 characters. Edits
 * are written into the passed bundle in place.
 */
package app.bundle;

import alex.error.ValidationException;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import app.tracker.support.util.StringDecoder;

import app.cache.settings.AnalyticsHolder;
import app.event.storage.BundleUtil;

@SuppressLint("LongLogTag")
public class BundleSanitizer {

    // Overlong strings are replaced by their first 50 characters followed by the original length.
    public static boolean truncateLongString(String key, int id, String where, Object value, Bundle bundle, boolean max) {
        // Values that are not null, a Number, a String or a Boolean fail here without a log entry.
        if (value == null || isPrimitiveValue(value)) {
            // The typed put runs first, so a truncated string written below overwrites the value
            // it just stored under the stripped name.
            if (!putTypedValue(key, id, where, value, bundle)) {
                return false;
            }
            if (value instanceof String) {
                String text = (String) value;
                int length = text.length();
                // With max set the limit is 10240 characters, otherwise 1024. Example: a
                // 2000-character string with max false is logged and stored as its first 50
                // characters, three decoded pieces and "2000"; with max true it stays whole.
                if (max == true) {
                    if (length > 10240) {
                        AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        bundle.putString(where.substring(0, where.length() - StringDecoder.decode("").length()), text.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + length);
                    }
                } else {
                    if (length > 1024) {
                        AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        bundle.putString(where.substring(0, where.length() - StringDecoder.decode("").length()), text.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + length);
                    }
                }
            }
            return true;
        } else return false;
    }

    /**
     * Same shape as truncateLongString but with a fixed 1024 limit and no primitive-type gate, so
     * lists and other types go straight to putSanitizedValue.
     */
    public static boolean truncateLongStringValue(String key, String where, Object value, Bundle bundle, Bundle bundle2) {
        if (putSanitizedValue(key, where, value, bundle, bundle2)) {
            if (value instanceof String) {
                String text = (String) value;
                int length = text.length();
                if (length > 1024) {
                    AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    bundle.putString(where.substring(0, where.length() - StringDecoder.decode("").length()), text.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + length);
                }
            }
            return true;
        } else return false;
    }

    /**
     * Null fails every instanceof test here, so callers handle null separately.
     */
    public static boolean isPrimitiveValue(Object obj) {
        if (obj instanceof Number) {
            return true;
        }
        if (obj instanceof String) {
            return true;
        }
        if (obj instanceof Boolean) {
            return true;
        }
        return false;
    }

    // Keys carry a type suffix; a matching value is put again under the key without that suffix.
    public static boolean putTypedValue(String key, int group, String where, Object value, Bundle bundle) {
        // Names starting with the decoded prefix are accepted and left unchanged in the bundle.
        if (where.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        // Suffixes are tested in this order and the first match wins, so a name ending in more
        // than one suffix is handled by the earlier branch. Each accepted value is removed under
        // its full name before the put, so the bundle does not keep both names.
        if (where.endsWith(StringDecoder.decode(""))) {
            if (BundleUtil.isString(value)) {
                bundle.remove(where);
                bundle.putString(where.substring(0, where.length() - StringDecoder.decode("").length()), (String) value);
                return true;
            } else if (value == null) {
                bundle.remove(where);
                bundle.putString(where.substring(0, where.length() - StringDecoder.decode("").length()), null);
                return true;
            } else {
                AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        } else if (where.endsWith(StringDecoder.decode(""))) {
            // Integer and Long each keep their own put, so the stored width matches the incoming
            // value.
            if (BundleUtil.isInteger(value)) {
                bundle.remove(where);
                if (value instanceof Integer) {
                    bundle.putInt(where.substring(0, where.length() - StringDecoder.decode("").length()), (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(where.substring(0, where.length() - StringDecoder.decode("").length()), (Long) value);
                }
                return true;
            } else {
                AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        } else if (where.endsWith(StringDecoder.decode(""))) {
            // Double and Float are likewise stored as their own type.
            if (BundleUtil.isFloatingPoint(value)) {
                bundle.remove(where);
                if (value instanceof Double) {
                    bundle.putDouble(where.substring(0, where.length() - StringDecoder.decode("").length()), (Double) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(where.substring(0, where.length() - StringDecoder.decode("").length()), (Float) value);
                }
                return true;
            } else {
                AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        } else if (where.endsWith(StringDecoder.decode(""))) {
            if (BundleUtil.isBoolean(value)) {
                bundle.remove(where);
                bundle.putBoolean(where.substring(0, where.length() - StringDecoder.decode("").length()), (Boolean) value);
                return true;
            } else {
                AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        } else {
            // A name with no known suffix is logged and rejected, leaving the bundle unchanged.
            AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
    }

    public static boolean sanitizeValue(String key, int id, String where, Object value, Bundle bundle, boolean flag) {
        // The name is checked before any put, so an empty or too-long name never touches the
        // bundle.
        if (!validateKey(key, where, value, StringDecoder.decode(""))) {
            return false;
        }
        if (!truncateLongString(key, id, where, value, bundle, flag)) {
            return false;
        }
        return true;
    }

    /**
     * Called per element by putSanitizedValue; false drops that element from the JSON output.
     * Example: a 1500-character item is logged and replaced in the list by its first 50
     * characters, three decoded pieces and "1500".
     */
    public static boolean truncateListItem(String key, String where, int index, String value, List<String> list) {
        // A null element is logged and rejected rather than passed on.
        if (value == null) {
            AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        int length = value.length();
        if (length > 1024) {
            AnalyticsHolder.logTexts(key, where,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            list.set(index, value.substring(0, 50)
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + length);
        }

        return true;
    }

    /**
     * Counterpart of sanitizeValue for the raw and snapshot path; the string limit here is always
     * 1024.
     */
    public static boolean sanitizeBundleValue(String key, String where, Object value, Bundle bundle, Bundle bundle2) {
        if (!validateKey(key, where, value, StringDecoder.decode(""))) {
            return false;
        }
        if (!truncateLongStringValue(key, where, value, bundle, bundle2)) return false;
        return true;
    }

    public static boolean validateKey(String key, String where, Object value, String message) {
        // Null or empty names are logged with the caller's message and return false.
        if (TextUtils.isEmpty(where)) {
            AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), message);
            return false;
        }

        int length = where.length();
        // Too-long names throw instead of returning false, so the caller's boolean chain is left
        // by exception. Example: a 61-character name throws with 60 and 61 in the message, while
        // 60 characters pass.
        if (length > 60) {
            throw new ValidationException(key + StringDecoder.decode("") + where + StringDecoder.decode("") + "60" + StringDecoder.decode("") + length);
        }

        return true;
    }

    public static boolean putSanitizedValue(String key, String where, Object value, Bundle bundle, Bundle bundle2) {
        // Mirrors putTypedValue for scalars; the extra list branch reads the list from bundle2
        // under the full name but writes into bundle.
        if (where.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        if (where.endsWith(StringDecoder.decode(""))) {
            if (BundleUtil.isString(value)) {
                bundle.remove(where);
                bundle.putString(where.substring(0, where.length() - StringDecoder.decode("").length()), (String) value);
                return true;
            } else if (value == null) {
                bundle.remove(where);
                bundle.putString(where.substring(0, where.length() - StringDecoder.decode("").length()), null);
                return true;
            } else {
                AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        } else if (where.endsWith(StringDecoder.decode(""))) {
            if (BundleUtil.isInteger(value)) {
                bundle.remove(where);
                if (value instanceof Integer) {
                    bundle.putInt(where.substring(0, where.length() - StringDecoder.decode("").length()), (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(where.substring(0, where.length() - StringDecoder.decode("").length()), (Long) value);
                }
                return true;
            } else {
                AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        } else if (where.endsWith(StringDecoder.decode(""))) {
            if (BundleUtil.isFloatingPoint(value)) {
                bundle.remove(where);
                if (value instanceof Double) {
                    bundle.putDouble(where.substring(0, where.length() - StringDecoder.decode("").length()), (Double) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(where.substring(0, where.length() - StringDecoder.decode("").length()), (Float) value);
                }
                return true;
            } else {
                AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        } else if (where.endsWith(StringDecoder.decode(""))) {
            if (BundleUtil.isBoolean(value)) {
                bundle.remove(where);
                bundle.putBoolean(where.substring(0, where.length() - StringDecoder.decode("").length()), (Boolean) value);
                return true;
            } else {
                AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        } else if (where.endsWith(StringDecoder.decode(""))) {
            // String lists are stored as a JSON array string.
            List<String> stringArrayList = bundle2.getStringArrayList(where);
            // The array is built before the value's type is checked, so list items are truncated
            // even when this branch later rejects value.
            JSONArray jsonArray = new JSONArray();

            // A missing list in bundle2 stores null under the stripped name whatever value is.
            if (stringArrayList == null) {
                bundle.remove(where);
                bundle.putString(where.substring(0, where.length() - StringDecoder.decode("").length()), null);
                return true;
            }
            int size = stringArrayList.size();
            // Items are shortened in the list itself and read back after the call, so the JSON
            // gets the shortened text. Example: ["a", null, a 2000-character item] yields a
            // two-element array holding "a" and the shortened item.
            for (int idx = 0; idx < size; idx++) {
                String s = stringArrayList.get(idx);
                if (truncateListItem(key, where, idx, s, stringArrayList)) {
                    jsonArray.put(stringArrayList.get(idx));
                }
            }
            // value only selects the outcome; the stored text always comes from the bundle2 list.
            if (BundleUtil.isArrayList(value)) {
                bundle.remove(where);
                bundle.putString(where.substring(0, where.length() - StringDecoder.decode("").length()), jsonArray.toString());
                return true;
            } else if (value == null) {
                bundle.remove(where);
                bundle.putString(where.substring(0, where.length() - StringDecoder.decode("").length()), null);
                return true;
            } else {
                AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        } else {
            // An unmatched suffix is logged and rejected with the bundle left unchanged.
            AnalyticsHolder.logTexts(key, where, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
    }
}
