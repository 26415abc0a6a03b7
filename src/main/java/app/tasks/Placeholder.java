package app.tasks;

/**
 * Has no members, so subclasses act only as type markers.
 */
public abstract class Placeholder {
}
