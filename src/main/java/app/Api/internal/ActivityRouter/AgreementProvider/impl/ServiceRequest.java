/*
 * Component factory, shared through the single INSTANCE, that builds a new Adapter on every create
 * call from the StringDecoder and ExecutorProvider the container supplies.
 */
package app.Api.internal.ActivityRouter.AgreementProvider.impl;

import app.Api.component.AgreementProvider.ComponentContainer;
import app.Api.component.AgreementProvider.ComponentFactory;
import app.Api.internal.AgreementProvider.common.ExecutorProvider;

public final class ServiceRequest implements ComponentFactory {

    public final static ServiceRequest INSTANCE = new ServiceRequest();

    @Override
    public final Object create(ComponentContainer container) {
        return new Adapter(container.get(StringDecoder.class),
                container.get(ExecutorProvider.class));
    }
}
