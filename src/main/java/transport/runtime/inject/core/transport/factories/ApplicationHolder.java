package transport.runtime.inject.core.transport.factories;

/** Makes the context the transport backends are created with; CountingLabelWrapper supplies it to AssetNames. */
public final class ApplicationHolder {
}
