package app.core.internal.loaders.selectors;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Same lookups as SelectorRemoteFirst, but ties go to -1 instead of 1.
 */
public final class SelectorRemoteFirstInverted implements DynamiteModule.u91cu930u947u938u93eu93eu935 {

    @Override
    public final DynamiteModule.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930 जरेसााव(Context context, String module, DynamiteModule.u91cu930u947u938u93eu93eu935.u91cu930u947u938u93eu93eu935_2 versions) {
        DynamiteModule.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930 selectionResult = new DynamiteModule.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930();
        selectionResult.जरेसााव = versions.जरेसााव(context, module);
        int firstVersion = selectionResult.जरेसााव;
        // The flag is only set when the first lookup found nothing.
        boolean missing = true;
        if (firstVersion != 0) {
            missing = false;
        }

        selectionResult.कादकेीनर = versions.जरेसााव(context, module, missing);
        int compared = selectionResult.जरेसााव;
        // The nested checks return early only when both versions are 0.
        if (compared == 0) {
            if (selectionResult.कादकेीनर == 0) {
                selectionResult.लास्ल = 0;
                return selectionResult;
            }
        }

        // Both 5 gives -1. First 2 and second 4 gives 1.
        if (compared >= selectionResult.कादकेीनर) {
            selectionResult.लास्ल = -1;
        } else {
            selectionResult.लास्ल = 1;
        }

        return selectionResult;
    }
}
