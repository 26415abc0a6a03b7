/*
 * Empty holder type, accepted but not kept by the AgreementProvider constructor.
 */
package app.core.api.common.client;

public final class ApplicationHolder {
}
