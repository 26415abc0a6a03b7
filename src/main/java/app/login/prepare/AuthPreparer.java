/*
 * Logs a user in from values carried in an arguments bundle, choosing between two request forms.
 * prepare(Bundle, LoginListener) stores the bundle in extras, and prepare(LoginListener) later
 * reads it, so the bundle must be set first or prepare ends at once. A non-empty first key selects
 * the key-and-secret request; otherwise a second key with a boolean flag selects the other
 * request. Each request builds an ApiClient and a callback that forwards start, failure and
 * success to the listener, always calling onPrepareFinish before the result.
 */
package app.login.prepare;

import android.os.Bundle;
import android.text.TextUtils;
import app.account.core.core.base.AppContext;
import app.account.core.core.base.BasePreparer;
import app.account.core.core.base.LoginListener;
import com.platform.core.app.model.LoginRecord;
import app.net.http.callback.Callback2;
import app.tracker.support.util.StringDecoder;

public class AuthPreparer extends BasePreparer {

	static {
		StringDecoder.decode("");
	}

	/**
	 * Set only by a successful key-and-secret login; it stays null until then and is not filled by
	 * the other path.
	 */
	public LoginRecord record;
	public Bundle extras;

	public AuthPreparer(AppContext appContext, int mode) {
		super(appContext, mode);
	}

	@Override
	public void prepare(LoginListener listener) {
		if (listener != null) {
			listener.onPrePrepare(type);
		}

		// Without extras there is nothing to log in with, so preparation finishes right away.
		if (extras == null) {
			if (listener != null) {
				listener.onPrepareFinish();
			}
			return;
		}

		String k = extras.getString(StringDecoder.decode(""));
		String s = extras.getString(StringDecoder.decode(""));

		// If both keys are empty, no login starts and the listener gets no callback after
		// onPrePrepare.
		if (!TextUtils.isEmpty(k)) {
			login(k, s, listener);
		} else {
			String ackey = extras.getString(StringDecoder.decode(""));
			boolean iscerty = extras.getBoolean(StringDecoder.decode(""));

			if (!TextUtils.isEmpty(ackey)) {
				login(ackey, iscerty, listener);
			}
		}
	}

	@Override
	public void prepare(Bundle args, LoginListener l) {
		extras = args;
		super.prepare(args, l);
	}

	public final void login(String key, String secret, final LoginListener listener) {
		final ApiClient client = new ApiClient(appContext.getContext());
		
		// Captured from type when the request is sent, while onStart reads type again when it
		// fires.
		final int mode = this.type;
		
		Callback2<LoginRecord> callback = new Callback2<LoginRecord>() {

			@Override
			public void onStart() {
				if (listener != null) {
					listener.onPreLogin(AuthPreparer.this.type);
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				if (listener != null) {
					listener.onPrepareFinish();
					listener.onLoginFailed(code, msg);
				}
			}

			@Override
			public void onSuccess(LoginRecord record) {
				AuthPreparer.this.record = record;

				if (listener != null) {
					listener.onPrepareFinish();
					listener.onLoginSuccess(record);
				}
			}
			
			@Override
			public void onFinish() {
				
			}
		};

		client.login(key, mode, StringDecoder.decode(""), secret, callback);
	}

	public final void login(final String key, final boolean iscerty, final LoginListener listener) {
		final ApiClient client = new ApiClient(appContext.getContext());
		
		final int mode = this.type;
		
		Callback2<LoginRecord> callback = new Callback2<LoginRecord>() {

			@Override
			public void onStart() {
				if (listener != null) {
					listener.onPreLogin(AuthPreparer.this.type);
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				if (listener != null) {
					listener.onPrepareFinish();
					listener.onLoginFailed(code, msg);
				}
			}

			@Override
			public void onSuccess(LoginRecord record) {
				// When the flag is false the returned record is saved through the context before
				// the listener hears of success.
				if (!iscerty) {
					record.save(appContext.getContext(), true);
				}

				if (listener != null) {
					listener.onPrepareFinish();
					listener.onLoginSuccess(record);
				}
			}
			
			@Override
			public void onFinish() {
				
			}
		};

		client.login(key, iscerty, mode, StringDecoder.decode(""), callback);
	}
}
