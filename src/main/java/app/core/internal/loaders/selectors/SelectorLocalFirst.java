package app.core.internal.loaders.selectors;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Reads both version lookups unconditionally, with the flag always true, and picks by comparing
 * them. Ties go to -1: with 3 and 3 the result is -1.
 */
public final class SelectorLocalFirst implements DynamiteModule.u91cu930u947u938u93eu93eu935 {
    @Override
    public final DynamiteModule.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930 जरेसााव(Context context, String module, DynamiteModule.u91cu930u947u938u93eu93eu935.u91cu930u947u938u93eu93eu935_2 versions) {
        DynamiteModule.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930 result = new DynamiteModule.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930();
        result.जरेसााव = versions.जरेसााव(context, module);
        result.कादकेीनर = versions.जरेसााव(context, module, true);
        int version = result.जरेसााव;
        // compared only ever ends up equal to version, because it is overwritten whenever version
        // is nonzero.
        int compared = 0;
        // Neither lookup found a version: nothing to select.
        if (version == 0 && result.कादकेीनर == 0) {
            result.लास्ल = 0;
            return result;
        } else {
            if (version != 0) {
                compared = version;
            }

            // With version 0 and the other lookup 2, 0 < 2 gives 1.
            if (compared >= result.कादकेीनर) {
                result.लास्ल = -1;
            } else {
                result.लास्ल = 1;
            }
        }

        return result;
    }

}
