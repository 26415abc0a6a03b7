package app.sync.bridge;

import runtime.tasks.AgreementCallback;
import runtime.CheckResult2;

import app.sync.bridge.request.ActivityRouter;
import app.sync.network.api.AgreementProvider;

public interface RpcService {
    Object cancelAll(AgreementCallback<? super CheckResult2> agreementCallback);

    <T> void enqueue(ActivityRouter<T> router, AgreementProvider<T> agreementProvider);

    Object send(String str, String str2, Object obj, AgreementCallback<? super CheckResult2> agreementCallback);
}
