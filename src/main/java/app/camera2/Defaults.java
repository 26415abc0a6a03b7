/*
 * Mutable static defaults shared across the app: both sizes start at 40 and offset at 0.
 */
package app.camera2;

public class Defaults {
  public static float sizeX = 40.0f;
  public static float sizeY = 40.0f;
  public static float offset;
}
