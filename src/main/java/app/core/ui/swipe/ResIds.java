/*
 * Holds integer resource id constants in two runs of consecutive values.
 */
package app.core.ui.swipe;

/**
 * resource ids
 */
public final class ResIds {
     /**
      * Each value is 2131231504 plus the number in the field's name. For example, resId12 is
      * 2131231504 + 12 = 2131231516, and resId45 is 2131231504 + 45 = 2131231549.
      */
     public static final int resId12 = 2131231516;

     public static final int resId13 = 2131231517;

     public static final int resId14 = 2131231518;

     public static final int resId15 = 2131231519;

     public static final int resId16 = 2131231520;

     public static final int resId17 = 2131231521;

     public static final int resId18 = 2131231522;

     public static final int resId19 = 2131231523;

     public static final int resId20 = 2131231524;

     public static final int resId21 = 2131231525;

     public static final int resId22 = 2131231526;

     public static final int resId23 = 2131231527;

     public static final int resId24 = 2131231528;

     public static final int resId25 = 2131231529;

     public static final int resId26 = 2131231530;

     public static final int resId27 = 2131231531;

     public static final int resId28 = 2131231532;

     public static final int resId29 = 2131231533;

     /**
      * The run breaks here: resId29 ends at 2131231533 and resId45 starts at 2131231549, with no
      * constants for the values in between.
      */
     public static final int resId45 = 2131231549;

     public static final int resId46 = 2131231550;
}
