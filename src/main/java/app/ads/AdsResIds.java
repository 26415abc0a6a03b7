/*
 * Fixed Android view resource ids for the parts of an ad view; they must match the packaged
 * resource table or lookups find other views.
 */
package app.ads;

public final class AdsResIds {
   public static final int adActionId = 2131296583;
   public static final int adCloseId = 2131297832;
   public static final int adDescId = 2131297842;
   public static final int adFrameId = 2131296344;
   public static final int adIconId = 2131296699;
   public static final int adImageId = 2131296720;
   public static final int adRootId = 2131296687;
   public static final int adTitleId = 2131296755;
}
