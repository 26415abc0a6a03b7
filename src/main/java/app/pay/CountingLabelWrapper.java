package app.pay;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 微信支付请求的随机串与签名
 */
public final class CountingLabelWrapper {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 32 位随机串
     */
    public static String generateNonceStr() {
        return String.format(Locale.US, "%032x", new BigInteger(128, RANDOM));
    }

    /**
     * 按键排序的 k=v& 串加上商户密钥取 MD5, 大写
     */
    public static String sign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(PaySession.INSTANCE.getWechatSecret());
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.US, "%032x", new BigInteger(1, digest)).toUpperCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
