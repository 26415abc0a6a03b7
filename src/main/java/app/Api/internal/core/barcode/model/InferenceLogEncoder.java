/*
 * Encoder singleton for an inference log event with three named fields, "inferenceCommonLogEvent",
 * "options" and "imageInfo", tagged 1 to 3 when the class is loaded.
 */
package app.Api.internal.core.barcode.model;

import app.Api.model.descriptor.DescriptorWriter;
import app.Api.encoding.config.EventField;
import app.Api.encoding.config.ValueEncoder;
import app.barcode.model.Marker;

public final class InferenceLogEncoder implements ValueEncoder {
	/**
	 * Single shared encoder with no instance state.
	 */
	public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

	// The field descriptors are built once and not kept.
	static {
		// Tags follow declaration order: 1 for the common log event, 2 for options, 3 for image
		// info. Reordering or renumbering changes the identifiers each field is written under.
		EventField.Builder inferenceCommonLogEventBuilder = EventField.builder("inferenceCommonLogEvent");
		FieldValue inferenceCommonLogEventValue = new FieldValue();
		inferenceCommonLogEventValue.tag(1);
		inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventValue.build());
		inferenceCommonLogEventBuilder.build();
		EventField.Builder optionsBuilder = EventField.builder("options");
		FieldValue optionsValue = new FieldValue();
		optionsValue.tag(2);
		optionsBuilder.withProperty(optionsValue.build());
		optionsBuilder.build();
		EventField.Builder imageInfoBuilder = EventField.builder("imageInfo");
		FieldValue imageInfoValue = new FieldValue();
		imageInfoValue.tag(3);
		imageInfoBuilder.withProperty(imageInfoValue.build());
		imageInfoBuilder.build();
	}

	@Override
	public final void encode(Object obj, Object obj2) {
		Marker imageInfoData = (Marker) obj;
		DescriptorWriter writer = (DescriptorWriter) obj2;
		throw null;
	}
}
