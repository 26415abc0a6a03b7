package net.timing;

import java.net.InetSocketAddress;
import java.net.Proxy;

import app.net.metrics.TimingConfig;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

/**
 * Measures each connection of a call and reports its address and cost (ms) to the installed TimingConfig.
 */
public class TimingEventListener extends EventListener {
    public static volatile TimingConfig config;
    public long connectStart;

    public static void install(TimingConfig timingConfig) {
        config = timingConfig;
    }

    @Override
    public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
        connectStart = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
        TimingConfig current = config;
        if (current != null && current.recorder != null && address.getAddress() != null) {
            current.recorder.record(address.getAddress().getHostAddress(), System.currentTimeMillis() - connectStart);
        }
    }
}
