/*
 * Generic class with no fields and one no-argument method declared to return an int.
 */
package app.tasks;

public final class Sizer<T> {
    // 未实现：调用时抛出NullPointerException
    public int size() {
        throw null;
    }
}
