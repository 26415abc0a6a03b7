/*
 * Refreshes the cached membership state from VipRepo on a background task, skipped when the last
 * sync was too recent unless forced, and records the time of each attempt that finishes without an
 * exception.
 */
package app.vip.sync;

import com.weldeza.stepcount.mine.api.VipRepo;

import kotlin.Unit;

import app.mine.ui.dialog.ServiceRequest;
import app.support.info.cache.device.Adapter;
import app.store.db.cache.callback.LoginHelper;
import app.kv.store.KvStore;
import app.tracker.support.util.StringDecoder;

import bolts.Task;

public final class VipStatusSync {

    public static final VipStatusSync INSTANCE = new VipStatusSync();

    public final void refresh(boolean force) {
        // unless forced, sync at most once every 8 hours
        if (!force && System.currentTimeMillis() - ServiceRequest.INSTANCE.getLong() < 28800000) {
            return;
        }
        Task.callInBackground(() -> syncVip(force));
    }

    /**
     * Rights are applied only when status is true, which refresh passes from force; otherwise only
     * the sync time is stamped. Code 1 is the only case handled, and it only ever sets membership
     * on, never off.
     */
    public static final Unit syncVip(final boolean status) {
        try {
            Adapter lastData = VipRepo.INSTANCE.getRights();
            if (lastData != null) {
                if (lastData.getCode() == 1 && status) {
                    // expiry more than ten years ahead
                    if (lastData.getTimestamp() - System.currentTimeMillis() > 315360000000L) {
                        LoginHelper.INSTANCE.setForever(true);
                    }

                    ServiceRequest.INSTANCE.setValue(lastData.getTimestamp());
                    KvStore.putBoolean(StringDecoder.decode(""), true);
                    LoginHelper.INSTANCE.setVip(true);
                }
            }
            // Skipped when getRights throws, so a failed sync is retried on the next refresh.
            ServiceRequest.INSTANCE.setLong(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
