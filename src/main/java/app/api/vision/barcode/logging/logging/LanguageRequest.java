package app.api.vision.barcode.logging.logging;

/**
 * A logged event, written by its descriptor under the fields sourceLanguage and targetLanguage. The descriptors in this build
 * only cast to it.
 */
public final class LanguageRequest {
}
