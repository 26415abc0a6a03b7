package app.core.cache.store.adapter.ops;

import app.core.cache.adapter.view.Entry;
import app.core.cache.adapter.view.Item;
import app.core.cache.adapter.view.Tree;

/** Maps an element of each kind to its replacement. */
public interface Mapper {
    Tree visit(Tree tree);

    Entry visit(Entry entry);

    Item visit(Item item);

    Integer visitInteger(Integer value);
}
