/*
 * Collects ApiClient instances built from the given options, adding one AbstractMultimap when the
 * options are enabled and leaving the list empty otherwise.
 */
package app.Api.StatusExceptionConverter.ActivityRouter.parcel.support;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public final class CreateTableD implements ApiClient {
    @VisibleForTesting
    public final List items = new ArrayList<>();
    public CreateTableD(Context context, CreateTableE options) {
        if (options.isEnabled()) {
            items.add(new AbstractMultimap(context, options));
        }
    }
}
