/*
 * Turns a string map into one delimited string and RSA-signs or verifies it through
 * RsaSignatureUtils, dropping one fixed key first.
 */
package app.net.http2;

import app.tracker.support.util.StringDecoder;

import java.util.Iterator;
import java.util.Map;

import kotlin.text.Charsets;

public class ParamUtils2 {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 把map的键值对拼接成字符串
     */
    public static String toQueryString(Map<String, String> params) {
        // Returns an empty string for a null map.
        if (params == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, String>> iter =
                params.entrySet().iterator();
        // Entries are emitted in the map's own iteration order, so the signed text depends on the
        // map type passed in.
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            sb.append(entry.getKey());
            sb.append(StringDecoder.decode(""));
            sb.append(entry.getValue());
            sb.append(StringDecoder.decode(""));
        }
        String paramStr = sb.toString();
        // Strips the separator added after the last entry; an empty map yields an empty string.
        if (paramStr.endsWith(StringDecoder.decode(""))) {
            paramStr = substringBeforeLast(paramStr, StringDecoder.decode(""));
        }
        return paramStr;
    }

    /**
     * 把map做签名
     *
     * @param params 参数
     * @param key    key
     * @return 返回签名
     */
    public static String buildQuery(Map<String, String> params, String key) {
        // Removes the key from the caller's own map, so the caller sees that change after the
        // call.
        params.remove(StringDecoder.decode(""));
        // 获取签名
        return RsaSignatureUtils.sign(toQueryString(params), Charsets.UTF_8, key);
    }

    /**
     * 校验map的签名
     *
     * @param params 参数
     * @param key    key
     * @param sign   签名
     * @return 校验结果
     */
    public static boolean checkSign(Map<String, String> params, String key, String sign) {
        // Mutates the caller's map in the same way as buildQuery, so signing and checking see the
        // same key set.
        params.remove(StringDecoder.decode(""));
        return RsaSignatureUtils.verify(toQueryString(params), Charsets.UTF_8, key, sign);
    }

    /**
     * Cuts at the last occurrence, e.g. ("x.y.z", ".") gives "x.y"; null or empty input, or a
     * missing separator, returns str unchanged.
     */
    public static String substringBeforeLast(String str, String separator) {
        if (isEmpty(str) || isEmpty(separator)) {
            return str;
        }
        int pos = str.lastIndexOf(separator);
        if (pos == -1) {
            return str;
        }
        return str.substring(0, pos);
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

}
