package app.ui.base;

/**
 * Called by the home tab after its welfare prompt. What it cleared is not in the tree, so it keeps
 * no state.
 */
public final class AssetNames {
    private AssetNames() {
    }

    public static void clear() {
    }
}
