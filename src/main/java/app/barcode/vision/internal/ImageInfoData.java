package app.barcode.vision.internal;

/**
 * Second argument of InferenceEventRecord's constructor; the record reads nothing from it.
 */
public final class ImageInfoData {
}
