package app.core.internal.loaders.selectors;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Both lookups always run, with the flag always true. Ties go to 1: 4 and 4 give 1, while 6 and 2
 * give -1.
 */
public final class SelectorLocalFirstInverted implements DynamiteModule.u91cu930u947u938u93eu93eu935 {
    @Override
    public final DynamiteModule.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930 जरेसााव(Context context, String module, DynamiteModule.u91cu930u947u938u93eu93eu935.u91cu930u947u938u93eu93eu935_2 versions) {
        DynamiteModule.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930 result = new DynamiteModule.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930();
        result.जरेसााव = versions.जरेसााव(context, module);
        result.कादकेीनर = versions.जरेसााव(context, module, true);
        int version = result.जरेसााव;
        // Neither lookup found a version: nothing to select.
        if (version == 0 && result.कादकेीनर == 0) {
            result.लास्ल = 0;
            return result;
        }
        // A second version of 0 only wins here when the first is also 0, which already returned
        // above.
        if (result.कादकेीनर >= version) {
            result.लास्ल = 1;
            return result;
        }

        result.लास्ल = -1;
        return result;
    }

}
