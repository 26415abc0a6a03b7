package app.sync.bridge.rpc.service.client;

import android.content.Context;

import java.io.Serializable;

import runtime.tasks.AgreementCallback;
import runtime.tasks.signals.TaskSignals;
import runtime.core.internal.ConfigHolder;
import runtime.core.internal.Preconditions;
import runtime.CheckResult2;

import app.sync.bridge.request.ActivityRouter;
import app.sync.bridge.RpcService;
import app.sync.bridge.rpc.service.client.store.ApiRequest;
import app.sync.network.api.AgreementProvider;
import app.sync.network.api.Api;
import app.tracker.support.util.StringDecoder;

public final class RpcClient implements RpcService {
    public static final Factory FACTORY;
    public static volatile RpcClient instance;
    public final Context context;

    public RpcClient(Context context) {
        super();
        Preconditions.checkNotNull(context, StringDecoder.decode(""));
        this.context = context;
    }

    public static final RpcClient getInstance() {
        return instance;
    }

    public static final void setInstance(RpcClient client) {
        instance = client;
    }

    @Override
    public <T> void enqueue(ActivityRouter<T> router, AgreementProvider<T> callback) {
        Preconditions.checkNotNull(router, StringDecoder.decode(""));
        Preconditions.checkNotNull(callback, StringDecoder.decode(""));
        Api.Connection config = router.get()
                    .getParams().getConfig();
        Preconditions.verify(config);
        // start() is not expected to return here
        config.start();
        throw null;
    }

    @Override
    public Object send(String str, String str2, Object payload, AgreementCallback<? super CheckResult2> agreementCallback) {
        // Stores the payload under the given key when one is supplied
        CheckResult2 result;
        if (payload != null) {
            ApiRequest.create(this.context, str).call(str2, (Serializable) payload);
            result = CheckResult2.INSTANCE;
        } else {
            result = null;
        }

        if (result != null && result == TaskSignals.suspended()) {
            return result;
        }

        return CheckResult2.INSTANCE;
    }

    @Override
    public Object cancelAll(AgreementCallback<? super CheckResult2> agreementCallback) {
        return CheckResult2.INSTANCE;
    }

    static {
        StringDecoder.decode("");
        FACTORY = new Factory(null);
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(ConfigHolder marker) {
            this();
        }

        public final RpcClient getInstance(Context context) {
            Preconditions.checkNotNull(context, StringDecoder.decode(""));
            RpcClient client;
            if ((client = RpcClient.getInstance()) == null) {
                synchronized (this) {
                    client = RpcClient.getInstance();
                    if (client == null) {
                        Context applicationContext = context.getApplicationContext();
                        Preconditions.checkExpressionNotNull(applicationContext, StringDecoder.decode(""));
                        client = new RpcClient(applicationContext);
                        RpcClient.setInstance(client);
                    }
                }
            }

            return client;
        }
    }
}
