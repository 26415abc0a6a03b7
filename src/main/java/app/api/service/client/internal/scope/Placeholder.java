/*
 * Empty final class that declares no members.
 */
package app.api.service.client.internal.scope;

public final class Placeholder {
}
