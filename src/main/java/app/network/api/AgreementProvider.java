/*
 * Declares an empty interface for the agreement provider carried by network configuration.
 */
package app.network.api;

public interface AgreementProvider {
}
