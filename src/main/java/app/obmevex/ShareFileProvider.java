/*
 * Declares a separate FileProvider subclass with no added behavior, so it can be registered under
 * its own name.
 */
package app.obmevex;

import androidx.core.content.FileProvider;

public final class ShareFileProvider extends FileProvider {
}
