package app.signin.parcel;

// Marker interface without members
public interface SafeMarker {
}
