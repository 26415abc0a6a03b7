package app.kv.init;

import android.content.Context;

import runtime.jvm.internal.Preconditions;

import app.init.registry.ServiceRegistry;
import app.init.api.LabelProvider;
import app.tracker.support.util.StringDecoder;

public final class KvInitializer implements LabelProvider {
    @Override
    public void init(Context context) {
        Preconditions.checkNotNullParameter(context, StringDecoder.decode(""));
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        String name = LabelProvider.class.getName();
        Preconditions.checkNotNull(name, StringDecoder.decode(""));
        registry.register(name, this);
    }
}
