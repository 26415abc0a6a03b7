/*
 * Adds to the same-package Adapter a query for the LanguageSetting values an implementation
 * reports.
 */
package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2;

import app.Api.StatusExceptionConverter.StatusExceptionConverter.LanguageSetting;
import java.util.Set;

public interface StringDecoder extends Adapter {

    Set<LanguageSetting> getLanguages();
}
