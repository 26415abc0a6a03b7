/*
 * Builds and reads signed authentication parameters carried in HTTP header values. signBytes
 * combines the CRC32 of the payload with the CRC32 of the token and a digest of the app key,
 * RSA-encrypts the result and joins it, URL-encoded, with the app key; signText and signRecord
 * prepare its inputs. parseSignedHeaders reverses this: parseParams splits header values into
 * pairs, the payload is decrypted, and splitSignature checks the digest against the app key before
 * the CRC is stored under KEY_CRC. Both header parsers also replace the process-wide default
 * CookieHandler with a new, emptied CookieManager.
 */
package app.auth.crypto;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.n.account.core.exception.AuthFailureError;

import app.cache.model.Record;
import app.cache4.DigestHelper;
import app.tracker.support.util.StringDecoder;

public class RequestSigner {

    /**
     * Parameter names used both in the built signature string and as keys of the maps the parsers
     * return.
     */
    public static final String KEY_APP_KEY;
    public static final String KEY_PAYLOAD;
    public static final String KEY_TOKEN;
    public static final String KEY_CRC;

    static {
        StringDecoder.decode("");
        KEY_APP_KEY = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        KEY_PAYLOAD = StringDecoder.decode("");
        KEY_TOKEN = StringDecoder.decode("");
        KEY_CRC = StringDecoder.decode("");
    }


    public static String signText(Context context, String publicKey, String appKey, String token, String text, boolean encoded) throws AuthFailureError {
        // If the charset is unsupported the text stays undecoded; its bytes then use the platform
        // default charset, unlike signRecord, which names one.
        if (encoded) {
            try {
                text = URLDecoder.decode(text, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {
            }
        }

        return signBytes(context, publicKey, appKey, token, text.getBytes());

    }

    public static String signBytes(Context context, String publicKey, String appKey, String token, byte[] data) throws AuthFailureError {
        // An empty app key or token yields null rather than an exception; the exceptions below
        // cover a negative CRC or a null digest.
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(token)) {
            long v = Crc32Utils.crc32(data);
            if (v < 0) {
                throw new AuthFailureError(StringDecoder.decode(""));
            }
            String tmp = DigestHelper.digest(appKey);
            if (tmp == null) {
                throw new AuthFailureError(StringDecoder.decode(""));
            }
            // vv keeps the payload CRC because v is reused for the token CRC.
            long vv = v;
            v = Crc32Utils.crc32(token.getBytes());
            if (v < 0) {
                throw new AuthFailureError(StringDecoder.decode(""));
            }
            StringBuilder value = new StringBuilder();
            // The CRCs are combined with XOR, so a payload CRC of 5 and a token CRC of 3 give 6;
            // this value and the app key digest are joined by decoded separators.
            value.append(StringDecoder.decode("")).append(v ^ vv).append(StringDecoder.decode("")).append(tmp);
            String result = value.toString();
            // A null from RsaCrypto covers a null key and any cipher failure, and makes the whole
            // signature null.
            result = RsaCrypto.encrypt(result, publicKey);
            if (result == null) {
                return null;
            } else {
                String value1;
                String value2;
                try {
                    // URL-encoding keeps Base64 characters such as '+' and '/' intact, since
                    // parseSignedHeaders URL-decodes the payload before decrypting it.
                    value1 = URLEncoder.encode(appKey, StringDecoder.decode(""));
                    value2 = URLEncoder.encode(result, StringDecoder.decode(""));
                } catch (UnsupportedEncodingException e) {
                    return null;
                }

                if (!TextUtils.isEmpty(value1) && !TextUtils.isEmpty(value2)) {
                    value = new StringBuilder();
                    value.append(KEY_APP_KEY).append(StringDecoder.decode("")).append(value1).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(value2);
                    return value.toString();
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }


    /**
     * Unlike signBytes, missing inputs here throw AuthFailureError. The account's app secret is
     * passed as the public key, so it must be a Base64 X.509 RSA key for encryption to succeed.
     */
    public static String signRecord(Context context, Record account, String text) throws AuthFailureError {
        if (account == null) {
            throw new AuthFailureError(StringDecoder.decode(""));
        } else {
            String appKey = AccountKeys.getAppKey(account);
            String appSecret = AccountKeys.getAppSecret(account);
            String token = AccountKeys.getToken(account);
            if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret) && !TextUtils.isEmpty(token)) {
                return signBytes(context, appSecret, appKey, token, text.getBytes(Charset.forName(StringDecoder.decode(""))));
            } else {
                throw new AuthFailureError(StringDecoder.decode(""));
            }
        }
    }



    public static Map<String, String> parseParams(String concatenatedParam) {
        if (TextUtils.isEmpty(concatenatedParam)) {
            // Collections.EMPTY_MAP is immutable, so callers may read from the result of an empty
            // or failing parse but not put into it.
            return Collections.EMPTY_MAP;
        }
        try {
            String[] components= concatenatedParam.split(StringDecoder.decode(""));
            Map<String, String> params = new HashMap<String, String>() ;
            int i = 0;
            for (int size = components.length; i < size; i++) {
                String component = components[i];
                if (!TextUtils.isEmpty(component)) {
                    String[] segments = component.split(StringDecoder.decode(""));
                    // Only components that split into exactly two segments are kept; a repeated
                    // key keeps its last value, and any exception returns the immutable empty map.
                    if (segments != null && segments.length == 2) {
                        params.put(segments[0], segments[1]);
                    }
                }
            }
            return params;
        } catch (Exception e) {
            return Collections.EMPTY_MAP;
        }
    }

    public static Map<String, String> parseHeaders(Headers headers) {
        Map<String, String> fields = new HashMap<String, String>();
        if (headers != null) {
            List<String> concatenatedParams = headers.values(StringDecoder.decode(""));
            if (concatenatedParams != null) {
                // Every value of the header is scanned, and the last non-empty token wins.
                for (String concatenatedtatenatedParams : concatenatedParams) {
                    if (!TextUtils.isEmpty(concatenatedtatenatedParams)) {
                        Map<String, String> params = parseParams(concatenatedtatenatedParams);
                        // obtain params.
                        String token = params.get(KEY_TOKEN);

                        if (!TextUtils.isEmpty(token)) {
                            fields.put(KEY_TOKEN, token);
                        }

                    }
                }
            }
        }

        // Installs a new CookieManager as the JVM-wide default and clears its store, so later
        // connections that use the default handler start without cookies.
        CookieManager manager = new CookieManager();
        CookieHandler.setDefault(manager);
        manager.getCookieStore().removeAll();

        String token = fields.get(KEY_TOKEN);
        // The result holds only the URL-decoded token; null means no token was found or it could
        // not be decoded.
        if (token != null) {
            try {
                fields.put(KEY_TOKEN, URLDecoder.decode(token, StringDecoder.decode("")));
                return fields;
            } catch (UnsupportedEncodingException e2) {
                return null;
            }
        }
        return null;
    }

    public static Map<String, String> parseSignedHeaders(Headers headers, String publicKey) {
        Map<String, String> fields = new HashMap<String, String>();
        if (headers != null) {
            List<String> concatenatedParams = headers.values(StringDecoder.decode(""));
            if (concatenatedParams != null) {
                // Fields from several header values are merged, with later values overwriting
                // earlier ones.
                for (String concatenatedtatenatedParams : concatenatedParams) {
                    if (!TextUtils.isEmpty(concatenatedtatenatedParams)) {
                        Map<String, String> params = parseParams(concatenatedtatenatedParams);
                        // obtain params.
                        String appKey = params.get(KEY_APP_KEY);
                        String request = params.get(KEY_PAYLOAD);
                        String token = params.get(KEY_TOKEN);

                        if (!TextUtils.isEmpty(appKey)) {
                            fields.put(KEY_APP_KEY, appKey);
                        }
                        if (!TextUtils.isEmpty(request)) {
                            fields.put(KEY_PAYLOAD, request);
                        }
                        if (!TextUtils.isEmpty(token)) {
                            fields.put(KEY_TOKEN, token);
                        }
                    }
                }
            }
        }

        CookieManager manager = new CookieManager();
        CookieHandler.setDefault(manager);
        manager.getCookieStore().removeAll();

        String request = fields.get(KEY_PAYLOAD);
        String appKey = fields.get(KEY_APP_KEY);
        String token = fields.get(KEY_TOKEN);

        if (token != null) {
            try {
                // A decoding failure leaves the token in its raw form.
                fields.put(KEY_TOKEN, URLDecoder.decode(token, StringDecoder.decode("")));
            } catch (UnsupportedEncodingException e) {
            }
        }

        // without both app key and signed message nothing is verified
        if (fields.get(KEY_APP_KEY) == null || fields.get(KEY_PAYLOAD) == null) {
            // Without both fields the map is returned unverified and has no KEY_CRC entry, so a
            // checked signature is marked by that key; an empty map becomes null.
            if (fields.size() == 0) {
                return null;
            } else {
                return fields;
            }
        }

        try {
            // Reverses the URL-encoding that signBytes applied to the ciphertext.
            request = URLDecoder.decode(request, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e2) {
            return null;
        }
        // Any decryption failure returns null and drops the token and other fields already
        // collected.
        String result = RsaCrypto.decrypt(request, publicKey);

        if (result == null) {
            return null;
        }
        // appKey still holds the URL-encoded header value; splitSignature decodes it and compares
        // its digest with the first decrypted segment.
        String[] arr = splitSignature(result, appKey);
        if (arr == null) {
            return null;
        }
        String crc = arr[1];
        fields.put(KEY_CRC, crc);

        // The stored app key is replaced by its decoded form.
        appKey = arr[0];
        fields.put(KEY_APP_KEY, appKey);

        return fields;
    }

    public static String[] splitSignature(String signatureAndAppKey, String concatenatedAppKey) {
        String[] result = null;
        // Segments beyond the second are ignored; fewer than two segments, a decode failure, an
        // empty app key, a digest mismatch or a non-digit CRC all give null.
        String[] segments = signatureAndAppKey.split(StringDecoder.decode(""));
        if (segments != null && segments.length >= 2) {
            String signature = segments[0];
            String crc = segments[1];
            String appKey;
            try {
                appKey = URLDecoder.decode(concatenatedAppKey, StringDecoder.decode(""));
            } catch (Exception e) {
                return result;
            }
            if (TextUtils.isEmpty(appKey)) {
                return null;
            }
            if ((signature.equals(DigestHelper.digest(appKey)) && TextUtils.isDigitsOnly(crc))) {
                result = new String[]{appKey, crc};
            }
        }
        return result;
    }
}
