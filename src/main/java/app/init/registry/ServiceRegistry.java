package app.init.registry;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.tracker.support.util.StringDecoder;

public final class ServiceRegistry {

    // 服务注册表
    public static HashMap<String, Initializable> services = new HashMap<>();

    // 获取服务 (接口类型安全)
    @SuppressWarnings("unchecked")
    public static <T extends Initializable> T getService(Class<T> serviceInterface) {
        Intrinsics.checkNotNullParameter(serviceInterface, StringDecoder.decode("")
        );

        // 检查是否已注册
        Initializable service = services.get(serviceInterface.getName());
        if (service == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        return (T) service;
    }

    public static void initAll(Context context, List<? extends Initializable> initializers) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(initializers, StringDecoder.decode(""));

        for (Initializable initializer : initializers) {
            initializer.init(context);
        }
    }

    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public static final ServiceRegistry Companion = INSTANCE;
    public static final ServiceRegistry instance = INSTANCE;

    // get/resolve 同 getService，init 同 initAll，put 同 register（调用方使用的别名）
    public static <T extends Initializable> T get(Class<T> serviceInterface) {
        return getService(serviceInterface);
    }

    public static <T extends Initializable> T resolve(Class<T> serviceInterface) {
        return getService(serviceInterface);
    }

    public static void init(Context context, List<? extends Initializable> initializers) {
        initAll(context, initializers);
    }

    public static <T extends Initializable> void put(String serviceName, T serviceInstance) {
        register(serviceName, serviceInstance);
    }

    public static <T extends Initializable> void register(String serviceName, T serviceInstance) {
        Intrinsics.checkNotNullParameter(serviceName, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(serviceInstance, StringDecoder.decode(""));
        services.put(serviceName, serviceInstance);
    }
}
