/*
 * Built by the factory for login type 7; it turns values from a caller-supplied Bundle into a
 * login Record through ApiClient. prepare(Bundle, listener) stores the bundle, and BasePreparer
 * then routes to doPrepare. doPrepare reports onPrePrepare, finishes early when no bundle was
 * given, and otherwise sends the request. The anonymous callback reports start, failure and
 * success to the listener and keeps a successful Record in response.
 */
package app.account.core.core.base.prepare;

import android.os.Bundle;

import app.account.core.AccountManager2;
import app.account.core.core.base.AppContext;
import app.account.core.core.base.BasePreparer;
import app.account.core.core.base.LoginListener;
import app.cache.model.Record;
import app.login.prepare.ApiClient;
import app.net.http.callback.Callback2;
import app.tracker.support.util.StringDecoder;

public class SpecialLoginPreparer extends BasePreparer {

    static {
        StringDecoder.decode("");
    }

    /**
     * Set by onSuccess or setResponse and null until then.
     */
    public Record response;
    /**
     * Set only by prepare(Bundle, listener); calling prepare(listener) alone leaves it as it was,
     * so with no earlier bundle doPrepare finishes without a request.
     */
    public Bundle bundle;

    public SpecialLoginPreparer(AppContext appContext, int type) {
        super(appContext, type);
    }

    @Override
    public void doPrepare(final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(this.type);
        }
        if (bundle == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        String code = this.bundle.getString(StringDecoder.decode(""));
        String state = this.bundle.getString(StringDecoder.decode(""));
        ApiClient client = new ApiClient(this.appContext.getContext());
        client.request(code, type, StringDecoder.decode(""), state, new Callback2<Record>() {

            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(type);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int errno, String error) {
                if (listener != null) {
                    // 类型 7 遇到 40004 时不结束预处理
                    if (getLoginType(SpecialLoginPreparer.this) != 7 || errno != 40004) {
                        listener.onPrepareFinish();
                    }
                    listener.onLoginFailed(errno, error);
                }
            }

            @Override
            public void onSuccess(Record response) {
                SpecialLoginPreparer.this.response = response;
                // When the adapter reports debug mode, the Record is shown in a dialog on the
                // stored context, even if listener is null.
                if (AccountManager2.getAdapter().isDebug()) {
                    response.showDialog(getAppContext(SpecialLoginPreparer.this).getContext(), true);
                }
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(response);
                }
            }
        });
    }

    /**
     * Returns the same field as getType; the anonymous callback uses it to read type from the
     * outer instance.
     */
    public static int getLoginType(SpecialLoginPreparer preparer) {
        return preparer.type;
    }

    public static AppContext getAppContext(SpecialLoginPreparer preparer) {
        return preparer.appContext;
    }

    public static int getType(SpecialLoginPreparer preparer) {
        return preparer.type;
    }

    public static Record setResponse(SpecialLoginPreparer preparer, Record response) {
        preparer.response = response;
        return response;
    }

    @Override
    public void prepare(Bundle bundle, LoginListener listener) {
        // This assignment must come before super.prepare, because that call reaches doPrepare
        // synchronously and reads bundle there.
        this.bundle = bundle;
        super.prepare(bundle, listener);
    }
}
