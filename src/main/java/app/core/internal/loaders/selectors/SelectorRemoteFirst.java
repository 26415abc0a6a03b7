package app.core.internal.loaders.selectors;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * The second lookup's flag depends on the first result. Ties go to 1 here.
 */
public final class SelectorRemoteFirst implements DynamiteModule.u91cu930u947u938u93eu93eu935 {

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

        // With the first version 7 the flag is false. With 0 it is true.
        selectionResult.कादकेीनर = versions.जरेसााव(context, module, missing);
        int compared = selectionResult.जरेसााव;
        if (compared == 0 && selectionResult.कादकेीनर == 0) {
            selectionResult.लास्ल = 0;
            return selectionResult;
        } else {
            // Both 5 gives 1. First 7 and second 5 gives -1.
            if (selectionResult.कादकेीनर >= compared) {
                selectionResult.लास्ल = 1;
            } else {
                selectionResult.लास्ल = -1;
            }

            return selectionResult;
        }
    }
}
