/*
 * Describes how an InferenceRequest log event is encoded, as a shared LogDescriptor instance. Its
 * static initializer builds three named fields (inferenceCommonLogEvent, imageInfo,
 * detectorOptions), giving each a tag value of 1, 2 and 3 in that order, and commits each one. The
 * encode method receives the event and the writer as plain Objects and casts them to their
 * concrete types.
 */
package app.barcode.model;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorWriter;
import app.Api.model.descriptor.LogDescriptor;

public final class InferenceEventEncoder implements LogDescriptor {
	/**
	 * Single shared instance, since the class holds no per-call state.
	 */
	public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

	// Builds the field descriptors with their tags; the results are not kept.
	static {
		DescriptorFactory.EventField inferenceCommonLogEventField = DescriptorFactory.newField("inferenceCommonLogEvent");
		FieldValueBuilder inferenceCommonLogEventValue = new FieldValueBuilder();
		// Each field gets its own tag number, so the three fields stay distinct.
		inferenceCommonLogEventValue.setTag(1);
		inferenceCommonLogEventField.setValue(inferenceCommonLogEventValue.build());
		inferenceCommonLogEventField.commit();
		DescriptorFactory.EventField imageInfoField = DescriptorFactory.newField("imageInfo");
		FieldValueBuilder imageInfoValue = new FieldValueBuilder();
		imageInfoValue.setTag(2);
		imageInfoField.setValue(imageInfoValue.build());
		imageInfoField.commit();
		DescriptorFactory.EventField detectorOptionsField = DescriptorFactory.newField("detectorOptions");
		FieldValueBuilder detectorOptionsValue = new FieldValueBuilder();
		detectorOptionsValue.setTag(3);
		detectorOptionsField.setValue(detectorOptionsValue.build());
		detectorOptionsField.commit();
	}

	@Override
	public final void encode(Object event, final Object encoder) {
		// Passing any other event type fails here with a ClassCastException.
		final InferenceRequest inferenceRequest = (InferenceRequest) event;
		final DescriptorWriter descriptorWriter = (DescriptorWriter) encoder;
		throw null;
	}
}
