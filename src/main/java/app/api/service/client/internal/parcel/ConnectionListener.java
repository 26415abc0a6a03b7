package app.api.service.client.internal.parcel;

/** Listens to the connection of a client. */
public interface ConnectionListener {
}
