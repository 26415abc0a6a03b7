package app.sdk.log.api;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;

/**
 * The descriptor of one logged field (its name and its tag), made through builder; it holds the
 * served firebase-encoders FieldDescriptor.
 */
public final class DescriptorFactory {
    private final FieldDescriptor field;

    private DescriptorFactory(FieldDescriptor field) {
        this.field = field;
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

        public Builder setEncoder(Annotation property) {
            builder.withProperty(property);
            return this;
        }

        public DescriptorFactory build() {
            return new DescriptorFactory(builder.build());
        }
    }
}
