/*
 * Fixed Android layout resource ids for the small, main and large ad layouts.
 */
package app.ads;

public final class AdsLayoutIds {
   public static final int adLayoutLarge = 2131492903;
   public static final int adLayoutMain = 2131492902;
   public static final int adLayoutSmall = 2131492901;
}
