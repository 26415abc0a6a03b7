package app.core.internal.loaders.selectors;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class SelectorFallback implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String module, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        // The flagged lookup runs first. When it is nonzero the other lookup is never made, and
        // localVersion stays unset.
        result.remoteVersion = versions.zzb(context, module, true);
        if (result.remoteVersion != 0) {
            result.selection = 1;
            return result;
        } else {
            // Only looked up when the first lookup found nothing.
            result.localVersion = versions.zza(context, module);
            // When both are 0, the result is returned without assigning selection.
            if (result.localVersion != 0) {
                result.selection = -1;
                return result;
            }

            return result;
        }
    }

}
