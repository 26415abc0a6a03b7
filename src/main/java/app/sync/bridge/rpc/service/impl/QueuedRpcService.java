package app.sync.bridge.rpc.service.impl;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.sync.bridge.request.ActivityRouter;
import app.sync.bridge.RpcService;
import app.sync.network.api.AgreementProvider;
import app.tracker.support.util.StringDecoder;

public final class QueuedRpcService implements RpcService {
    public static final Factory FACTORY = new Factory(null);
    public static volatile QueuedRpcService instance;
    public final ArrayList<ActivityRouter<?>> pendingCalls = new ArrayList<>();

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final QueuedRpcService getInstance() {
            QueuedRpcService instance = QueuedRpcService.getInstance();
            if (instance == null) {
                synchronized (this) {
                    QueuedRpcService instance2 = QueuedRpcService.getInstance();
                    instance = instance2;
                    if (instance2 == null) {
                        instance = new QueuedRpcService();
                        QueuedRpcService.setInstance(instance);
                    }
                }
            }
            return instance;
        }
    }

    public static final ArrayList access$getPendingCalls(QueuedRpcService service) {
        return service.pendingCalls;
    }

    public static final QueuedRpcService getInstance() {
        return instance;
    }

    public static final void setInstance(QueuedRpcService service) {
        instance = service;
    }

    @Override // app.sync.bridge.RpcService
    public <T> void enqueue(final ActivityRouter<T> router, final AgreementProvider<T> callback) {
        Intrinsics.checkNotNull(router, StringDecoder.decode(""));
        Intrinsics.checkNotNull(callback, StringDecoder.decode(""));
        this.pendingCalls.add(router);

        // Forwards the outcome and drops the finished call from the pending list
        router.execute(new AgreementProvider<T>() {
            @Override // app.sync.network.api.AgreementProvider
            public void onResult(T result) {
                callback.onResult(result);
                QueuedRpcService.access$getPendingCalls(QueuedRpcService.this).remove(router);
            }

            @Override // app.sync.network.api.AgreementProvider
            public void onError(T result, int code, String message) {
                callback.onError(result, code, message);
                QueuedRpcService.access$getPendingCalls(QueuedRpcService.this).remove(router);
            }
        });
    }

    @Override // app.sync.bridge.RpcService
    public Object send(String str, String str2, Object obj, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override // app.sync.bridge.RpcService
    public Object cancelAll(Continuation<? super Unit> continuation) {
        Iterator<ActivityRouter<?>> it = this.pendingCalls.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }

        return Unit.INSTANCE;
    }
}
