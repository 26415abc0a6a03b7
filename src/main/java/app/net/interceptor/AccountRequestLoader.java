/*
 * Builds a Record from a login response, tagged with the login type given at construction. parse
 * reads the JSON object held by the base parser, not its source argument, and loads the record
 * through DbMigrator. It rejects the record unless AccountKeys accepts it, then overlays the token
 * and user id kept in the BundleStore singleton and sends one of two broadcasts, chosen by a
 * BundleStore flag.
 */
package app.net.interceptor;

import android.content.Context;
import android.text.TextUtils;

import org.n.account.net.NetException;

import account.store.DbMigrator;
import app.auth.crypto.AccountKeys;
import app.cache.db.BroadcastSender;
import app.cache.model.Record;
import app.net.http3.AbstractJsonParser;
import app.tracker.support.util.StringDecoder;

public class AccountRequestLoader extends AbstractJsonParser<Record> {
    public int loginType;

    public AccountRequestLoader(Context context, int loginType) {
        super(context);
        this.loginType = loginType;
    }

    @Override
    public Record parse(String source) throws NetException {
        Record parcelItem = DbMigrator.load(context, jsonObject, BundleStore.getInstance().getString(), loginType);
        String token = BundleStore.getInstance().getToken();
        String userId = BundleStore.getInstance().getStringValue();
        // Validation runs before the record is changed, so a rejected record raises NetException
        // -4115 untouched.
        if (!AccountKeys.isValid(parcelItem)) {
            throw new NetException(-4115, StringDecoder.decode(""));
        }
        // A null or empty token keeps the token the loaded record already has.
        if (!TextUtils.isEmpty(token)) {
            parcelItem.token = token;
        }
        // Fall back to the account id of the stored record
        if (userId == null) {
            Record savedRecord = DbMigrator.getRecord(context);
            if (savedRecord != null && savedRecord.userId != null) {
                userId = savedRecord.userId;
            }
        }
        // userId is still null when neither BundleStore nor a stored record has one, and that null
        // is written.
        parcelItem.userId = userId;
        if (BundleStore.getInstance().getBoolean()) {
            BroadcastSender.send(context, StringDecoder.decode(""));
        } else {
            BroadcastSender.send(context, StringDecoder.decode(""));
        }
        return parcelItem;
    }
}
