/*
 * Builds and runs the account requests: code and password sign-in, registration, verification
 * codes, password reset and change, account checks, phone binding, profile fetch and update,
 * key-based sign-ins and sign-out. Each method gets a fresh builder from
 * Requests.with(context).create(), adds a header part, the constant 17, a form part, the caller's
 * callback and one or more loaders, parsers or interceptors, then builds and executes it. Results
 * and errors reach the caller only through that callback. The only shared state is the Context
 * field, which every request reads when it is built. The key-based sign-ins all funnel into
 * token().
 */
package app.login.prepare;

import android.content.Context;
import android.text.TextUtils;
import app.account.core.AccountManager2;
import com.platform.core.app.model.LoginRecord;
import app.net.interceptor.AccountRequestLoader;
import app.net.interceptor.CookieSaveInterceptor;
import app.net.interceptor.FormRequests;
import app.sdk.core.account.request.InfoLoader;
import app.net.http3.JsonResponseParser;
import app.net.interceptor.ResponseHeaderInterceptor;
import app.auth.config.ConfigLoader;
import app.net.http3.Requests;
import app.net.interceptor.SignRequestInterceptor;
import app.auth.crypto.RequestParamsHelper;
import app.account.core.LoginResponse;
import app.cache.model.Record;
import app.net.http.callback.Callback2;
import app.sdk.account.net.callback.SimpleCallback;
import app.net.http.callback.RequestBuilder;
import app.tracker.support.util.StringDecoder;

public class ApiClient {
    /**
     * Public and mutable; each method reads it at call time, so replacing it affects only requests
     * built afterwards.
     */
    public Context context;

    public ApiClient(Context context) {
        this.context = context;
    }


    /**
     * Phone-code sign-in. Unlike the email login it checks no input, so a null or empty phone
     * still reaches FormRequests.create. It attaches a ConfigLoader rather than an
     * AccountRequestLoader.
     */
    public void login(String phone, int codeType, String code, String token, Callback2<LoginRecord> callback) {
        RequestBuilder builder = Requests.with(context)
                .create();
        builder.add(FormRequests.headers(context));
        // Every method in this class adds parts in the same order: header part, 17, form,
        // callback, then loaders and interceptors. New methods should keep that order.
        builder.add(17);
        builder.add(FormRequests.create(context, codeType, phone, code, token));
        builder.add(callback);
        builder.add(new ConfigLoader(context));
        // The header interceptor is attached only when the code differs from the decoded constant;
        // otherwise the request runs without it.
        if (!StringDecoder.decode("").equals(code))
            builder.add(new ResponseHeaderInterceptor(context));
        builder.build().execute();
    }

    public void login(final String email, String password, Callback2<LoginRecord> callback) {
        // TextUtils.isEmpty treats both null and "" as empty. The error goes to the callback with
        // -4113 and the method returns before any builder exists, so nothing is sent. A null
        // callback means the failure passes silently.
        if (TextUtils.isEmpty(email)) {
            if (callback != null)
                callback.onError(-4113, StringDecoder.decode(""));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            // A null or empty password is swapped for the decoded constant, so FormRequests.login
            // never receives null from here.
            password = StringDecoder.decode("");
        }
        // Computed after the swap. If decode gives the same result for the same argument, an empty
        // input password ends with isPwd false, and no header interceptor is attached.
        boolean isPwd = !StringDecoder.decode("").equals(password);
        RequestBuilder builder = Requests.with(context)
                .create();
        builder.add(FormRequests.headers(context));
        builder.add(17);
        builder.add(FormRequests.login(context, email, password));
        builder.add(callback);
        // The number passed to AccountRequestLoader differs per operation: 14 here, 3 for reset,
        // 11 for the account check, 15 for a password change. Register, sendCode and bindPhone
        // pass the caller's codeType instead.
        builder.add(new AccountRequestLoader(context, 14));
        builder.add(new JsonResponseParser(context));
        if (isPwd)
            builder.add(new ResponseHeaderInterceptor(context));
        builder.build().execute();
    }

    public void register(String account, int codeType, String code, String token, Callback2<LoginRecord> callback) {
        // Read from the AccountManager2 singleton at call time. The same flag goes into the form
        // and picks the loader below: true gives AccountRequestLoader(codeType), false gives
        // ConfigLoader.
        boolean translator = AccountManager2.getInstance().getTranslator();
        RequestBuilder builder = Requests.with(context)
                .create();
        builder.add(FormRequests.headers(context));
        builder.add(17);
        builder.add(FormRequests.create(context, codeType, account, code, token, translator));
        builder.add(callback);
        builder.add(translator
                ? new AccountRequestLoader(context, codeType)
                : new ConfigLoader(context));
        if (!StringDecoder.decode("").equals(code))
            builder.add(new ResponseHeaderInterceptor(context));
        builder.build().execute();
    }

    public void sendCode(String account, int codeType, Callback2<LoginRecord> callback) {
        if (TextUtils.isEmpty(account)) {
            if (callback != null) callback.onError(-4113, StringDecoder.decode(""));
            return;
        }
        // Unlike the login paths, sendCode attaches the loader, JSON parser and header interceptor
        // unconditionally.
        RequestBuilder builder = Requests.with(context).create();
        builder.add(FormRequests.headers(context));
        builder.add(17);
        builder.add(FormRequests.create(context, account, codeType));
        builder.add(callback);
        AccountRequestLoader accountRequestLoader = new AccountRequestLoader(context, codeType);
        builder.add(accountRequestLoader);
        JsonResponseParser jsonResponseParser = new JsonResponseParser(context);
        builder.add(jsonResponseParser);
        ResponseHeaderInterceptor interceptor = new ResponseHeaderInterceptor(context);
        builder.add(interceptor);
        builder.build().execute();
    }

    /**
     * Follows the email login step for step: the -4113 guard on an empty account, the password
     * swap, and the isPwd guard on the header interceptor. Only the form and the loader number (3)
     * differ.
     */
    public void resetPassword(String account, String password, Callback2<LoginRecord> callback) {
        if (TextUtils.isEmpty(account)) {
            if (callback != null)
                callback.onError(-4113, StringDecoder.decode(""));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            password = StringDecoder.decode("");
        }
        boolean isPwd = !StringDecoder.decode("").equals(password);
        RequestBuilder builder = Requests.with(context)
                .create();
        builder.add(FormRequests.headers(context));
        builder.add(17);
        builder.add(FormRequests.create(context, account, password));
        builder.add(callback);
        builder.add(new AccountRequestLoader(context, 3));
        builder.add(new JsonResponseParser(context));
        if (isPwd)
            builder.add(new ResponseHeaderInterceptor(context));
        builder.build().execute();
    }

    /**
     * No emptiness check here. The header interceptor guard compares the account itself, not a
     * code, against the decoded constant.
     */
    public void checkAccount(String account, Callback2<LoginRecord> callback) {
        RequestBuilder builder = Requests.with(context)
                .create();
        builder.add(FormRequests.headers(context));
        builder.add(17);
        builder.add(FormRequests.create(context, account));
        builder.add(callback);
        builder.add(new AccountRequestLoader(context, 11));
        if (!StringDecoder.decode("").equals(account))
            builder.add(new ResponseHeaderInterceptor(context));
        builder.build().execute();
    }

    public void bindPhone(String phone, boolean edit, int codeType, String code, Callback2<LoginRecord> callback) {
        RequestBuilder builder = Requests.with(context)
                .create();
        builder.add(FormRequests.headers(context));
        builder.add(17);
        // The edit flag travels only inside the form; the loader gets the same codeType as the
        // form.
        builder.add(FormRequests.create(context, codeType, phone, edit, code));
        builder.add(callback);
        builder.add(new AccountRequestLoader(context, codeType));
        builder.add(new JsonResponseParser(context));
        if (!StringDecoder.decode("").equals(code))
            builder.add(new ResponseHeaderInterceptor(context));
        builder.build().execute();
    }

    public void getInfo(Callback2<LoginRecord> callback) {
        RequestBuilder builder = Requests.with(context).create();
        // Starts from FormRequests.modify(context) instead of the header part. It saves cookies
        // through CookieSaveInterceptor rather than reading response headers.
        builder.add(FormRequests.modify(context));
        builder.add(17);
        builder.add(FormRequests.params(context));
        builder.add(callback);
        builder.add(new InfoLoader(context));
        builder.add(new JsonResponseParser(context));
        builder.add(new CookieSaveInterceptor(context));
        builder.build().execute();
    }

    public void update(LoginRecord param, Callback2<String> callback) {
        RequestBuilder builder = Requests.with(context).create();
        builder.add(FormRequests.login(context));
        builder.add(17);
        builder.add(FormRequests.params(context));
        builder.add(callback);
        builder.add(new SignRequestInterceptor(context));
        // The record to update goes to the JSON parser's constructor, not the form; the form
        // carries only FormRequests.params. The callback receives a String, not a record.
        builder.add(new JsonResponseParser(context, param));
        builder.build().execute();
    }

    public void changePassword(String account, String code, Callback2<LoginRecord> callback) {
        if (TextUtils.isEmpty(account)) {
            if (callback != null)
                callback.onError(-4113, StringDecoder.decode(""));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            // Same swap as the email login: an empty code becomes the decoded constant before
            // isPwd is computed, and the loader number is 15.
            code = StringDecoder.decode("");
        }
        boolean isPwd = !StringDecoder.decode("").equals(code);

        RequestBuilder builder = Requests.with(context)
                .create();
        builder.add(FormRequests.headers(context));
        builder.add(17);
        builder.add(FormRequests.modify(context, account, code));
        builder.add(callback);
        builder.add(new AccountRequestLoader(context, 15));
        builder.add(new JsonResponseParser(context));
        if (isPwd)
            builder.add(new ResponseHeaderInterceptor(context));
        builder.build().execute();
    }

    /** Sign-in with a key of the given type (a device, a session key, a third party's code); answers the account. */
    public void token(int loginType, String key, String secret, Callback2 callback) {
        // The callback is a raw Callback2, so both the SimpleCallback<LoginResponse> wrappers and
        // the Callback2<LoginRecord> wrappers below pass through unchanged. The header interceptor
        // and InfoLoader are always attached.
        RequestBuilder builder = Requests.with(context).create();
        builder.add(FormRequests.headers(context));
        builder.add(17);
        builder.add(FormRequests.token(context, loginType, key, secret));
        builder.add(callback);
        builder.add(new ResponseHeaderInterceptor(context));
        builder.add(new InfoLoader(context));
        builder.build().execute();
    }

    public void request(String key, String secret, SimpleCallback<LoginResponse> callback) {
        // Key sign-in with login type 14.
        token(14, key, secret, callback);
    }

    public void submit(String key, String secret, SimpleCallback<LoginResponse> callback) {
        // Key sign-in with login type 15.
        token(15, key, secret, callback);
    }

    public void requestWithType(String key, int loginType, SimpleCallback<LoginResponse> callback) {
        // No secret: the form is built with a null secret.
        token(loginType, key, null, callback);
    }

    /** The device's own (guest) sign-in. */
    public void retry(String secret, SimpleCallback<LoginResponse> callback) {
        // The key is the device id from RequestParamsHelper, with login type 11.
        token(11, RequestParamsHelper.getDeviceId(context), secret, callback);
    }

    public void loginWithKey(String key, String secret, Callback2<LoginRecord> callback) {
        // Key sign-in with login type 9.
        token(9, key, secret, callback);
    }

    /** A key sign-in; the caller keeps the account unless it is {@code certified}. */
    public void login(String key, boolean certified, int loginType, String secret, Callback2<LoginRecord> callback) {
        token(loginType, key, secret, callback);
    }

    /** A third party's sign-in code and state; answers the account row. */
    public void request(String code, int loginType, String secret, String state, Callback2<Record> callback) {
        RequestBuilder builder = Requests.with(context).create();
        builder.add(FormRequests.headers(context));
        builder.add(17);
        // Builds the same form as token(), with the code as the key. It swaps InfoLoader for
        // ConfigLoader so the callback is typed for a Record.
        builder.add(FormRequests.token(context, loginType, code, secret));
        builder.add(callback);
        builder.add(new ResponseHeaderInterceptor(context));
        builder.add(new ConfigLoader(context));
        builder.build().execute();
    }

    /** Tells the account server that the account (if any) has signed out. */
    public void request(Record record, Callback2<String> callback) {
        RequestBuilder builder = Requests.with(context).create();
        builder.add(FormRequests.login(context));
        builder.add(17);
        // A null record still sends the request, with null userId and null token, rather than
        // skipping it.
        builder.add(FormRequests.logout(context, record == null ? null : record.userId, record == null ? null : record.token));
        builder.add(callback);
        builder.add(new JsonResponseParser(context));
        builder.build().execute();
    }

    /** The signed-in account's row with its signing keys. */
    public void requestRecord(Callback2<Record> callback) {
        RequestBuilder builder = Requests.with(context).create();
        // Uses the FormRequests.login(context) header part with plain params, like update(), but
        // reads response headers and attaches a ConfigLoader, as the third-party request above
        // does.
        builder.add(FormRequests.login(context));
        builder.add(17);
        builder.add(FormRequests.params(context));
        builder.add(callback);
        builder.add(new ResponseHeaderInterceptor(context));
        builder.add(new ConfigLoader(context));
        builder.build().execute();
    }

}
