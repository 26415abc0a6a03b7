package app.barcode.encoding;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;

/**
 * Makes the descriptor of one logged field (its name and its tag) on the served firebase-encoders
 * FieldDescriptor.
 */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static EventField field(String name) {
        return new EventField(name);
    }

    /** A field descriptor being built. */
    public static final class EventField {
        private final FieldDescriptor.Builder builder;

        EventField(String name) {
            builder = FieldDescriptor.builder(name);
        }

        public EventField withProperty(Annotation property) {
            builder.withProperty(property);
            return this;
        }

        public FieldDescriptor build() {
            return builder.build();
        }
    }
}
