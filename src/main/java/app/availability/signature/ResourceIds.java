/*
 * Holds one integer resource ID constant for use elsewhere.
 */
package app.availability.signature;

/**
 * Resource IDs.
 */
public final class ResourceIds {
    /**
     * Compile-time constant: referencing classes inline it, so recompile them after changes.
     */
    public static final int stringResourceId = 2131820619;
}
