/*
 * Implements LogDescriptor for LanguageRequest, casting the two encode arguments to the request
 * and a DescriptorWriter before encode throws. The static block builds descriptors for the
 * sourceLanguage and targetLanguage fields.
 */
package app.api.vision.barcode.logging.logging;

import app.Api.model.descriptor.DescriptorFactory;
import app.Api.model.descriptor.DescriptorWriter;
import app.Api.model.descriptor.LogDescriptor;

public final class LanguageSettingsInitializer implements LogDescriptor {
    public static final LanguageSettingsInitializer INSTANCE = new LanguageSettingsInitializer();

  @Override
  public final void encode(Object obj, Object obj2) {
    // The casts run before the throw, so an argument of the wrong type fails with
    // ClassCastException rather than NullPointerException.
    LanguageRequest languageRequest = (LanguageRequest) obj;
    DescriptorWriter descriptorWriter = (DescriptorWriter) obj2;
    // Encoding is not available here; always throws a NullPointerException.
    throw null;
  }

    static {
        // The field descriptors are built but not kept.
        DescriptorFactory.EventField sourceLanguageField = DescriptorFactory.createField("sourceLanguage");
        Adapter adapter = new Adapter();
        // Indexes 1 and 2 give the two language fields distinct positions.
        adapter.setIndex(1);
        sourceLanguageField.setDescriptor(adapter.build());
        sourceLanguageField.build();
        DescriptorFactory.EventField targetLanguageField = DescriptorFactory.createField("targetLanguage");
        Adapter adapter2 = new Adapter();
        adapter2.setIndex(2);
        targetLanguageField.setDescriptor(adapter2.build());
        targetLanguageField.build();
    }

}
