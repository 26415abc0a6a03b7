package app.api.platform.services.barcode.model;

/**
 * A logged event, written by its descriptor under the fields metric and result. The descriptors in this build
 * only cast to it.
 */
public final class MetricValue {
}
