/*
 * Declares a shared log descriptor whose static initializer creates three named event fields,
 * inferenceCommonLogEvent, imageInfo and detectorOptions. Each field is tagged with field number
 * 1, 2 or 3 through its own FieldNumberBuilder and then sealed.
 */
package app.barcode.vision.internal;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorWriter;
import app.barcode.encoding.LogDescriptor;

/** Descriptor for the fields inferenceCommonLogEvent, imageInfo and detectorOptions. */
public final class InferenceCommonLogDescriptor implements LogDescriptor {
  /**
   * The class has no instance fields, so this one object serves every caller.
   */
  public static final InferenceCommonLogDescriptor INSTANCE = new InferenceCommonLogDescriptor();

  // Builds one field descriptor per field name, each with its field number.
  static {
    final DescriptorFactory.EventField inferenceCommonLogEvent = DescriptorFactory.field("inferenceCommonLogEvent");
    // A fresh builder per field keeps each field number apart from the others.
    FieldNumberBuilder descriptorWriter = new FieldNumberBuilder();
    descriptorWriter.setFieldNumber(1);
    inferenceCommonLogEvent.setDescriptor(descriptorWriter.build());
    inferenceCommonLogEvent.seal();

    final DescriptorFactory.EventField imageInfo = DescriptorFactory.field("imageInfo");
    FieldNumberBuilder imageInfoWriter = new FieldNumberBuilder();
    imageInfoWriter.setFieldNumber(2);
    imageInfo.setDescriptor(imageInfoWriter.build());
    imageInfo.seal();

    final DescriptorFactory.EventField detectorOptions = DescriptorFactory.field("detectorOptions");
    FieldNumberBuilder detectorOptionsWriter = new FieldNumberBuilder();
    detectorOptionsWriter.setFieldNumber(3);
    detectorOptions.setDescriptor(detectorOptionsWriter.build());
    detectorOptions.seal();
  }

  @Override
  public final void describe(Object object, Object object2) {
    // Any argument of another type fails here with a ClassCastException.
    MetricMapper metricMapper = (MetricMapper) object;
    DescriptorWriter descriptorWriter = (DescriptorWriter) object2;
    throw null;
  }
}
