package app.parcel.codec;

/** The message type of two of SettingsMessage's lists, named only in its message info. */
public final class NestedMessage {
}
