package app.sdk.core.account.request;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;
import org.n.account.net.NetException;

import app.account.core.LoginResponse;
import app.net.http3.AbstractJsonParser;
import com.platform.core.app.model.LoginRecord;

/**
 * Reads the account an account request answers: {@code data.token} and {@code data.userId}.
 */
public class InfoLoader extends AbstractJsonParser<LoginRecord> {

    public InfoLoader(Context context) {
        super(context);
    }

    @Override
    public LoginRecord parse(String body) throws NetException {
        JSONObject data = jsonObject.optJSONObject("data");
        String token = data == null ? null : data.optString("token");
        String userId = data == null ? null : data.optString("userId");
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
            throw new NetException(-4115, "no account in the answer");
        }
        return new LoginRecord(new LoginResponse.Record(token, userId));
    }
}
