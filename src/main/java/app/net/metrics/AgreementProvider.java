package app.net.metrics;

import okhttp3.OkHttpClient;

public interface AgreementProvider {
    /**
     * 应用自定义的http配置
     * @param builder 自定义http配置
     */
    void apply(OkHttpClient.Builder builder);
}
