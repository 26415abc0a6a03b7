package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

/** A text option with an optional extra value. */
public final class OptionBuilder {
    public final String text;
    public final Object extra;

    public OptionBuilder(String text, Object extra) {
        this.text = text;
        this.extra = extra;
    }
}
