/*
 * Attribute ids for a round layout, plus named indexes into that array; for example RADIUS is 2,
 * so it reads the third entry of IDS.
 */
package app.storage.media.image;

public final class ResourceIds {
  public static final int ZERO = 0;

  public static final int FIVE = 5;

  public static final int SIX = 6;

  public static final int TWO = 2;

  public static final int THREE = 3;

  public static final int SEVEN = 7;

  public static final int EIGHT = 8;

  public static final int ONE = 1;

  public static final int FOUR = 4;

  public static final int[] IDS = new int[] { 2130968756, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969993, 2130969994 };

  // The round layout's attributes: IDS, and each one's index in it (the attributes sorted by id).
  public static final int[] ROUND_LAYOUT = IDS;

  /**
   * These indexes must follow the order of IDS; reordering the array without updating them makes
   * each name read a different attribute.
   */
  public static final int CLIP_TO_OUTLINE = ZERO, CIRCLE = ONE, RADIUS = TWO, BOTTOM_LEFT_RADIUS = THREE,
      BOTTOM_RIGHT_RADIUS = FOUR, TOP_LEFT_RADIUS = FIVE, TOP_RIGHT_RADIUS = SIX, STROKE_COLOR = SEVEN, STROKE_WIDTH = EIGHT;
}
