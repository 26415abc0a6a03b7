package app.crop.window;

/** The limits CropWindowHelper.setLimits takes: the crop window's minimum and maximum size and the image's extent. */
public final class Adapter {
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    public float imageRight;
    public float imageBottom;
}
