package api.internal.lifecycle.fragment;

import android.os.Handler;

import app.signin.proto.response.AuthResponse;
import app.signin.proto.response.SignInCallbacksAdapter;
import app.signin.proto.response.StringDecoder;

/**
 * Takes the sign-in service's answer on a binder thread and hands it to the listener on the
 * handler's thread, through DeliverResultTask.
 */
public final class ResultDispatcher extends SignInCallbacksAdapter {

    public final Handler handler;
    public final StringDecoder listener;

    public ResultDispatcher(Handler handler, StringDecoder listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onAuthResponse(AuthResponse response) {
        handler.post(new DeliverResultTask(this, response));
    }

    public static void deliver(ResultDispatcher dispatcher, AuthResponse response) {
        dispatcher.listener.onAuthResponse(response);
    }
}
