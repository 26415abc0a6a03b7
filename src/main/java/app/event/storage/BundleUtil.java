package app.event.storage;

import android.os.Bundle;

import java.util.ArrayList;

import app.tracker.support.util.StringDecoder;
import app.bundle.AnalyticsValidator;

/**
 * BundleUtil - Utility for merging Android Bundle data and checking value types
 * 
 * Usage example:
 * BundleUtil.mergeBundles(target, source);
 */
public class BundleUtil {
    static {
        // Decoded once at class load; the results are not kept
        StringDecoder.decode("Jl8=");
        StringDecoder.decode("Jlc=");
        StringDecoder.decode("JlE=");
        StringDecoder.decode("JkA=");
        StringDecoder.decode("JkAj");
    }

    /**
     * Merge source bundle into target bundle
     * 
     * @param target - Destination bundle
     * @param source - Source bundle to merge
     */
    public static void mergeBundles(Bundle target, Bundle source) {
        // Iterate through all keys in source bundle
        for (String key : source.keySet()) {
            AnalyticsValidator.sanitizeParam(key, source.get(key), target, source);
        }
    }

    /**
     * Check if object is an Integer or Long
     * 
     * @param value - Object to check
     * @return - True if value is Integer or Long
     */
    public static boolean isInteger(Object value) {
        return value instanceof Integer || value instanceof Long;
    }

    /**
     * Check if object is a Float or Double
     * 
     * @param value - Object to check
     * @return - True if value is Float or Double
     */
    public static boolean isFloatingPoint(Object value) {
        return value instanceof Double || value instanceof Float;
    }

    /**
     * Check if object is a String
     * 
     * @param value - Object to check
     * @return - True if value is String
     */
    public static boolean isString(Object value) {
        return value instanceof String;
    }

    /**
     * Check if object is an ArrayList
     * 
     * @param value - Object to check
     * @return - True if value is ArrayList
     */
    public static boolean isArrayList(Object value) {
        return value instanceof ArrayList;
    }

    /**
     * Check if object is a Boolean
     * 
     * @param value - Object to check
     * @return - True if value is Boolean
     */
    public static boolean isBoolean(Object value) {
        return value instanceof Boolean;
    }

    /**
     * Logging hook - does nothing
     * 
     * @param logLevel - Priority level
     * @param message - Log message
     */
    public static void log(int logLevel, String message) {
    }
}
