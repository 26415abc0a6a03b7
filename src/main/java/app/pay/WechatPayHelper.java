/*
 * Sends a Wechat payment request built from a WechatPayRes. pay stores the secret in PaySession,
 * registers the app ID with the Wechat SDK, and if Wechat is installed builds a signed PayReq
 * through createPayReq and sends it. If Wechat is missing, or an exception occurs inside the try,
 * it notifies the optional PayCallback instead.
 */
package app.pay;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * 向微信申请支付
 */
public final class WechatPayHelper {
    public static final WechatPayHelper INSTANCE = new WechatPayHelper();

    /**
     * 向微信申请支付
     *
     * @param context  上下文
     * @param res      支付信息
     * @param callback 未安装微信或出错时的回调
     */
    public final void pay(Context context,
                          WechatPayRes res,
                          PayCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(res, "res");
        // Logging happens only while DebugConfig.enabled is set.
        if (DebugConfig.isEnabled()) {
            Log.v("WechatPayHelper", "wechatId = " + res.getWechatId() + ", partnerId = "
                    + res.getPartnerId() + ", prepayId = " + res.getPrepayId());
        }
        PaySession.INSTANCE.setWechatId(res.getWechatId());
        PaySession.INSTANCE.setWechatSecret(res.getWechatSecret());
        // createWXAPI and registerApp sit outside the try, so their exceptions reach the caller
        // instead of onError.
        IWXAPI api = WXAPIFactory.createWXAPI(context, res.getWechatId(), false);
        api.registerApp(res.getWechatId());
        try {
            // Exceptions from the install check, createPayReq or sendReq all go to onError; a null
            // callback drops both the missing-app and error outcomes.
            if (api.isWXAppInstalled()) {
                PayReq req = createPayReq(res);
                if (DebugConfig.isEnabled()) {
                    Log.v("WechatPayHelper", "appId = " + req.appId + ", partnerId = " +
                            req.partnerId + ",prepayId = " + req.prepayId + ",sign = " + req.sign
                            + ",packageValue = " + req.packageValue + ",timeStamp = " +
                            req.timeStamp + ",nonceStr = " + req.nonceStr);
                }
                api.sendReq(req);
            } else if (callback != null) {
                callback.onNotInstalled();
            }
        } catch (Exception ex) {
            if (callback != null) {
                callback.onError();
            }
        }
    }

    /**
     * 构造请求信息
     *
     * @param res 支付信息
     * @return 请求信息
     */
    public final PayReq createPayReq(WechatPayRes res) {
        // Seconds since the epoch as text, for example 12345678 ms gives "12345"; the same value
        // goes into both the signed map and the request.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonceStr = CountingLabelWrapper.generateNonceStr();
        String prepayId = res.getPrepayId();
        // TreeMap keeps keys in ascending order (appid, noncestr, package, partnerid, prepayid,
        // timestamp), so iterating it inside sign gives a fixed order whatever the insertion
        // order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appid", res.getWechatId());
        map.put("prepayid", prepayId);
        map.put("partnerid", res.getPartnerId());
        map.put("package", "Sign=WXPay");
        map.put("timestamp", timeStamp);
        Intrinsics.checkNotNullExpressionValue(nonceStr, "nonceStr");
        map.put("noncestr", nonceStr);
        PaySession.INSTANCE.setPrepayId(prepayId);
        PayReq req = new PayReq();
        req.appId = res.getWechatId();
        req.nonceStr = nonceStr;
        req.packageValue = "Sign=WXPay";
        req.partnerId = res.getPartnerId();
        req.prepayId = prepayId;
        // The signature covers exactly the six values also set on req, so changing any of them
        // after this line would make req disagree with its sign.
        req.sign = CountingLabelWrapper.sign(map);
        req.timeStamp = timeStamp;
        return req;
    }

    public final void onResp(PayTag resp) {
    }

    private PayTag payTag;

    /**
     * 登记接收微信支付结果的对象
     */
    public final void register(PayTag tag) {
        // Replaces any earlier tag; only the latest one is held.
        payTag = tag;
    }
}
