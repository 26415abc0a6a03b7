/*
 * Builder that starts from ConfigMessage's shared default instance and ignores its argument.
 */
package app.parcel.codec;

public final class ConfigMessageBuilder extends MessageBase
        implements CommonLogEventSerializer
{
  public ConfigMessageBuilder(MethodKindSwitchMap params)
  {
    super(ConfigMessage.getDefaultInstance());
  }
}
