package app.init.registry;

import kotlin.jvm.internal.Intrinsics;

import app.tracker.support.util.StringDecoder;

public final class ServiceLocator {
    public static <T extends Initializable> T get(Class<T> serviceInterface) {
        Intrinsics.checkNotNullParameter(serviceInterface, StringDecoder.decode("DQ=="));

        return ServiceRegistry.INSTANCE.getService(serviceInterface);
    }

    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public static final ServiceLocator Companion = INSTANCE;

    public static <T extends Initializable> T getService(Class<T> serviceInterface) {
        return get(serviceInterface);
    }
}
