package app.kv.init;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.init.registry.ServiceRegistry;
import app.init.api.LabelProvider;
import app.tracker.support.util.StringDecoder;

public final class KvInitializer implements LabelProvider {
    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        String name = LabelProvider.class.getName();
        Intrinsics.checkNotNull(name, StringDecoder.decode(""));
        registry.register(name, this);
    }
}
