package app.vision.shared.common;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;

/**
 * Makes the descriptor of one logged field (its name and its number) on the served
 * firebase-encoders FieldDescriptor.
 */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static EventField newField(String name) {
        return new EventField(name);
    }

    /** A field descriptor being built; commit gives the finished descriptor. */
    public static final class EventField {
        private final FieldDescriptor.Builder builder;

        EventField(String name) {
            builder = FieldDescriptor.builder(name);
        }

        public EventField setValue(Annotation property) {
            builder.withProperty(property);
            return this;
        }

        public FieldDescriptor commit() {
            return builder.build();
        }
    }
}
