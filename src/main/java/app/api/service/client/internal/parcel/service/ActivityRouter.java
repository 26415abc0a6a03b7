/*
 * Sends one ItemList over a remote call as a deferred operation. accept casts its two arguments to
 * the connected Adapter and a TaskCompletionSource, passes the list to the Adapter's service
 * interface, then completes the task with null.
 */
package app.api.service.client.internal.parcel.service;

import com.google.android.gms.tasks.TaskCompletionSource;
import app.signin.parcel.ItemList;
import app.api.service.client.internal.scope.fragment.CacheUtil;

public final class ActivityRouter implements CacheUtil {

    public final ItemList barcodeResult;

    public ActivityRouter(ItemList barcodeResult) {
        this.barcodeResult = barcodeResult;
    }

    @Override
    public final void accept(Object clientBuilder, Object request) {
        ItemList barcodeResult = this.barcodeResult;
        // If either argument has a different type, the cast throws and the task is never completed
        // here.
        Adapter adapter = (Adapter) clientBuilder;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) request;

        // Read but never used
        int feature = ServiceRequest.FEATURE;
        ((AgreementProvider) adapter.getService()).report(barcodeResult);
        // This line runs only after report returns, so a report that throws leaves the task unset.
        taskCompletionSource.setResult(null);
    }
}
