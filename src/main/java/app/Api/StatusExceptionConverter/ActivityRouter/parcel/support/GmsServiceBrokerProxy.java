package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

public final class GmsServiceBrokerProxy {

    public static OptionBuilder create(String extraText) {
        // The second OptionBuilder argument is always null here.
        return new OptionBuilder(extraText, null);
    }

}
