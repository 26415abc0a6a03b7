package app.Api.model.descriptor;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;

/**
 * Makes the descriptor of one logged field: its name and its properties (the field number).
 * The descriptor itself is the served firebase-encoders FieldDescriptor. The logging copies name
 * the same steps differently, so each step answers to each of their names.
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

    public static EventField create(String name) {
        return new EventField(name);
    }

    public static EventField newField(String name) {
        return new EventField(name);
    }

    /** A field descriptor being built: each setter adds a property, each finisher gives the descriptor. */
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

        public EventField setDescriptor(Annotation property) {
            return addValue(property);
        }

        public EventField add(Annotation property) {
            return addValue(property);
        }

        public EventField setWriter(Annotation property) {
            return addValue(property);
        }

        public EventField set(Annotation property) {
            return addValue(property);
        }

        public EventField withProperty(Annotation property) {
            return addValue(property);
        }

        public FieldDescriptor close() {
            return builder.build();
        }

        public FieldDescriptor commit() {
            return close();
        }

        public FieldDescriptor build() {
            return close();
        }

        public FieldDescriptor lock() {
            return close();
        }

        public FieldDescriptor register() {
            return close();
        }

        public FieldDescriptor finish() {
            return close();
        }

        public FieldDescriptor seal() {
            return close();
        }
    }
}
