package app.sync.bridge;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import app.sync.bridge.request.ActivityRouter;
import app.sync.network.api.AgreementProvider;

public interface RpcService {
    Object cancelAll(Continuation<? super Unit> continuation);

    <T> void enqueue(ActivityRouter<T> router, AgreementProvider<T> agreementProvider);

    Object send(String str, String str2, Object obj, Continuation<? super Unit> continuation);
}
