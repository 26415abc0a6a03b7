/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package app.account.core.core.base;

public abstract class ApplicationHolder {

}
