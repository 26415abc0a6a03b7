/*
 * Makes both lookups, zza into localVersion and zzb (flag true) into remoteVersion. It selects 0
 * when both are 0, 1 when remoteVersion is at least localVersion, and -1 otherwise.
 */
package app.core.internal.loaders.selectors;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class SelectorLocalFirstInverted implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String module, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.zza(context, module);
        result.remoteVersion = versions.zzb(context, module, true);
        int version = result.localVersion;
        // Neither lookup found a version: nothing to select.
        if (version == 0 && result.remoteVersion == 0) {
            result.selection = 0;
            return result;
        }
        // Ties go to 1 here: local 5 and remote 5 give 1, while local 6 and remote 4 fall through
        // to -1.
        if (result.remoteVersion >= version) {
            result.selection = 1;
            return result;
        }

        result.selection = -1;
        return result;
    }

}
