package app.init.registry;

import u915u93fu915u93f.u915u947u93f.u932u93eu938u94du932.u932u947_2;

import app.tracker.support.util.StringDecoder;

public final class ServiceLocator {
    public final <T extends Initializable> T get(Class<T> serviceInterface) {
        u932u947_2.लास्ल(serviceInterface, StringDecoder.decode("DQ=="));

        return ServiceRegistry.INSTANCE.getService(serviceInterface);
    }

    public static final ServiceLocator INSTANCE = new ServiceLocator();
}
