/*
 * Empty base class with no members; Equality extends it.
 */
package app.collect.binder;

public class ObjectBase {

}
