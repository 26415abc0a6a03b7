/*
 * Wraps a dispatcher and an auth response into a Runnable so delivery can be queued, then run
 * later on the executing thread.
 */
package api.internal.lifecycle.fragment;

import app.signin.proto.response.AuthResponse;

public final class DeliverResultTask implements Runnable {

    public final ResultDispatcher dispatcher;
    public final AuthResponse response;

    public DeliverResultTask(ResultDispatcher dispatcher, AuthResponse response) {
        this.dispatcher = dispatcher;
        this.response = response;
    }

    @Override
    public final void run() {
        ResultDispatcher.deliver(dispatcher, response);
    }
}
