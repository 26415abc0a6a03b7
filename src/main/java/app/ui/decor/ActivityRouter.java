package app.ui.decor;

/**
 * Declares no members, so implementing it adds no methods or behaviour.
 */
public interface ActivityRouter {
}
