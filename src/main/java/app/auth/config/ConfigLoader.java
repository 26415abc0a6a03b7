/*
 * Builds a Record from values already held in the BundleStore singleton; parse never reads its
 * responseBody argument. The device id is copied only when non-empty, and the token comes from the
 * store or from the locally stored record.
 */
package app.auth.config;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import app.tracker.support.util.StringDecoder;

import app.net.interceptor.BundleStore;
import app.cache.model.Record;
import account.store.DbMigrator;
import app.net.http3.AbstractJsonParser;

public class ConfigLoader extends AbstractJsonParser<Record> {

    public ConfigLoader(Context context) {
        super(context);
    }

    @Override
    public Record parse(String responseBody) {


        Record record = new Record();

        Map<String, String> params = BundleStore.getInstance().getMap();

        if (params != null) {
            record.channel = params.get(StringDecoder.decode("CUA3"));
        }

        String deviceId = BundleStore.getInstance().getStringValue();

        String token = BundleStore.getInstance().getToken();

        if (!TextUtils.isEmpty(deviceId)) {

            record.deviceId = deviceId;
        }

        // Only a null token triggers the fallback; an empty but non-null token is kept as it is.
        if (token == null) {

            // fall back to the locally stored token
            Record local = DbMigrator.getRecord(context);

            if (local != null && local.token != null) {
                token = local.token;
            }
        }

        record.token = token;

        return record;
    }
}
