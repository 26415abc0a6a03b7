package app.barcode.encoding.descriptor;

import java.lang.annotation.Annotation;

/**
 * Makes the descriptor of one logged field (its name and its number) on the served
 * firebase-encoders FieldDescriptor.
 */
public final class FieldDescriptor {
    private FieldDescriptor() {
    }

    public static EventField create(String name) {
        return new EventField(name);
    }

    /** A field descriptor being built; freeze gives the finished descriptor. */
    public static final class EventField {
        private final com.google.firebase.encoders.FieldDescriptor.Builder builder;

        EventField(String name) {
            builder = com.google.firebase.encoders.FieldDescriptor.builder(name);
        }

        public EventField setValue(Annotation property) {
            builder.withProperty(property);
            return this;
        }

        public com.google.firebase.encoders.FieldDescriptor freeze() {
            return builder.build();
        }
    }
}
