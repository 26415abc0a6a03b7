/*
 * Encoder singleton for model information, declaring three named fields, "modelType",
 * "isDownloaded" and "modelName", tagged 1 to 3 in a static block when the class is loaded.
 */
package app.Api.internal.core.barcode.model;

import app.Api.model.descriptor.DescriptorWriter;
import app.Api.encoding.config.EventField;
import app.Api.encoding.config.ValueEncoder;

public final class ModelInfoEncoder implements ValueEncoder {
    /**
     * Single shared encoder instance; it keeps no per-call state.
     */
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    // The field descriptors are built once and not kept.
    static {
        // Tag 1 is modelType, tag 2 isDownloaded and tag 3 modelName. These numbers are the field
        // identifiers, so they must stay unique within this encoder.
        EventField.Builder modelTypeBuilder = EventField.builder("modelType");
        FieldValue modelTypeValue = new FieldValue();
        modelTypeValue.tag(1);
        modelTypeBuilder.withProperty(modelTypeValue.build());
        modelTypeBuilder.build();
        EventField.Builder isDownloadedBuilder = EventField.builder("isDownloaded");
        FieldValue isDownloadedValue = new FieldValue();
        isDownloadedValue.tag(2);
        isDownloadedBuilder.withProperty(isDownloadedValue.build());
        isDownloadedBuilder.build();
        EventField.Builder modelNameBuilder = EventField.builder("modelName");
        FieldValue modelNameValue = new FieldValue();
        modelNameValue.tag(3);
        modelNameBuilder.withProperty(modelNameValue.build());
        modelNameBuilder.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ModelData modelInfo = (ModelData) obj;
        DescriptorWriter writer = (DescriptorWriter) obj2;
        throw null;
    }
}
