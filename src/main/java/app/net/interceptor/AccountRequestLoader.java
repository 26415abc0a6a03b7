package app.net.interceptor;

import android.content.Context;
import android.text.TextUtils;

import org.n.account.net.NetException;

import account.store.DbMigrator;
import app.auth.crypto.ConfigHelper;
import app.cache.db.BroadcastSender;
import app.account.core.LoginResponse;
import app.net.http3.AbstractJsonParser;
import app.tracker.support.util.StringDecoder;

public class AccountRequestLoader extends AbstractJsonParser<LoginResponse.Record> {
    public int loginType;

    public AccountRequestLoader(Context context, int loginType) {
        super(context);
        this.loginType = loginType;
    }

    @Override
    public LoginResponse.Record parse(String source) throws NetException {
        LoginResponse.Record parcelItem = DbMigrator.load(context, jsonObject, BundleStore.getInstance().getKey(), loginType);
        String token = BundleStore.getInstance().getToken();
        String userId = BundleStore.getInstance().getUserId();
        if (!ConfigHelper.isValid(parcelItem)) {
            throw new NetException(-4115, StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(token)) {
            parcelItem.sessionToken = token;
        }
        // Fall back to the account id of the stored record
        if (userId == null) {
            LoginResponse.Record savedRecord = DbMigrator.load(context);
            if (savedRecord != null && savedRecord.accountId != null) {
                userId = savedRecord.accountId;
            }
        }
        parcelItem.accountId = userId;
        if (BundleStore.getInstance().isLoggedIn()) {
            BroadcastSender.send(context, StringDecoder.decode(""));
        } else {
            BroadcastSender.send(context, StringDecoder.decode(""));
        }
        return parcelItem;
    }
}
