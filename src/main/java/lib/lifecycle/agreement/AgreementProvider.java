package lib.lifecycle.agreement;

/** The addresses of the app's servers: the main one, its backup and the one reports go to. */
public abstract class AgreementProvider {
    public abstract String getHostUrl();

    public abstract String getBackupHostUrl();

    public abstract String getReportHostUrl();
}
