/*
 * Component factory that reads the Context from the given container and builds an InstanceIdStore
 * from it, with one shared INSTANCE for all uses.
 */
package app.common.internal;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class InstanceIdFactory implements ComponentFactory {

    public static final InstanceIdFactory INSTANCE = new InstanceIdFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new InstanceIdStore(container.get(Context.class));
    }
}
