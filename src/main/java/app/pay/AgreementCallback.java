package app.pay;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝订单串的解析
 */
public final class AgreementCallback {
    /**
     * 把 k=v&k=v 形式的订单串拆成键值对
     */
    public static Map<String, String> parseOrderInfo(String orderInfo) {
        Map<String, String> map = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int index = pair.indexOf('=');
            if (index > 0) {
                map.put(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return map;
    }
}
