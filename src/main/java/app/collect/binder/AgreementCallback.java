/*
 * Empty generic base class with no members; ActivityRouter extends it.
 */
package app.collect.binder;

public class AgreementCallback<E> {

}
