// Stand-in for the Alipay SDK's PayTask (the SDK is not served; it hands the order to the Alipay app, which isn't
// here). Every payment answers "6001" (the user cancelled): nothing is paid. Only a test's own call to answerPaid
// makes the next payments answer "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;
    private static volatile String lastOrder;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrder = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "cancelled");
        return result;
    }

    /** For tests only: whether the next payments answer paid. */
    public static void answerPaid(boolean value) {
        paid = value;
    }

    /** The last order string handed to the SDK. */
    public static String lastOrder() {
        return lastOrder;
    }
}
