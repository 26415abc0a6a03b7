// Stand-in for the device-identity SDK lib.identity (not served): what the app tells it, as App implements it.
package lib.identity.core;

public interface AgreementProvider {
    boolean isEnabled();

    String getSecretKey();

    String getChannel();
}
