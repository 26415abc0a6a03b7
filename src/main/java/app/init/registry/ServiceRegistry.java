package app.init.registry;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import u915u93fu915u93f.u915u947u93f.u932u93eu938u94du932.u932u947_2;

import app.tracker.support.util.StringDecoder;

public final class ServiceRegistry {

    // 服务注册表
    public static HashMap<String, Initializable> services = new HashMap<>();

    // 获取服务 (接口类型安全)
    @SuppressWarnings("unchecked")
    public final <T extends Initializable> T getService(Class<T> serviceInterface) {
        u932u947_2.लास्ल(serviceInterface, StringDecoder.decode("")
        );

        // 检查是否已注册
        Initializable service = services.get(serviceInterface.getName());
        if (service == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        return (T) service;
    }

    public final void initAll(Context context, List<? extends Initializable> initializers) {
        u932u947_2.लास्ल(context, StringDecoder.decode(""));
        u932u947_2.लास्ल(initializers, StringDecoder.decode(""));

        for (Initializable initializer : initializers) {
            initializer.init(context);
        }
    }

    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final <T extends Initializable> void register(String serviceName, T serviceInstance) {
        u932u947_2.लास्ल(serviceName, StringDecoder.decode(""));
        u932u947_2.लास्ल(serviceInstance, StringDecoder.decode(""));
        services.put(serviceName, serviceInstance);
    }
}
