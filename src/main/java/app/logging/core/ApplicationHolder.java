package app.logging.core;

/** How the app's log lines are written: the lowest level written and the tag. */
public final class ApplicationHolder {
    public final int level;
    public final String tag;

    private ApplicationHolder(ConfigHolder builder) {
        this.level = builder.level;
        this.tag = builder.tag;
    }

    public static ConfigHolder get() {
        return new ConfigHolder();
    }

    public static final class ConfigHolder {
        private int level;
        private String tag = "";

        public void setLevel(int level) {
            this.level = level;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public ApplicationHolder build() {
            return new ApplicationHolder(this);
        }
    }
}
