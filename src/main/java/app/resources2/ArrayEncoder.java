/*
 * Holds two resource ids as int constants.
 */
package app.resources2;

public final class ArrayEncoder {
    public static final int item = 2131165782;
    public static final int dimen2131165781;

    static {
        // Assigned here, not inline, so this field is not a compile-time constant.
        dimen2131165781 = 2131165781;
    }
}
