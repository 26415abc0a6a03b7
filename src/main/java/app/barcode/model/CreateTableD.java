/*
 * Adapts an iterator over map entries into one that yields only each entry's key, keeping the last
 * entry so remove can drop it from the backing iterator, pass its value collection's size with the
 * multimap's map to zzbe.zzg, and then clear that collection.
 */
package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbe;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class CreateTableD implements Iterator {

  public final MultimapKeySet multimap;
  public final Iterator iterator;
  public Map.Entry entry;

  public CreateTableD(MultimapKeySet multimap, Iterator iterator) {
    this.multimap = multimap;
    this.iterator = iterator;
  }

  @Override
  public final boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public final Object next() {
    entry = (Map.Entry) iterator.next();
    return entry.getKey();
  }

  @Override
  public final void remove() {
    // Setting entry to null after each removal makes a second remove without an intervening next
    // fail this check.
    CacheEntry.checkArgument(entry != null, "no calls to next() since the last call to remove()");
    // The collection is taken before removal so its size is read before clear empties it.
    Collection collection = (Collection) entry.getValue();
    iterator.remove();
    zzbe.zzg(multimap.map, collection.size());
    collection.clear();
    entry = null;
  }
}
