/*
 * Adapts agreement-provider elements for the base visitor by counting them in the primary counter
 * of the child's state. Each element is forwarded to a cursor opened on that same counter. Both
 * fields are set only in the constructor, so visit needs a non-null child there. Index and move
 * changes go to the builder's level and move calls.
 */
package app.core.cache.store.adapter.cache.view;

import app.core.cache.adapter.adapter.Context2;
import app.core.cache.adapter.adapter.NodeVisitor;

public class AgreementProvider extends BaseVisitor<app.core.cache.adapter.adapter.AgreementProvider> {
    public Context2.AgreementProvider context = null;
    public NodeVisitor.Cursor child = null;

    public AgreementProvider(app.core.cache.store.adapter.store.AgreementProvider agreementProvider,
                             app.core.cache.adapter.adapter.NodeVisitor parent,
                             NodeVisitor child,
                             app.core.cache.store.adapter.service.Builder builder) {
        super(agreementProvider, parent, builder);
        if (child != null) {
            // The counter is assigned inside the argument, so the cursor is opened on the same
            // object that visit later increments.
            this.child = child.visit(this.context = child.getState().primary);
        }
    }

    @Override
    public int visit(app.core.cache.adapter.adapter.AgreementProvider agreementProvider) {
        context.count++;
        return child.visit(agreementProvider);
    }

    @Override
    public Context2.AgreementProvider counterOf(NodeVisitor parent) {
        return parent.getState().primary;
    }

    @Override
    public app.core.cache.adapter.adapter.AgreementProvider read(app.core.cache.adapter.adapter.Scope.AgreementProvider scope) {
        return scope.size();
    }

    @Override
    public app.core.cache.adapter.adapter.AgreementProvider convert(app.core.cache.store.adapter.service.AgreementProvider store, app.core.cache.adapter.adapter.AgreementProvider state) {
        return store.visit(state);
    }

    @Override
    public void applyIndex(app.core.cache.store.adapter.service.Builder builder, int originalIndex, int newIndex) {
        builder.setLevel(newIndex);
    }

    @Override
    public void applyMove(app.core.cache.store.adapter.service.Builder builder, int originalIndex, int currentIndex, int newIndex, int originalCount) {
        // Only currentIndex and originalCount decide the move: 3 and 5 give move(3, 5), while 5
        // and 5 do nothing.
        if (currentIndex != originalCount) {
            builder.move(currentIndex, originalCount);
        }
    }
}
