/*
 * Seven named int constants; as compile-time constants their values are copied into the classes
 * that read them, so an edit needs those classes recompiled.
 */
package app.resources;

public final class IntegerIds
{

    public static final int INTEGER_1 = 2131231337;
    public static final int INTEGER_2 = 2131231442;
    public static final int INTEGER_3 = 2131230996;
    public static final int INTEGER_4 = 2131231433;
    public static final int INTEGER_5 = 2131231434;
    public static final int INTEGER_6 = 2131231339;
    public static final int INTEGER_7 = 2131231436;
}
