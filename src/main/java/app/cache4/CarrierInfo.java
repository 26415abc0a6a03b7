/*
 * Caches the SIM operator code and the registered network operator code read from Android's
 * TelephonyManager, and maps the first three characters of such a code to a name through a fixed
 * table built when the class is initialized. The getSim and getNetwork accessors load both codes
 * lazily on first use through loadOperators, while the peek variants only read whatever is already
 * cached and never touch the telephony service. The carrier methods pass an accessor's result to
 * lookupCarrier, and matchesSimPrefix and isUnknown test a code against decoded constant markers.
 * All state lives in static fields, so one successful load serves every caller in the process.
 */
package app.cache4;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.tracker.support.util.StringDecoder;

import java.util.HashMap;
import java.util.Locale;

/**
 * Every member is static, so the two cached codes, the prefix table and PREFIX are shared by all
 * callers within the class loader rather than held per object.
 */
public class CarrierInfo {
    /**
     * Holds one of three states: the initial empty string means not yet loaded, a non-empty value
     * is the loaded code, and null means a load ran and the device reported nothing, which the
     * getters turn into "" without loading again. Writing "" into this public field from outside
     * makes the next getSimOperator call load again.
     */
    public static String simOperator = "";
    /**
     * Uses the same three states as simOperator and is set by the same loadOperators call, so a
     * load that gets past both telephony reads refreshes both codes together.
     */
    public static String networkOperator = "";

    // Keyed by the first three characters of an operator code
    public static final HashMap<String, String> OPERATOR_MAP = new HashMap<>();
    /**
     * Compared against the start of the SIM operator code in matchesSimPrefix; it is decoded once
     * during class initialization, and because static initializers run in textual order it is
     * ready before the static block below fills the table.
     */
    public static final String PREFIX = StringDecoder.decode("");

    /**
     * Reads both codes in one pass and turns empty results into null, so the getters can tell
     * "loaded but absent" apart from "never loaded". Any exception thrown inside the try ends the
     * method silently, leaving each field with whatever value it held at the moment of failure.
     */
    public static void loadOperators(Context context) {
        // This lookup sits outside the try block, so an exception from
        // ContextHelper.getSystemService or from the cast reaches the caller instead of being
        // swallowed; a null result fails only when it is dereferenced inside the try, and that
        // failure is swallowed.
        TelephonyManager tm = (TelephonyManager) ContextHelper.getSystemService(context,
                StringDecoder.decode(""));

        try {
            // If this read throws, neither field changes: simOperator keeps its earlier value,
            // initially "", so the next getter call tries the load again, and networkOperator is
            // not read at all.
            simOperator = tm.getSimOperator();
            // If this read throws, simOperator has already been replaced but not yet normalized,
            // so an empty SIM code stays "" instead of null and the next getSimOperator call loads
            // again.
            networkOperator = tm.getNetworkOperator();

            // TextUtils.isEmpty treats both null and "" as empty, so either device result becomes
            // null here; that null is what stops the getters from reloading on every call on a
            // device that reports no SIM code.
            if (TextUtils.isEmpty(simOperator)) simOperator = null;
            // The field is assigned before the else branch runs, so a short code such as "12"
            // stays cached unchanged; the swallowed exception only ends the method early, and
            // nothing follows it anyway.
            if (TextUtils.isEmpty(networkOperator))
                networkOperator = null;
            else
                // Result unused; throws (and is swallowed) for codes shorter than three characters
                networkOperator.substring(0, 3);
        } catch (Exception e) {
        }
    }

    /**
     * Same value and same lazy loading as getSimOperator; getSimCarrier reads the SIM code through
     * this name.
     */
    public static String getSimOperatorCode(Context context) {
        // Delegates directly, so any change to the caching rules in getSimOperator applies here
        // too.
        return getSimOperator(context);
    }

    /**
     * Same value and same lazy loading as getNetworkOperator; getNetworkCarrier reads the network
     * code through this name.
     */
    public static String getNetworkOperatorCode(Context context) {
        // Delegates directly, so any change to the caching rules in getNetworkOperator applies
        // here too.
        return getNetworkOperator(context);
    }

    /**
     * Returns the cached SIM code, loading it only while the field still holds "". Trace of a
     * first call: the field is "", so both checks below fall through, loadOperators runs, and the
     * field is returned as the load left it. If the device reported no code, that first call
     * therefore returns null, while every later call sees null at the first check and returns ""
     * for the same state.
     */
    public static String getSimOperator(Context context) {
        // A null field means a finished load found no code, so the telephony service is not asked
        // again; a device whose SIM appears later is not picked up here unless the field is reset
        // to "".
        if (simOperator == null) return "";
        // A non-empty value has already been loaded; only "" (never loaded, or a load that threw
        // before normalizing) reaches the load below.
        if (!TextUtils.isEmpty(simOperator)) return simOperator;

        // Loads both codes at once, so a later getNetworkOperator call is answered from the cache
        // without another telephony read.
        loadOperators(context);
        // Returns the field as loadOperators left it, which can be a code, null after an empty
        // result, or still "" when the load threw before assigning it.
        return simOperator;
    }

    /**
     * Mirrors getSimOperator for the network code, with the same three-state cache. The first call
     * can likewise return null when the device reports no network operator, and later calls return
     * "" for that state.
     */
    public static String getNetworkOperator(Context context) {
        // A finished load that found no network code returns "" here without asking the telephony
        // service again.
        if (networkOperator == null) return "";
        // Only "" falls through to the load, meaning either never loaded or a load that threw
        // before this field was normalized.
        if (!TextUtils.isEmpty(networkOperator)) return networkOperator;

        // Also refreshes simOperator, because loadOperators always reads the SIM code first.
        loadOperators(context);
        // Can be null right after a load that found an empty network code; lookupCarrier accepts
        // that and returns "".
        return networkOperator;
    }

    /**
     * Reads the cache only and never calls loadOperators, so it needs no Context and has no
     * telephony side effects. It returns "" before any load, after a load that found nothing
     * (null), and after a load that failed early.
     */
    public static String peekSimOperator() {
        // TextUtils.isEmpty folds both null and "" into the fallback below, so callers of this
        // method never receive null.
        if (!TextUtils.isEmpty(simOperator)) return simOperator;
        // This "" is also what getCachedSimCarrier passes to lookupCarrier, which turns it into ""
        // again because it is shorter than three characters.
        return "";
    }

    /**
     * Same cache-only read as peekSimOperator, for the network code; it never starts a load and
     * never returns null.
     */
    public static String peekNetworkOperator() {
        // Returns the loaded network code as is, including a short one such as "12" that
        // loadOperators kept.
        if (!TextUtils.isEmpty(networkOperator)) return networkOperator;
        // Covers null, "" and every state before a load in one fallback value.
        return "";
    }

    /**
     * Returns true for null, for the empty string, and for any code that contains the decoded
     * marker in any letter case; matchesSimPrefix relies on this to skip null before calling
     * startsWith.
     */
    public static boolean isUnknown(String op) {
        // Checked first so the equals and toLowerCase calls below never run on null.
        if (op == null)
            return true;
        return op.equals("") || op.toLowerCase(Locale.US).contains(StringDecoder.decode(""));
    }

    /**
     * Maps an operator code to a name by its first three characters, using the table filled by the
     * static block below.
     */
    public static String lookupCarrier(Context context, String op) {
        // Guards the substring below: null, "" and codes under three characters return "" instead
        // of throwing. For example "12" gives "", and so does the null that getSimOperator can
        // return on its first call.
        if (TextUtils.isEmpty(op) || op.length() < 3) {
            return "";
        }

        // Example: "12345" gives the key "123"; characters after the third are ignored, so every
        // code with the same first three characters gets the same name.
        String prefix = op.substring(0, 3);
        // HashMap.get returns null for a key that is not in the table, so callers get "" for short
        // or missing input but null for a three-character prefix that has no entry.
        return OPERATOR_MAP.get(prefix);
    }

    /**
     * Reports false only when the telephony service states that the SIM is absent; every other
     * state counts as a SIM being present. Unlike the operator getters, it caches nothing and
     * reads the state on every call.
     */
    public static boolean hasSim(Context context) {
        // Asks the Context directly instead of going through ContextHelper as loadOperators does,
        // and this call sits outside the try below.
        TelephonyManager tm = (TelephonyManager)
                context.getSystemService(StringDecoder.decode(""));
        try {
            // Only SIM_STATE_ABSENT gives false; states such as SIM_STATE_UNKNOWN or
            // SIM_STATE_PIN_REQUIRED fall through to true.
            if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                return false;
            }
            // Any readable state other than absent, including locked or not-ready states, is
            // reported as a SIM being present.
            return true;
        } catch (IllegalStateException | SecurityException e) {
            // When one of these two exceptions prevents reading the state, the method reports a
            // SIM as present; other exception types reach the caller.
            return true;
        }
    }

    /**
     * Passes the lazily loaded SIM code to the prefix table, so this call may run loadOperators. A
     * null code from the first load becomes "" in lookupCarrier, and an unlisted prefix gives
     * null.
     */
    public static String getSimCarrier(Context context) {
        // Goes through getSimOperatorCode, so it follows the same caching rules as getSimOperator.
        return lookupCarrier(context, getSimOperatorCode(context));
    }

    /**
     * Passes the lazily loaded network code to the prefix table, with the same load-on-first-use
     * and the same "" or null results as getSimCarrier.
     */
    public static String getNetworkCarrier(Context context) {
        // Goes through getNetworkOperatorCode, so a first call here also loads and caches the SIM
        // code.
        return lookupCarrier(context, getNetworkOperatorCode(context));
    }

    /**
     * Cache-only version of getSimCarrier: before any load peekSimOperator gives "", which
     * lookupCarrier turns into "", so no telephony call ever happens here.
     */
    public static String getCachedSimCarrier(Context context) {
        // Returns null only when a loaded SIM code has a three-character prefix that is not in the
        // table.
        return lookupCarrier(context, peekSimOperator());
    }

    /**
     * Cache-only version of getNetworkCarrier, giving "" until some other call has loaded the
     * network code.
     */
    public static String getCachedNetworkCarrier(Context context) {
        // Returns null only when a loaded network code has a three-character prefix that is not in
        // the table.
        return lookupCarrier(context, peekNetworkOperator());
    }

    /**
     * Returns true only for a known SIM code that begins with PREFIX; getSimOperator may run the
     * lazy load first.
     */
    public static boolean matchesSimPrefix(Context context) {
        // May be null on the very first call after a load that found no SIM code; isUnknown below
        // catches that before startsWith runs.
        String op = getSimOperator(context);
        // Null, "" and codes containing the isUnknown marker all return false here, whatever they
        // begin with.
        if (isUnknown(op)) {
            return false;
        }
        // startsWith is case-sensitive and compares from the first character; unlike isUnknown,
        // the code is not lowercased first.
        return op.startsWith(PREFIX);
    }

    static {
        // Runs once during class initialization, after OPERATOR_MAP has been created, so every
        // lookup sees the whole table; each line decodes one key and one name. HashMap.put
        // replaces the value of an existing key, so if two lines decode to the same key the later
        // line's name wins. Only keys of exactly three characters can ever be found, because
        // lookupCarrier always looks up a three-character substring.
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));

        // The blank line above only separates the source; these entries go into the same map under
        // the same rule that a repeated key takes the later name.
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // Once this entry is stored the static initializer finishes, and the JVM's
        // class-initialization locking ensures that any thread using the class afterwards sees the
        // complete table.
        OPERATOR_MAP.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
