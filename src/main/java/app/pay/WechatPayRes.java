/*
 * Immutable value type carrying the ten string fields of a Wechat payment order, with data-class
 * equality, hashing and printing. The main constructor rejects nulls, so every field is non-null
 * afterwards. The masked constructor substitutes empty strings for parameters whose bit is set and
 * delegates to the main one, and the no-argument constructor uses it to build an all-empty
 * instance.
 */
package app.pay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 微信支付信息
 */
public final class WechatPayRes {
    public final String wechatId;//微信 APP ID
    /**
     * Copied into PaySession.wechatSecret by WechatPayHelper.pay; it is not part of the signed
     * map.
     */
    public final String wechatSecret;
    public final String partnerId;//商户号
    public final String prepayId;//预付款ID
    /**
     * createPayReq reads neither this nor the nonceStr, timeStamp and sign fields; it generates
     * its own nonce, timestamp and signature and uses the fixed Sign=WXPay package.
     */
    public final String packageValue;
    public final String nonceStr;//随机串
    public final String timeStamp;//时间戳
    public final String sign;// 签名
    public final String signType;//签名方式
    public final String extData;// 备用字段



    public final String getPrepayId() {
        return this.prepayId;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getWechatSecret() {
        return this.wechatSecret;
    }

    public final String getWechatId() {
        return this.wechatId;
    }

    /**
     * Every argument is null-checked before any field is assigned, so a null throws before a
     * partly filled object can be observed.
     */
    public WechatPayRes(String wechatId, String wechatSecret, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, String signType, String extData) {
        Intrinsics.checkNotNullParameter(wechatId, "wechatId");
        Intrinsics.checkNotNullParameter(wechatSecret, "wechatSecret");
        Intrinsics.checkNotNullParameter(partnerId, "partnerId");
        Intrinsics.checkNotNullParameter(prepayId, "prepayId");
        Intrinsics.checkNotNullParameter(packageValue, "packageValue");
        Intrinsics.checkNotNullParameter(nonceStr, "nonceStr");
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        Intrinsics.checkNotNullParameter(sign, "sign");
        Intrinsics.checkNotNullParameter(signType, "signType");
        Intrinsics.checkNotNullParameter(extData, "extData");
        this.wechatId = wechatId;
        this.wechatSecret = wechatSecret;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
        this.signType = signType;
        this.extData = extData;
    }

    public WechatPayRes() {
        // 1023 is binary 1111111111, one bit for each of the ten parameters, so all become empty
        // strings and the null arguments are never used.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 1023, (DefaultConstructorMarker) null);
    }

    // mask 中对应位被置位的参数取空字符串
    public WechatPayRes(String wechatId, String wechatSecret, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, String signType, String extData, int mask, DefaultConstructorMarker marker) {
        // Bit values 1 through 512 map to the parameters in declaration order; for example mask 5
        // sets bits 1 and 4, so wechatId and partnerId become empty while the rest pass through.
        this((mask & 1) != 0 ? "" : wechatId,
                (mask & 2) != 0 ? "" : wechatSecret,
                (mask & 4) != 0 ? "" : partnerId,
                (mask & 8) != 0 ? "" : prepayId,
                (mask & 16) != 0 ? "" : packageValue,
                (mask & 32) != 0 ? "" : nonceStr,
                (mask & 64) != 0 ? "" : timeStamp,
                (mask & 128) != 0 ? "" : sign,
                (mask & 256) != 0 ? "" : signType,
                (mask & 512) != 0 ? "" : extData);
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits first; then fields are compared in declaration order and the
        // first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof WechatPayRes)) {
            return false;
        } else {
            WechatPayRes that = (WechatPayRes) other;
            if (!Intrinsics.areEqual(this.wechatId, that.wechatId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.wechatSecret, that.wechatSecret)) {
                return false;
            } else if (!Intrinsics.areEqual(this.partnerId, that.partnerId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.prepayId, that.prepayId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.packageValue, that.packageValue)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nonceStr, that.nonceStr)) {
                return false;
            } else if (!Intrinsics.areEqual(this.timeStamp, that.timeStamp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sign, that.sign)) {
                return false;
            } else if (!Intrinsics.areEqual(this.signType, that.signType)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.extData, that.extData);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds all ten fields in declaration order with multiplier 31, covering the same fields
        // equals compares; no null guards are needed because the constructor forbids nulls, and
        // overflow simply wraps.
        return ((((((((this.wechatId.hashCode() * 31 + this.wechatSecret.hashCode()) * 31 + this.partnerId.hashCode()) * 31 + this.prepayId.hashCode()) * 31 + this.packageValue.hashCode()) * 31 + this.nonceStr.hashCode()) * 31 + this.timeStamp.hashCode()) * 31 + this.sign.hashCode()) * 31 + this.signType.hashCode()) * 31 + this.extData.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field, including wechatSecret and sign, in data-class style.
        return "WechatPayRes(wechatId=" + this.wechatId + ", wechatSecret=" + this.wechatSecret + ", partnerId=" + this.partnerId + ", prepayId=" + this.prepayId + ", packageValue=" + this.packageValue + ", nonceStr=" + this.nonceStr + ", timeStamp=" + this.timeStamp + ", sign=" + this.sign + ", signType=" + this.signType + ", extData=" + this.extData + ')';
    }
}
