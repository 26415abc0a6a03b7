/*
 * Provider that, on each get call, asks its ComponentRegistry for a byte-array entry named
 * FIREBASE_ML_SDK in json format, using BarcodeData.codec.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

import app.Api.StatusExceptionConverter.transport.ComponentRegistry;
import app.Api.StatusExceptionConverter.transport.PayloadFormat;
import com.google.firebase.inject.Provider;

public final class AssetIndex implements Provider {
    /**
     * Registry supplied at construction and read again on every get call.
     */
    public final ComponentRegistry registry;
    public AssetIndex(ComponentRegistry componentRegistry) {
        this.registry = componentRegistry;
    }

    @Override
    public final Object get() {
        ComponentRegistry componentRegistry = this.registry;

        return componentRegistry.get("FIREBASE_ML_SDK", byte[].class, PayloadFormat.of("json"), BarcodeData.codec);
    }
}
