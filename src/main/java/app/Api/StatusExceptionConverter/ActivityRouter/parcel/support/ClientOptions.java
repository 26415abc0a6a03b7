package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

/** The logger Header hands out for one set of options. */
public final class ClientOptions {
    public final CreateTableE options;

    public ClientOptions(CreateTableE options) {
        this.options = options;
    }
}
