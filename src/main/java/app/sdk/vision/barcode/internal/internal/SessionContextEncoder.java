/*
 * Turns a BinarySectionData into a BarcodeDetectorClient, acting as an InstanceCache function.
 * apply wraps the registry's context and the data in a ComponentContext and looks up the
 * InstanceIdStore from the same ComponentRegistry. It then passes these, with the data's name, to
 * the new client.
 */
package app.sdk.vision.barcode.internal.internal;

import android.content.Context;
import app.common.internal.ComponentRegistry;
import app.common.internal.InstanceCache;
import app.common.internal.InstanceIdStore;

public final class SessionContextEncoder extends InstanceCache {
    public SessionContextEncoder(SessionContext sessionContext) {
    }

    @Override
    public final Object apply(Object obj) {
        // Any argument that is not a BinarySectionData raises ClassCastException here.
        BinarySectionData binarySectionData = (BinarySectionData) obj;
        int marker = BarcodeDetectorClient.INIT_MARKER;
        ComponentRegistry registry = ComponentRegistry.getInstance();
        Context context = ComponentRegistry.getInstance().getContext();
        ComponentContext componentContext = new ComponentContext(context, binarySectionData);
        String name = binarySectionData.getName();
        Context registryContext = registry.getContext();
        InstanceIdStore idStore = registry.get(InstanceIdStore.class);
        return new BarcodeDetectorClient(registryContext, idStore, componentContext, name);
    }
}
