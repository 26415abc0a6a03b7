/*
 * Two fixed int constants, RES_1 and RES_2, kept as literals.
 */
package app.storage.media.internal;

public final class ResourceIds {
    public static final int RES_1 = 2131231512;
    public static final int RES_2 = 2131231511;
}
