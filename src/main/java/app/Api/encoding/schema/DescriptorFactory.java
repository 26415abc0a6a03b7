package app.api.encoding.schema;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;

/**
 * Makes the descriptor of one logged field (its name and its number) on the served
 * firebase-encoders FieldDescriptor.
 */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static EventField create(String name) {
        return new EventField(name);
    }

    /** A field descriptor being built; lock gives the finished descriptor. */
    public static final class EventField {
        private final FieldDescriptor.Builder builder;

        EventField(String name) {
            builder = FieldDescriptor.builder(name);
        }

        public EventField add(Annotation property) {
            builder.withProperty(property);
            return this;
        }

        public FieldDescriptor lock() {
            return builder.build();
        }
    }
}
