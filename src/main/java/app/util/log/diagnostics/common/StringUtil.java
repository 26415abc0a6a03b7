package app.util.log.diagnostics.common;

/**
 * 字符串工具.
 */
public final class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
