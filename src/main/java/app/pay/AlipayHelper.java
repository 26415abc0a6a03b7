/*
 * Runs an Alipay payment for an order string and reports the outcome through one of three optional
 * callbacks. pay runs payOrder in a background bolts Task, then passes the resulting map to
 * handleResult on the UI thread, where the result status picks the callback.
 */
package app.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import bolts.Task;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 向支付宝发起支付
 */
public final class AlipayHelper {
    public static final AlipayHelper INSTANCE = new AlipayHelper();

    /**
     * 向支付宝发起支付
     *
     * @param act      Activity
     * @param prepayId 预付款 ID
     * @param success  支付成功
     * @param error    支付失败
     * @param cancel   支付取消
     */
    public final void pay(Activity act,
                          String prepayId,
                          Function0<Unit> success,
                          Function1<? super String, Unit> error,
                          Function0<Unit> cancel) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(prepayId, "prepayId");
        // payV2 blocks until the payment flow ends, so it runs off the main thread.
        Task<Map> task = Task.callInBackground(() -> payOrder(prepayId, act));
        // The continuation runs on the UI thread so callbacks may touch views; payOrder turns
        // exceptions into an empty map, so the task result is a map.
        task.continueWith(result -> handleResult(error, success, cancel, result), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * 向支付宝发起支付请求
     *
     * @param prepayId 预付款ID
     * @param act      发起支付的 Activity
     * @return 返回支付结果
     */
    public static final Map payOrder(String prepayId, Activity act) {
        Intrinsics.checkNotNullParameter(prepayId, "$prepayId");
        Intrinsics.checkNotNullParameter(act, "$act");
        try {
            Map<String, String> orderInfoMap = AgreementCallback.parseOrderInfo(prepayId);
            PayTask alipay = new PayTask(act);
            // The same string is parsed for its sign_type and sent unchanged as the order info;
            // the flag is true only when sign_type equals RSA2, and a missing entry compares as
            // null, giving false.
            return alipay.payV2(prepayId, Intrinsics.areEqual(orderInfoMap.get("sign_type"), "RSA2"));
        } catch (Exception e) {
            // Exceptions from parsing or from PayTask become an empty map, which handleResult
            // reports with its fixed empty-data message.
            return MapsKt.emptyMap();
        }
    }

    /**
     * 处理支付宝返回的结果
     *
     * @param error   支付失败
     * @param success 支付成功
     * @param cancel  支付取消
     * @param task    支付宝返回的结果
     * @return 返回处理结果
     */
    public static final Unit handleResult(Function1<? super String, Unit> error,
                                          Function0<Unit> success,
                                          Function0<Unit> cancel,
                                          Task task) {
        Unit handled;
        // Without an error callback, an empty map is not reported here and goes on to the status
        // check.
        if (((Map) task.getResult()).isEmpty() && error != null) {
            error.invoke("返回数据为空");
            return Unit.INSTANCE;
        }
        Adapter result = new Adapter((Map) task.getResult());
        String status = result.getResultStatus();
        // 9000 routes to success and 6001 to cancel; any other status, such as 4000, is passed as
        // the error message.
        if (Intrinsics.areEqual(status, "9000")) {
            if (success == null) {
                // A null callback for the matched branch returns null rather than Unit.
                return null;
            }
            success.invoke();
        } else if (Intrinsics.areEqual(status, "6001")) {
            if (cancel == null) {
                return null;
            }
            cancel.invoke();
        } else {
            if (error == null) {
                return null;
            }
            String resultStatus = result.getResultStatus();
            Intrinsics.checkNotNullExpressionValue(resultStatus, "result.resultStatus");
            error.invoke(resultStatus);
        }
        handled = Unit.INSTANCE;

        return handled;
    }
}
