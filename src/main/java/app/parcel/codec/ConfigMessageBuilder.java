package app.parcel.codec;

public final class ConfigMessageBuilder extends MessageLiteBuilder
        implements CommonLogEventSerializer
{
  public ConfigMessageBuilder(BuilderParams params)
  {
    super(ConfigMessage.getDefaultInstance());
  }
}
