/*
 * Tracks client-factory elements on two counters at once, the left and right ones from the child's
 * state. Each visit reads an index through the left cursor, records it through the right cursor
 * and bumps both counters, so the two sides stay in step. It overrides no convert, and its moves
 * are keyed on the original and new index rather than the current index and count.
 */
package app.core.cache.store.adapter.cache.view;

import app.core.cache.adapter.adapter.ClientFactory;
import app.core.cache.adapter.adapter.Context2;
import app.core.cache.adapter.adapter.NodeVisitor;

public class ConnectionData extends BaseVisitor<app.core.cache.adapter.adapter.ClientFactory> {
    public Context2.AgreementProvider context = null;
    public Context2.AgreementProvider peer = null;
    public NodeVisitor.Cursor reader = null;
    public NodeVisitor.Cursor writer = null;

    public ConnectionData(app.core.cache.store.adapter.store.AgreementProvider agreementProvider,
                          app.core.cache.adapter.adapter.NodeVisitor parent,
                          NodeVisitor child,
                          app.core.cache.store.adapter.service.Builder builder) {
        super(agreementProvider, parent, builder);
        if (child != null) {
            // Both counters are stored before the cursors are opened on them. With a null child
            // all four fields stay null, so visit needs a non-null child at construction.
            this.context = child.getState().left;
            this.peer = child.getState().right;
            this.reader = child.visit(this.context);
            this.writer = child.visit(this.peer);
        }
    }

    @Override
    public int visit(ClientFactory clientFactory) {
        // the index taken on the left side is recorded on the right side as well
        var read = reader.visit(clientFactory);
        writer.record(read);
        // Both counts rise together on every visit, which keeps the left and right totals equal.
        context.count++;
        peer.count++;
        return read;
    }

    @Override
    public Context2.AgreementProvider counterOf(NodeVisitor parent) {
        return parent.getState().left;
    }

    @Override
    public ClientFactory read(app.core.cache.adapter.adapter.Scope.AgreementProvider scope) {
        return scope.createClientFactory();
    }

    @Override
    public void applyIndex(app.core.cache.store.adapter.service.Builder builder, int originalIndex, int newIndex) {
        builder.setLeftLevel(newIndex);
    }

    @Override
    public void applyMove(app.core.cache.store.adapter.service.Builder builder, int originalIndex, int currentIndex, int newIndex, int originalCount) {
        // For example, originalIndex 2 and newIndex 4 give moveLeft(2, 4), and equal indices move
        // nothing. currentIndex and originalCount are ignored.
        if (originalIndex != newIndex) {
            builder.moveLeft(originalIndex, newIndex);
        }
    }

}
