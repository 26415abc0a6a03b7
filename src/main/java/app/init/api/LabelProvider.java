/*
 * Declares no members of its own beyond those it inherits from Initializable.
 */
package app.init.api;

import app.init.registry.Initializable;

public interface LabelProvider extends Initializable {}
