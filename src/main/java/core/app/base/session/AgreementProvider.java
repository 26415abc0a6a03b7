package core.app.base.session;

/** Whether the splash of this session was opened over an app that is already running: it then just closes. */
public final class AgreementProvider {
    private static final AgreementProvider INSTANCE = new AgreementProvider();

    private volatile boolean agreed;

    public static AgreementProvider get() {
        return INSTANCE;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean value) {
        agreed = value;
    }

    public void reset() {
        agreed = false;
    }
}
