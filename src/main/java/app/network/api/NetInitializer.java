/*
 * Pushes one NetConfig into the NetManager singleton at most once per process, guarded by the
 * static initialized flag. The flag is set only after all four settings are copied, so later init
 * calls, whatever config they carry, change nothing.
 */
package app.network.api;

import com.weldeza.net.NetManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NetInitializer {
    public static final class Builder {
        public Builder() {
        }

        // Hands the config to NetManager, only on the first call
        public final void init(NetConfig config) {
            if (!NetInitializer.getInitialized().get()) {
                NetManager manager = NetManager.Companion.getInstance();
                manager.setBaseUrl(config.getBaseUrl());
                manager.setOkHttpClient(config.getClient());
                // Placeholder entries are installed as the manager's call adapter factories.
                manager.setCallAdapterFactories(config.getPlaceholders());
                manager.setAgreementProvider(config.getProvider());
                NetInitializer.getInitialized().set(true);
            }
        }
    }

    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static final Builder builder = new Builder();

    public static final AtomicBoolean getInitialized() {
        return initialized;
    }
}
