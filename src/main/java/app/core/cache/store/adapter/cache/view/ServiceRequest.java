/*
 * Handles service-request elements on the secondary counter of the child's state. Each visit
 * increments that counter and returns the index from a cursor opened on it. New elements come from
 * the scope's create, conversion defers to the store's visit, and index and move changes go to the
 * builder's secondary-level calls.
 */
package app.core.cache.store.adapter.cache.view;

import app.core.cache.adapter.adapter.Context2;
import app.core.cache.adapter.adapter.NodeVisitor;

public class ServiceRequest extends BaseVisitor<app.core.cache.adapter.adapter.ServiceRequest> {
    public Context2.AgreementProvider context = null;
    public NodeVisitor.Cursor child = null;

    public ServiceRequest(app.core.cache.store.adapter.store.AgreementProvider agreementProvider,
                          app.core.cache.adapter.adapter.NodeVisitor parent,
                          NodeVisitor child,
                          app.core.cache.store.adapter.service.Builder builder) {
        super(agreementProvider, parent, builder);
        if (child != null) {
            // The counter is set inside the argument so the cursor and visit share one object.
            // With a null child both fields stay null, and visit needs them.
            this.child = child.visit(this.context = child.getState().secondary);
        }
    }

    @Override
    public int visit(app.core.cache.adapter.adapter.ServiceRequest serviceRequest) {
        // The count is raised before the cursor call, so it is already done if that call fails.
        context.count++;
        return child.visit(serviceRequest);
    }

    @Override
    public Context2.AgreementProvider counterOf(NodeVisitor parent) {
        return parent.getState().secondary;
    }

    @Override
    public app.core.cache.adapter.adapter.ServiceRequest read(app.core.cache.adapter.adapter.Scope.AgreementProvider scope) {
        return scope.create();
    }

    @Override
    public app.core.cache.adapter.adapter.ServiceRequest convert(app.core.cache.store.adapter.service.AgreementProvider store, app.core.cache.adapter.adapter.ServiceRequest state) {
        return store.visit(state);
    }

    @Override
    public void applyIndex(app.core.cache.store.adapter.service.Builder builder, int originalIndex, int newIndex) {
        builder.setSecondaryLevel(newIndex);
    }

    @Override
    public void applyMove(app.core.cache.store.adapter.service.Builder builder, int originalIndex, int currentIndex, int newIndex, int originalCount) {
        // For example, currentIndex 1 with originalCount 3 gives moveSecondary(1, 3), and when the
        // two match nothing moves.
        if (currentIndex != originalCount) {
            builder.moveSecondary(currentIndex, originalCount);
        }
    }
}
