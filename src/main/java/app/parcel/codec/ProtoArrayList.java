package app.parcel.codec;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * The list behind the messages' repeated fields: it takes changes until makeImmutable(), then
 * every change throws.
 */
public final class ProtoArrayList extends AbstractList implements ProtoList {
    static final ProtoArrayList EMPTY = new ProtoArrayList(new ArrayList(0));

    static {
        EMPTY.makeImmutable();
    }

    private final ArrayList list;
    private boolean mutable = true;

    private ProtoArrayList(ArrayList list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        return list.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        list.add(index, element);
        modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        modCount++;
        return list.remove(index);
    }

    @Override
    public void makeImmutable() {
        mutable = false;
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        if (capacity < list.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList copy = new ArrayList(capacity);
        copy.addAll(list);
        return new ProtoArrayList(copy);
    }

    private void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
