/*
 * Logs a user in with one key read from the bundle given to prepare(Bundle, LoginListener), saving
 * the returned record on success, while prepare(LoginListener) does nothing.
 */
package app.login.prepare;

import android.os.Bundle;
import app.account.core.core.base.AppContext;
import app.account.core.core.base.BasePreparer;
import app.account.core.core.base.LoginListener;
import com.platform.core.app.model.LoginRecord;
import app.net.http.callback.Callback2;
import app.tracker.support.util.StringDecoder;

public class SimpleAuthPreparer extends BasePreparer {

	static {
		StringDecoder.decode("");
	}

	public SimpleAuthPreparer(AppContext appContext, int mode) {
		super(appContext, mode);
	}

	@Override
	public void prepare(LoginListener l) {
	}

	@Override
	public void prepare(Bundle b, final LoginListener listener) {
		if (listener != null)
			listener.onPrePrepare(type);

		// A null bundle ends preparation at once with no request sent.
		if (b == null) {
			if (listener != null)
				listener.onPrepareFinish();
			return;
		}

		// Missing from the bundle, the key is null and is still passed on to the request.
		String key = b.getString(StringDecoder.decode(""));

		final ApiClient client = new ApiClient(appContext.getContext());
		Callback2<LoginRecord> callback = new Callback2<LoginRecord>() {

			@Override
			public void onStart() {
				if (listener != null) {
					listener.onPreLogin(type);
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				if (listener != null) {
					listener.onPrepareFinish();
					// The server's code and message are dropped: the listener always gets -1 and a
					// fixed decoded message.
					listener.onLoginFailed(-1, StringDecoder.decode(""));
				}
			}

			@Override
			public void onSuccess(LoginRecord record) {
				record.save(appContext.getContext(), true);

				if (listener != null) {
					listener.onPrepareFinish();
					listener.onLoginSuccess(record);
				}
			}
			
			@Override
			public void onFinish() {
				
			}
		};

		client.loginWithKey(key, StringDecoder.decode(""), callback);
	}
	
}
