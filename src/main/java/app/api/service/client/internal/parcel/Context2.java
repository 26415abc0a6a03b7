package app.api.service.client.internal.parcel;

import com.google.android.gms.tasks.Task;

import app.signin.parcel.ItemList;

/** Reports telemetry to Google Play services. */
public interface Context2 {
    Task<Void> report(ItemList telemetry);
}
