/*
 * Encoder singleton for a detector-options event, declaring two named fields, "detectorOptions"
 * and "errorCode", each marked with a numeric tag when the class is loaded.
 */
package app.Api.internal.core.barcode.model;

import app.Api.model.descriptor.DescriptorWriter;
import app.Api.encoding.config.EventField;
import app.Api.encoding.config.ValueEncoder;

public final class DetectorOptionsEncoder implements ValueEncoder {

	/**
	 * Single shared encoder; the class holds no per-instance state.
	 */
	public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

	// The field descriptors are built once and not kept.
	static {
		// Tag 1 goes to "detectorOptions" and tag 2 to "errorCode"; changing these numbers changes
		// the field identifiers the descriptors carry.
		EventField.Builder detectorOptionsBuilder = EventField.builder("detectorOptions");
		FieldValue detectorOptionsValue = new FieldValue();
		detectorOptionsValue.tag(1);
		detectorOptionsBuilder.withProperty(detectorOptionsValue.build());
		detectorOptionsBuilder.build();
		EventField.Builder errorCodeBuilder = EventField.builder("errorCode");
		FieldValue errorCodeValue = new FieldValue();
		errorCodeValue.tag(2);
		errorCodeBuilder.withProperty(errorCodeValue.build());
		errorCodeBuilder.build();
	}

	@Override
	public final void encode(Object obj, Object obj2) {
		EncodingContext encodingContext = (EncodingContext) obj;
		DescriptorWriter writer = (DescriptorWriter) obj2;
		throw null;
	}
}
