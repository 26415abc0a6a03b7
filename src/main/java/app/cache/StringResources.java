/*
 * Groups ten compile-time integer constants. As static final primitives they are inlined into
 * every class that reads them, so changing one means recompiling those classes too.
 */
package app.cache;

public final class StringResources {

    public static final int stringId1 = 2131820583;
    public static final int stringId2 = 2131820803;
    public static final int stringId3 = 2131820809;
    public static final int stringId4 = 2131820582;
    public static final int stringId5 = 2131820585;
    public static final int stringId6 = 2131820586;
    public static final int stringId7 = 2131820810;
    public static final int stringId8 = 2131820812;
    public static final int stringId9 = 2131820584;
    public static final int stringId10 = 2131820587;
}
