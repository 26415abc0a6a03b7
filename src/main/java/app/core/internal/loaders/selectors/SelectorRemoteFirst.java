/*
 * Looks up localVersion first, then passes zzb a flag derived from that result to get
 * remoteVersion. It selects 0 when both are 0, 1 when remoteVersion is at least localVersion, and
 * -1 otherwise.
 */
package app.core.internal.loaders.selectors;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class SelectorRemoteFirst implements DynamiteModule.VersionPolicy {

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

        // Example: localVersion 3 passes false and localVersion 0 passes true; zzb is called in
        // both cases.
        selectionResult.remoteVersion = versions.zzb(context, module, missing);
        int compared = selectionResult.localVersion;
        if (compared == 0 && selectionResult.remoteVersion == 0) {
            selectionResult.selection = 0;
            return selectionResult;
        } else {
            // Ties go to 1: local 4 and remote 4 give 1, and local 6 with remote 2 gives -1.
            if (selectionResult.remoteVersion >= compared) {
                selectionResult.selection = 1;
            } else {
                selectionResult.selection = -1;
            }

            return selectionResult;
        }
    }
}
