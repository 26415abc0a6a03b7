/*
 * Result model for an agreement signing call, adding signature, status, session and agreement
 * fields to the inherited success flag and result code.
 */
package app.sdk.common.service.model;

import app.sdk.common.service.util.StringUtil;

public class AgreementCallback extends BaseResult {

    public String sign;

    public String signStatus;

    public String version;

    public String userId;

    public String sessionId;


    public String appKey;

    public String agreement;

    public String timestamp;

    public String message = "";

    /**
     * Comparing from the constant makes a null signStatus give false instead of throwing.
     */
    public boolean isSignStatusOne() {
        return "1".equals(this.signStatus);
    }

    /**
     * Callers never see null; an unset agreement reads as "0".
     */
    public String getAgreement() {
        return this.agreement == null ? "0" : this.agreement;
    }

    // 1 or 2 on success depending on the app key check, 3 for APPKEY_ERROR, else 2
    public int getStatusCode() {
        if (this.success) {
            if (StringUtil.isValid(appKey)) {
                return 2;
            }
            return 1;
        }

        // A fresh instance, with success false and resultCode empty, falls through to 2.
        if ("APPKEY_ERROR".equals(this.resultCode)) {
            return 3;
        }
        return 2;

    }
}
