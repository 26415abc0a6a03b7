/*
 * Marker interface with no methods; ResultDispatcher tests its concrete subtype to choose a
 * delivery form.
 */
package app.compress.AgreementProvider.ActivityRouter;

public interface AgreementCallback {
}
