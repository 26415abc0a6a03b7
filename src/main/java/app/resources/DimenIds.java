/*
 * Holds 53 named int constants, DIMEN_1 to DIMEN_53, as fixed values with no methods and no state
 * that changes.
 */
package app.resources;

/**
 * Each field is a compile-time constant, so javac inlines its value wherever it is read. Changing
 * a number means recompiling every class that uses it, or those classes keep the old value. No two
 * fields share a value, which lets them appear together as switch case labels, so a new constant
 * needs a value not already used here.
 */
public final class DimenIds
{
    /**
     * Suffix order is not value order: DIMEN_1 is 2131165631 and DIMEN_2 is 2131165632, but
     * DIMEN_3 is 2131165554, lower than both. Never derive one constant from another by arithmetic
     * or from its name.
     */
    public static final int DIMEN_1 = 2131165631;
    public static final int DIMEN_2 = 2131165632;
    public static final int DIMEN_3 = 2131165554;
    public static final int DIMEN_4 = 2131165633;
    public static final int DIMEN_5 = 2131165610;
    public static final int DIMEN_6 = 2131165299;
    public static final int DIMEN_7 = 2131165545;
    public static final int DIMEN_8 = 2131165617;
    public static final int DIMEN_9 = 2131165569;
    public static final int DIMEN_10 = 2131165745;
    public static final int DIMEN_11 = 2131165324;
    public static final int DIMEN_12 = 2131165327;
    public static final int DIMEN_13 = 2131165658;
    public static final int DIMEN_14 = 2131165284;
    public static final int DIMEN_15 = 2131165304;
    public static final int DIMEN_16 = 2131165635;
    public static final int DIMEN_17 = 2131165576;
    public static final int DIMEN_18 = 2131165634;
    public static final int DIMEN_19 = 2131165538;
    public static final int DIMEN_20 = 2131165533;
    public static final int DIMEN_21 = 2131165571;
    public static final int DIMEN_22 = 2131165660;
    public static final int DIMEN_23 = 2131165572;
    public static final int DIMEN_24 = 2131165309;
    public static final int DIMEN_25 = 2131165329;
    public static final int DIMEN_26 = 2131165552;
    public static final int DIMEN_27 = 2131165618;
    public static final int DIMEN_28 = 2131165549;
    public static final int DIMEN_29 = 2131165611;
    public static final int DIMEN_30 = 2131165561;
    public static final int DIMEN_31 = 2131165691;
    public static final int DIMEN_32 = 2131165532;
    public static final int DIMEN_33 = 2131165725;
    public static final int DIMEN_34 = 2131165747;
    public static final int DIMEN_35 = 2131165560;
    public static final int DIMEN_36 = 2131165330;
    public static final int DIMEN_37 = 2131165746;
    public static final int DIMEN_38 = 2131165551;
    public static final int DIMEN_39 = 2131165303;
    public static final int DIMEN_40 = 2131165548;
    public static final int DIMEN_41 = 2131165531;
    public static final int DIMEN_42 = 2131165657;
    public static final int DIMEN_43 = 2131165546;
    public static final int DIMEN_44 = 2131165578;
    public static final int DIMEN_45 = 2131165570;
    public static final int DIMEN_46 = 2131165613;
    public static final int DIMEN_47 = 2131165553;
    public static final int DIMEN_48 = 2131165737;
    public static final int DIMEN_49 = 2131165748;
    public static final int DIMEN_50 = 2131165323;
    public static final int DIMEN_51 = 2131165550;
    public static final int DIMEN_52 = 2131165619;
    public static final int DIMEN_53 = 2131165547;

}
