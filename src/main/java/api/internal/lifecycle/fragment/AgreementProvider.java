package api.internal.lifecycle.fragment;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.ApiExceptionUtil;

/**
 * StatusExceptionMapper implementation that maps a Status to an Exception through
 * ApiExceptionUtil.fromStatus.
 */
public class AgreementProvider implements StatusExceptionMapper {
    @Override
    @NonNull
    public final Exception getException(@NonNull Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
