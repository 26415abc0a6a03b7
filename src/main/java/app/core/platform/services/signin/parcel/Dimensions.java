package app.core.platform.services.signin.parcel;

/** A redirect that a dialog runs when its button is pressed. */
public abstract class Dimensions {
    public abstract void write();
}
