/*
 * Gathers network settings for NetManager into an immutable-field NetConfig snapshot. The settings
 * live in static fields of NetConfig.Builder, so every Builder instance, including INSTANCE, reads
 * and writes one shared set of values. build() copies those current values into a new NetConfig,
 * which NetInitializer then hands to NetManager.
 */
package app.network.api;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import app.tasks.Placeholder;

public final class NetConfig {
    public final String baseUrl;
    public final OkHttpClient client;
    public final List<Placeholder> placeholders;
    public final AgreementProvider provider;
    public final String secret;

    /**
     * Each field takes whatever the static Builder fields hold at this moment, so later setter
     * calls change no existing NetConfig fields. The placeholders field gets the very list object
     * held by Builder, so later edits to that list are seen here too.
     */
    public NetConfig(Builder builder) {
        baseUrl = builder.getBaseUrl();
        client = builder.getClient();
        placeholders = builder.getPlaceholders();
        provider = builder.getProvider();
        secret = builder.getSecret();
    }

    public final String getSecret() {
        return secret;
    }

    public final List<Placeholder> getPlaceholders() {
        return placeholders;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final OkHttpClient getClient() {
        return client;
    }

    public final AgreementProvider getProvider() {
        return provider;
    }

    // Settings are held statically and shared by every builder instance
    public static final class Builder {
        public static String baseUrl;
        public static OkHttpClient client;
        /**
         * Starts as an empty list, so a config built before any factories are added passes an
         * empty list rather than null.
         */
        public static List<Placeholder> placeholders = new ArrayList<>();
        public static AgreementProvider provider;
        public static String secret;
        /**
         * Shared instance; any other Builder writes the same static fields.
         */
        public static final Builder INSTANCE = new Builder();

        public final String getBaseUrl() {
            return baseUrl;
        }

        /**
         * Writes the static field, so the new URL applies to every Builder and to every config
         * built afterwards.
         */
        public final void setBaseUrl(String baseUrl) {
            Builder.baseUrl = baseUrl;
        }

        /**
         * Chainable form of setBaseUrl that returns this builder.
         */
        public final Builder baseUrl(String baseUrl) {
            setBaseUrl(baseUrl);
            return this;
        }

        public final String getSecret() {
            return secret;
        }

        public final void setSecret(String secret) {
            Builder.secret = secret;
        }

        public final NetConfig build() {
            return new NetConfig(this);
        }

        public final AgreementProvider getProvider() {
            return provider;
        }

        public final OkHttpClient getClient() {
            return client;
        }

        public final List<Placeholder> getPlaceholders() {
            return placeholders;
        }
    }
}
