package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

import com.google.firebase.inject.Provider;

import app.Api.StatusExceptionConverter.transport.ComponentRegistry;
import app.Api.StatusExceptionConverter.transport.PayloadFormat;

/** Like AssetIndex, the transport of the logged events, in the proto format; AbstractMultimap registers it for every destination. */
public final class Dimensions implements Provider {
    public final ComponentRegistry registry;

    public Dimensions(ComponentRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final Object get() {
        return registry.get("FIREBASE_ML_SDK", byte[].class, PayloadFormat.of("proto"), BarcodeData.codec);
    }
}
