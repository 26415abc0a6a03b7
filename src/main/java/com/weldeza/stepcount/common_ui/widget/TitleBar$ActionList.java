/*
 * Linked list of DecorMarker items that routes its Object-typed lookup and removal methods to
 * typed overloads. Each Object overload answers a non-null value of another type with false or -1
 * straight away, and passes null or a DecorMarker on to the typed version, which calls
 * LinkedList's own method; size likewise goes through getSize.
 */
package com.weldeza.stepcount.common_ui.widget;

import java.util.LinkedList;

import app.ui.decor.DecorMarker;

public final class TitleBar$ActionList extends LinkedList<DecorMarker> {

    @Override
    final public boolean contains(Object element) {
        // Example: contains("x") returns false without scanning, while contains(null) casts null
        // and searches for a null element.
        return element != null && !(element instanceof DecorMarker) ? false : this.contains((DecorMarker) element);
    }

    public boolean contains(DecorMarker element) {
        return super.contains(element);
    }

    public int getSize() {
        return super.size();
    }

    /**
     * Removes by position; an index outside 0 to size minus one makes LinkedList throw
     * IndexOutOfBoundsException.
     */
    final public DecorMarker removeElementAt(int index) {
        return removeAt(index);
    }

    public DecorMarker removeAt(int index) {
        return super.remove(index);
    }

    @Override
    final public int indexOf(Object element) {
        return element != null && !(element instanceof DecorMarker) ? -1 : this.indexOf((DecorMarker) element);
    }

    public int indexOf(DecorMarker element) {
        return super.indexOf(element);
    }

    @Override
    final public int lastIndexOf(Object element) {
        return element != null && !(element instanceof DecorMarker) ? -1 : this.lastIndexOf((DecorMarker) element);
    }

    public int lastIndexOf(DecorMarker element) {
        return super.lastIndexOf(element);
    }

    @Override
    final public boolean remove(Object element) {
        return element != null && !(element instanceof DecorMarker) ? false : this.remove((DecorMarker) element);
    }

    public boolean remove(DecorMarker element) {
        return super.remove(element);
    }

    /**
     * getSize calls super.size, so this override does not loop back into itself.
     */
    @Override
    final public int size() {
        return this.getSize();
    }
}
