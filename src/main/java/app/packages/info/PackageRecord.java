/*
 * Holds one package's metadata together with an optional PackageInfo for the installed copy, and
 * can be built from a CacheRecord, from a JSONObject or from an Intent. toJson and writeToIntent
 * serialise it into Intent extras, and fromIntent reads those extras back. Predicates classify the
 * record by bits in flags and by the prefix its source string starts with. getTitle,
 * getDisplayLabel, getStatus and isUpdateAvailable build on those predicates.
 */
package app.packages.info;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.store.CacheStore;
import app.cache.store.CacheRecord;
import app.cache.lifecycle.CacheRegistry;
import app.tracker.support.util.StringDecoder;

import app.cache4.PermissionUtils;
import app.cache4.NibbleSwapper;

public class PackageRecord {
    /**
     * These prefixes are computed once at class load and are compared with source by the
     * startsWith checks below.
     */
    public static final String PREFIX_PACKAGE = NibbleSwapper.decode(new byte[]{ });
    public static final String PREFIX_TITLE = NibbleSwapper.decode(new byte[]{ });
    public static final String PREFIX_SPECIAL_1 = NibbleSwapper.decode(new byte[]{ });
    public static final String PREFIX_SPECIAL_2 = NibbleSwapper.decode(new byte[]{ });
    public static final String PREFIX_ASSET = NibbleSwapper.decode(new byte[]{ });

    public final String id;
    public final String packageName;
    public final int versionCode;
    public final String versionName;
    /**
     * flags and installTime are the only non-final fields, so the isFlag results follow any later
     * change to flags.
     */
    public int flags;
    public final String label;
    public final String installerName;
    public final int sdkVersion;
    public final String title;
    public final String iconUrl;
    public final String thumbnailUrl;
    public final String summary;
    public final String description;
    public final String category;
    public final String source;
    public final String signature;
    public final String author;
    public final String url;
    public final String contact;
    public final String tags;
    public long installTime;
    /**
     * May be null when the record came from an Intent without this extra; isUpdateAvailable checks
     * for that.
     */
    public final PackageInfo packageInfo;

    public PackageRecord(String id, String packageName, int versionCode, String versionName, int flags, String label, String installerName, int sdkVersion, String title, String iconUrl, String thumbnailUrl, String summary, String description, String category, String source, String signature, String author, String url, String contact, String tags, long installTime, PackageInfo packageInfo) {
        this.id = id;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.flags = flags;
        this.label = label;
        this.installerName = installerName;
        this.sdkVersion = sdkVersion;
        this.title = title;
        this.iconUrl = iconUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.summary = summary;
        this.description = description;
        this.category = category;
        this.source = source;
        this.signature = signature;
        this.author = author;
        this.url = url;
        this.contact = contact;
        this.tags = tags;
        this.installTime = installTime;
        this.packageInfo = packageInfo;
    }

    /**
     * Maps the cache record's key to packageName and its contentType to installerName, the same
     * mapping PackageLoader uses.
     */
    public PackageRecord(CacheRecord cacheRecord, PackageInfo packageInfo) {
        this(CacheStore.idOf(cacheRecord),
                cacheRecord.key,
                cacheRecord.versionCode,
                cacheRecord.versionName,
                cacheRecord.flags,
                cacheRecord.label,
                cacheRecord.contentType,
                cacheRecord.sdkVersion,
                cacheRecord.title,
                cacheRecord.iconUrl,
                cacheRecord.thumbnailUrl,
                cacheRecord.summary,
                cacheRecord.description,
                cacheRecord.category,
                cacheRecord.source,
                cacheRecord.signature,
                cacheRecord.author,
                cacheRecord.url,
                cacheRecord.contact,
                cacheRecord.tags,
                cacheRecord.installTime,
                packageInfo);
    }

    /**
     * The opt getters return 0 or an empty string for missing keys, so a partial JSON object still
     * yields a record rather than throwing.
     */
    public PackageRecord(JSONObject jsonObject, PackageInfo packageInfo) {
        this(jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optInt(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optInt(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optInt(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optLong(StringDecoder.decode("")),
                packageInfo);
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // Each key written here has to match the key read at the same position in the
            // JSONObject constructor for a round trip through writeToIntent and fromIntent to keep
            // every field.
            json.put(StringDecoder.decode(""), id);
            json.put(StringDecoder.decode(""), packageName);
            json.put(StringDecoder.decode(""), versionCode);
            json.put(StringDecoder.decode(""), versionName);
            json.put(StringDecoder.decode(""), flags);
            json.put(StringDecoder.decode(""), label);
            json.put(StringDecoder.decode(""), installerName);
            json.put(StringDecoder.decode(""), sdkVersion);
            json.put(StringDecoder.decode(""), title);
            json.put(StringDecoder.decode(""), iconUrl);
            json.put(StringDecoder.decode(""), thumbnailUrl);
            json.put(StringDecoder.decode(""), summary);
            json.put(StringDecoder.decode(""), description);
            json.put(StringDecoder.decode(""), category);
            json.put(StringDecoder.decode(""), source);
            json.put(StringDecoder.decode(""), signature);
            json.put(StringDecoder.decode(""), author);
            json.put(StringDecoder.decode(""), url);
            json.put(StringDecoder.decode(""), contact);
            json.put(StringDecoder.decode(""), tags);
            // Install time
            json.put(StringDecoder.decode(""), installTime);
        } catch (JSONException ignored) {
        }
        // If a put throws, the keys after it are not written, and the object built so far is still
        // returned as text.
        return json.toString();
    }

    @Nullable
    public static PackageRecord fromIntent(Intent intent) {
        // The extra name has to match the one used for the JSON in writeToIntent.
        String json = intent.getStringExtra(StringDecoder.decode(""));
        // A missing or empty extra, or JSON that fails to parse, gives null rather than a record
        // with default fields.
        if (TextUtils.isEmpty(json)) return null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException ignored) {
        }
        if (null == jsonObject) return null;
        // getParcelableExtra returns null when the extra is absent, and that null is kept as
        // packageInfo.
        PackageInfo packageInfo = intent.getParcelableExtra(StringDecoder.decode(""));
        return new PackageRecord(jsonObject, packageInfo);
    }

    // A record names the package it is about
    public boolean isPresent() {
        return !TextUtils.isEmpty(packageName);
    }

    // A record that names an installer holds only for a package installed by it
    public boolean needsCheck() {
        return !TextUtils.isEmpty(installerName);
    }

    /**
     * True only when every bit of mask is set, for example value 9 with mask 8 gives 8 == 8, true,
     * while mask 12 gives 8 != 12, false.
     */
    public static boolean hasBits(int value, int mask) {
        return (value & mask) == mask;
    }

    public boolean isStandalone() {
        return !isAsset() && !isSpecialSource();
    }

    public String getTitle() {
        // source.replace removes every occurrence of the title prefix, not only the leading one.
        if (!isTitlePrefixed()) return formatName();
        try {
            if (TextUtils.isEmpty(source)) {
                return label;
            } else {
                return source.replace(PREFIX_TITLE, "");
            }
        } catch (Exception ignored) {
        }
        // Reached only when the lookup above throws; it falls back to label, or to formatName when
        // label is empty.
        return TextUtils.isEmpty(label) ? formatName() : label;
    }

    public final String formatName() {
        // Locale.US keeps the formatted text the same whatever the device locale is.
        return String.format(Locale.US, StringDecoder.decode(""), packageName);
    }

    public String getDisplayLabel() {
        // hasPackagePrefix checks only for null, so an empty source is still run through
        // startsWith here.
        if (!hasPackagePrefix()) return formatName();
        try {
            String prefix = StringDecoder.decode("");
            // When source is exactly the prefix, the package name is appended after a separator;
            // otherwise the part of source after the prefix is used.
            if (PREFIX_PACKAGE.equals(source)) {
                return prefix + StringDecoder.decode("") + packageName;
            }
            return prefix + source.substring(PREFIX_PACKAGE.length());
        } catch (Exception ignored) {
        }
        return formatName();
    }

    /**
     * All three inputs are read before any decision, so the registry settings are queried even
     * when the permission is already granted.
     */
    public int getStatus(Context context) {
        String permission = NibbleSwapper.decode(new byte[]{ });
        boolean notInstalled = isFlag8();
        boolean acceptedPermission = PermissionUtils.checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        boolean isEnabled = CacheRegistry.getInstance().getSettings().isEnabled(context);
        // A granted permission gives 1 whatever the flags are. With the permission denied, flags 8
        // and settings enabled give 2, and anything else gives 0.
        if (acceptedPermission) return 1;
        if (notInstalled && isEnabled) return 2;
        return 0;
    }

    /**
     * Each isFlag method tests one bit through hasBits, for example flags 9 sets bits 1 and 8, so
     * isFlag1 and isFlag8 are true and the rest are false.
     */
    public boolean isFlag1() {
        return hasBits(flags, 1);
    }

    public boolean isFlag8() {
        return hasBits(flags, 8);
    }

    public boolean isFlag16() {
        return hasBits(flags, 16);
    }

    public boolean isFlag32() {
        return hasBits(flags, 32);
    }

    public boolean isFlag64() {
        return hasBits(flags, 64);
    }

    public boolean isFlag128() {
        return hasBits(flags, 128);
    }

    public boolean isFlag256() {
        return hasBits(flags, 256);
    }

    public boolean isFlag512() {
        return hasBits(flags, 512);
    }

    /**
     * isAsset and isSpecialSource together decide isStandalone: a source with neither kind of
     * prefix, or no source at all, counts as standalone.
     */
    public boolean isAsset() {
        return !TextUtils.isEmpty(source) && source.startsWith(PREFIX_ASSET);
    }

    public boolean isSpecialSource() {
        return !TextUtils.isEmpty(source) && (source.startsWith(PREFIX_SPECIAL_1) || source.startsWith(PREFIX_SPECIAL_2));
    }

    public boolean isIconPrefixed() {
        return !TextUtils.isEmpty(source) && source.startsWith(StringDecoder.decode(""));
    }

    public boolean isPackagePrefixed() {
        return !TextUtils.isEmpty(source) && source.startsWith(PREFIX_PACKAGE);
    }

    public boolean hasPackagePrefix() {
        // Unlike isPackagePrefixed, this tests only for null, not for an empty source.
        return source != null && source.startsWith(PREFIX_PACKAGE);
    }

    public boolean isTitlePrefixed() {
        return !TextUtils.isEmpty(source) && source.startsWith(PREFIX_TITLE);
    }

    public boolean isUpdateAvailable() {
        // Compares the recorded version with the installed one, for example 12 against 10 gives
        // true. A special source or a missing packageInfo always gives false.
        return !isSpecialSource() && null != packageInfo && versionCode > packageInfo.versionCode;
    }

    /**
     * Writes the two extras that fromIntent reads, the JSON text and the PackageInfo parcelable.
     */
    public void writeToIntent(Intent intent) {
        intent.putExtra(StringDecoder.decode(""), this.toJson());
        intent.putExtra(StringDecoder.decode(""), this.packageInfo);
    }

    @Override
    public String toString() {
        // Delegates to Object, so the text shows the class and identity hash rather than any
        // field.
        return super.toString();
    }
}
