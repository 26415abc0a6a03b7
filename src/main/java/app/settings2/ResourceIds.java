/*
 * Holds one integer resource identifier, fixed when the class loads.
 */
package app.settings2;

public final class ResourceIds {

    public static final int RESOURCE_ID;

    static {
        RESOURCE_ID = 2131034118;
    }

}
