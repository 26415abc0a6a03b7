package app.Api.model.descriptor;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;

/**
 * Makes the descriptor of one logged field: its name and its properties (the field number).
 * The descriptor itself is the served firebase-encoders FieldDescriptor.
 */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static EventField createField(String name) {
        return new EventField(name);
    }

    public static EventField field(String name) {
        return new EventField(name);
    }

    /**
     * A field descriptor being built. addValue and setValue both add a property; close and commit
     * both give the finished descriptor.
     */
    public static final class EventField {
        private final FieldDescriptor.Builder builder;

        EventField(String name) {
            builder = FieldDescriptor.builder(name);
        }

        public EventField addValue(Annotation property) {
            builder.withProperty(property);
            return this;
        }

        public EventField setValue(Annotation property) {
            return addValue(property);
        }

        public FieldDescriptor close() {
            return builder.build();
        }

        public FieldDescriptor commit() {
            return close();
        }
    }
}
