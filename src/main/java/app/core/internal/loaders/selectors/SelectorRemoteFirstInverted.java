/*
 * Makes the same two lookups as the remote-first selector, with the same flag rule, but settles
 * ties the other way. It selects 0 when both are 0, -1 when localVersion is at least
 * remoteVersion, and 1 otherwise.
 */
package app.core.internal.loaders.selectors;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class SelectorRemoteFirstInverted implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String module, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult selectionResult = new DynamiteModule.VersionPolicy.SelectionResult();
        selectionResult.localVersion = versions.zza(context, module);
        int firstVersion = selectionResult.localVersion;
        // The flag is only set when the first lookup found nothing.
        boolean missing = true;
        if (firstVersion != 0) {
            missing = false;
        }

        selectionResult.remoteVersion = versions.zzb(context, module, missing);
        int compared = selectionResult.localVersion;
        // A zero localVersion with a nonzero remoteVersion skips the early return and reaches the
        // comparison.
        if (compared == 0) {
            if (selectionResult.remoteVersion == 0) {
                selectionResult.selection = 0;
                return selectionResult;
            }
        }

        // Ties go to -1: local 4 and remote 4 give -1, and local 0 with remote 2 gives 1.
        if (compared >= selectionResult.remoteVersion) {
            selectionResult.selection = -1;
        } else {
            selectionResult.selection = 1;
        }

        return selectionResult;
    }
}
