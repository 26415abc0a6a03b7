package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

/** The options of one named logger: its name and whether it sends anything. */
public final class CreateTableE {
    public final String name;
    public final boolean enabled;

    public CreateTableE(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public static Builder of(String name) {
        return new Builder(name);
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CreateTableE)) {
            return false;
        }
        CreateTableE other = (CreateTableE) obj;
        return name.equals(other.name) && enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (enabled ? 1 : 0);
    }

    /** Builds options that are enabled. */
    public static final class Builder {
        public final String name;

        public Builder(String name) {
            this.name = name;
        }

        public CreateTableE build() {
            return new CreateTableE(name, true);
        }
    }
}
