package app.net.interceptor;

import android.content.Context;

import app.account.core.AccountManager2;
import app.auth.crypto.RequestParamsHelper;
import app.net.http.callback.Transformer;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The account server's form requests: a POST to the account host (the account adapter's) with the
 * request's fields and the common parameters.
 */
public final class FormRequests {

    private FormRequests() {
    }

    /** The headers every account request carries. */
    public static Transformer<Request, Response> headers(Context context) {
        final String agent = context.getPackageName();
        return new Transformer<Request, Response>() {
            @Override
            public Request transformRequest(Request request) {
                return request.newBuilder().header("Accept", "application/json").header("X-Client", agent).build();
            }

            @Override
            public Response transformResponse(Response response) {
                return response;
            }
        };
    }

    /** The headers of a request made for the signed-in account. */
    public static Transformer<Request, Response> login(Context context) {
        return headers(context);
    }

    /** The headers of a request that changes the signed-in account. */
    public static Transformer<Request, Response> modify(Context context) {
        return headers(context);
    }

    /** Sign-in (or registration) with a verification code. */
    public static Request create(Context context, int codeType, String phone, String code, String token) {
        return form(context, "/account/login", "type", String.valueOf(codeType), "account", phone, "code", code,
                "token", token);
    }

    public static Request create(Context context, int codeType, String account, String code, String token,
                                 boolean translate) {
        return form(context, "/account/register", "type", String.valueOf(codeType), "account", account, "code", code,
                "token", token, "translate", translate ? "1" : "0");
    }

    /** Sends a verification code. */
    public static Request create(Context context, String account, int codeType) {
        return form(context, "/account/code", "account", account, "type", String.valueOf(codeType));
    }

    /** Sets a new password. */
    public static Request create(Context context, String account, String password) {
        return form(context, "/account/password", "account", account, "password", password);
    }

    /** Whether an account exists. */
    public static Request create(Context context, String account) {
        return form(context, "/account/check", "account", account);
    }

    /** Binds (or changes) the account's phone. */
    public static Request create(Context context, int codeType, String phone, boolean edit, String code) {
        return form(context, "/account/bind", "type", String.valueOf(codeType), "phone", phone, "edit",
                edit ? "1" : "0", "code", code);
    }

    /** Sign-in with account and password. */
    public static Request login(Context context, String account, String password) {
        return form(context, "/account/login", "account", account, "password", password);
    }

    /** Changes the password with a verification code. */
    public static Request modify(Context context, String account, String code) {
        return form(context, "/account/password", "account", account, "code", code);
    }

    /** The signed-in account's info. */
    public static Request params(Context context) {
        return form(context, "/account/info");
    }

    /** Sign-in with a key (a third party's code, a session key or a device) of the given sign-in type. */
    public static Request token(Context context, int loginType, String key, String secret) {
        return form(context, "/account/token", "type", String.valueOf(loginType), "key", key, "secret", secret);
    }

    /** Ends the account's session on the server. */
    public static Request logout(Context context, String userId, String token) {
        return form(context, "/account/logout", "userId", userId, "token", token);
    }

    static Request form(Context context, String path, String... fields) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                body.add(fields[i], fields[i + 1]);
            }
        }
        RequestParamsHelper.addCommonParams(context, body);
        return new Request.Builder().url(AccountManager2.getAdapter().getHost() + path).post(body.build()).build();
    }
}
