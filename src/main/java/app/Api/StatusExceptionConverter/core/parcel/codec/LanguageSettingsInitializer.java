/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package app.Api.StatusExceptionConverter.core.parcel.codec;

public interface LanguageSettingsInitializer {
}
