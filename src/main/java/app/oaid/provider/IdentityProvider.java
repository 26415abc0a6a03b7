package app.oaid.provider;

import java.util.concurrent.ExecutorService;

import app.oaid.identity.IdentityInfo;

/** Where the identity SDK's parts find its executor and the current identity. */
public final class IdentityProvider {
    public static volatile ExecutorService executor;
    public static volatile IdentityInfo identity;

    public static void register(ExecutorService service) {
        executor = service;
    }

    public static void register(IdentityInfo info) {
        identity = info;
    }
}
