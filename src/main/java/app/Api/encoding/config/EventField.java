package app.Api.encoding.config;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;

/**
 * Makes the descriptor of one logged field (its name and its tag) on the served firebase-encoders
 * FieldDescriptor.
 */
public final class EventField {
    private EventField() {
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    /** A field descriptor being built. */
    public static final class Builder {
        private final FieldDescriptor.Builder builder;

        Builder(String name) {
            builder = FieldDescriptor.builder(name);
        }

        public Builder withProperty(Annotation property) {
            builder.withProperty(property);
            return this;
        }

        public FieldDescriptor build() {
            return builder.build();
        }
    }
}
