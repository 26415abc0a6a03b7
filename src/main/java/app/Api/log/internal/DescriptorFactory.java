package app.api.log.internal;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;

/**
 * Makes the descriptor of one logged field (its name and its number) on the served
 * firebase-encoders FieldDescriptor.
 */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static EventField createField(String name) {
        return new EventField(name);
    }

    /** A field descriptor being built; build gives the finished descriptor. */
    public static final class EventField {
        private final FieldDescriptor.Builder builder;

        EventField(String name) {
            builder = FieldDescriptor.builder(name);
        }

        public EventField setDescriptor(Annotation property) {
            builder.withProperty(property);
            return this;
        }

        public FieldDescriptor build() {
            return builder.build();
        }
    }
}
