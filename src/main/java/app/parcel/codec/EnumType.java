package app.parcel.codec;

/** The enum type of a SettingsMessage field, named only in its message info. */
public final class EnumType {
}
