/*
 * Nineteen named int constants with no behaviour, each a compile-time constant that javac copies
 * into the classes reading it.
 */
package app.resources;

/**
 * All nineteen values differ, so they can share one switch. Suffix order is not value order; for
 * example, STRING_1 is 2131492920 while STRING_5, declared later, is 2131492919.
 */
public final class StringIds
{
    public static final int STRING_1 = 2131492920;
    public static final int STRING_2 = 2131493129;
    public static final int STRING_3 = 2131493095;
    public static final int STRING_4 = 2131493096;
    public static final int STRING_5 = 2131492919;
    public static final int STRING_6 = 2131492928;
    public static final int STRING_7 = 2131493127;
    public static final int STRING_8 = 2131493125;
    public static final int STRING_9 = 2131492929;
    public static final int STRING_10 = 2131493098;
    public static final int STRING_11 = 2131493139;
    public static final int STRING_12 = 2131493124;
    public static final int STRING_13 = 2131493099;
    public static final int STRING_14 = 2131492927;
    public static final int STRING_15 = 2131493138;
    public static final int STRING_16 = 2131493100;
    public static final int STRING_17 = 2131493132;
    public static final int STRING_18 = 2131493094;
    public static final int STRING_19 = 2131493133;
}
