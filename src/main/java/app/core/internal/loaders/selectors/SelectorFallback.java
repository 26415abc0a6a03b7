package app.core.internal.loaders.selectors;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class SelectorFallback implements DynamiteModule.u91cu930u947u938u93eu93eu935 {
    @Override
    public final DynamiteModule.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930 जरेसााव(Context context, String module, DynamiteModule.u91cu930u947u938u93eu93eu935.u91cu930u947u938u93eu93eu935_2 versions) {
        DynamiteModule.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930 result = new DynamiteModule.u91cu930u947u938u93eu93eu935.u915u93eu926u915u947u940u928u930();
        // The flagged lookup runs first. When it is nonzero the other lookup is never made, and
        // जरेसााव stays unset.
        result.कादकेीनर = versions.जरेसााव(context, module, true);
        if (result.कादकेीनर != 0) {
            result.लास्ल = 1;
            return result;
        } else {
            // Only looked up when the first lookup found nothing.
            result.जरेसााव = versions.जरेसााव(context, module);
            // When both are 0, the result is returned without assigning लास्ल.
            if (result.जरेसााव != 0) {
                result.लास्ल = -1;
                return result;
            }

            return result;
        }
    }

}
