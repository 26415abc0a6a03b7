/*
 * Version policy that always makes both lookups, storing zza's result as localVersion and zzb's
 * (flag true) as remoteVersion. It selects 0 when both are 0, -1 when localVersion is at least
 * remoteVersion, and 1 otherwise.
 */
package app.core.internal.loaders.selectors;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class SelectorLocalFirst implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String module, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.zza(context, module);
        result.remoteVersion = versions.zzb(context, module, true);
        int version = result.localVersion;
        int compared = 0;
        // Neither lookup found a version: nothing to select.
        if (version == 0 && result.remoteVersion == 0) {
            result.selection = 0;
            return result;
        } else {
            // compared starts at 0 and is replaced only by a nonzero version, so it always ends
            // equal to version.
            if (version != 0) {
                compared = version;
            }

            // Ties go to -1: local 5 and remote 5 give -1, local 3 and remote 7 give 1.
            if (compared >= result.remoteVersion) {
                result.selection = -1;
            } else {
                result.selection = 1;
            }
        }

        return result;
    }

}
