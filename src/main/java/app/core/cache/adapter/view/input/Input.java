package app.core.cache.adapter.view.input;

import app.core.cache.adapter.view.Entry;
import app.core.cache.adapter.view.Item;
import app.core.cache.adapter.view.Tree;

/** Where the root element of each kind is read from. */
public interface Input {
    Tree tree();

    Entry adLoader();

    Item applicationHolder();

    Integer integer();
}
