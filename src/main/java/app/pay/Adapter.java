package app.pay;

import java.util.Map;

/**
 * 支付宝返回的结果
 */
public final class Adapter {
    private final String resultStatus;

    public Adapter(Map<String, String> rawResult) {
        this.resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus == null ? "" : resultStatus;
    }
}
