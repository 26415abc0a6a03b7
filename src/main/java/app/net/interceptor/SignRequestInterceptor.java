/*
 * Adds a signature header and a user-agent header to outgoing requests. transformRequest takes
 * credentials from the record given at construction or, when none was given, from the record
 * stored by DbMigrator. It signs only when the token, app key and app secret are all non-empty;
 * otherwise the request gets only the user-agent header. A request with a body has its body text
 * signed by RequestSigner.signText, while a bodyless request uses the token appended to a decoded
 * prefix.
 */
package app.net.interceptor;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

import account.store.DbMigrator;
import app.auth.crypto.AccountKeys;
import app.auth.crypto.RequestSigner;
import app.auth.crypto.UserAgent;
import app.cache.model.Record;
import app.net.http3.ResponseBodyReader;
import app.tracker.support.util.StringDecoder;

public class SignRequestInterceptor extends ResponseBodyReader {
    public Context context;
    /**
     * Stays null with the one-argument constructor, so each call then looks up the stored record
     * afresh.
     */
    public Record parcelItem;

    public SignRequestInterceptor(Context context, Record parcelItem) {
        this.context = context.getApplicationContext();
        this.parcelItem = parcelItem;

    }

    public SignRequestInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String readBody(String source) {
        return null;
    }

    @Override
    public Request transformRequest(Request original) {
        Request.Builder requestBuilder = original.newBuilder();
        Record lastRecord = this.parcelItem == null ? DbMigrator.getRecord(this.context) : this.parcelItem;
        String appId = AccountKeys.getToken(lastRecord);
        String appKey = AccountKeys.getAppKey(lastRecord);
        String appSecret = AccountKeys.getAppSecret(lastRecord);
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)) {
            String signature = null;
            RequestBody body = original.body();
            if (body == null) {
                signature = StringDecoder.decode("").concat(appId);
            } else {
                try {
                    Buffer buffer = new Buffer();
                    // The body is serialized into a local buffer only to obtain its text. The
                    // charset comes from the content type when it declares one, else from the
                    // decoded default name.
                    body.writeTo(buffer);
                    Charset charset = Charset.forName(StringDecoder.decode(""));
                    MediaType contentType = body.contentType();
                    if (contentType != null) charset = contentType.charset(charset);
                    String chunkBody = buffer.readString(charset);

                    // Any exception while reading or signing leaves signature null, which makes
                    // the method return null below.
                    signature = RequestSigner.signText(context, appSecret, appKey, appId, chunkBody, true);
                } catch (Exception e) {
                }
            }
            // Without a signature the request is not sent
            if (TextUtils.isEmpty(signature)) return null;
            requestBuilder.header(StringDecoder.decode(""), signature);
        }
        // The user-agent header is set whether or not signing took place.
        String userAgent = UserAgent.get();
        requestBuilder.header(StringDecoder.decode(""), userAgent);


        return requestBuilder.build();

    }
}
