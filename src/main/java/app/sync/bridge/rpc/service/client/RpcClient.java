package app.sync.bridge.rpc.service.client;

import android.content.Context;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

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
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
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
        Intrinsics.checkNotNull(router, StringDecoder.decode(""));
        Intrinsics.checkNotNull(callback, StringDecoder.decode(""));
        Api.Connection config = router.get()
                    .getParams().getConfig();
        Intrinsics.checkNotNull(config);
        // start() is not expected to return here
        config.start();
        throw null;
    }

    @Override
    public Object send(String str, String str2, Object payload, Continuation<? super Unit> continuation) {
        // Stores the payload under the given key when one is supplied
        Unit result;
        if (payload != null) {
            ApiRequest.create(this.context, str).call(str2, (Serializable) payload);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result != null && result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        return Unit.INSTANCE;
    }

    @Override
    public Object cancelAll(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    static {
        StringDecoder.decode("");
        FACTORY = new Factory(null);
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final RpcClient getInstance(Context context) {
            Intrinsics.checkNotNull(context, StringDecoder.decode(""));
            RpcClient client;
            if ((client = RpcClient.getInstance()) == null) {
                synchronized (this) {
                    client = RpcClient.getInstance();
                    if (client == null) {
                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode(""));
                        client = new RpcClient(applicationContext);
                        RpcClient.setInstance(client);
                    }
                }
            }

            return client;
        }
    }
}
