package app.vip.sync;

import com.weldeza.stepcount.mine.api.VipRepo;

import kotlin.Unit;

import app.mine.ui.dialog.ServiceRequest;
import app.support.info.cache.device.IdStamp;
import app.store.db.cache.callback.LoginHelper;
import app.kv.store.KvStore;
import app.tracker.support.util.StringDecoder;

import tasks.Task;

public final class VipStatusSync {

    public static final VipStatusSync INSTANCE = new VipStatusSync();

    public final void refresh(boolean force) {
        // unless forced, sync at most once every 8 hours
        if (!force && System.currentTimeMillis() - ServiceRequest.INSTANCE.getLastSyncTime() < 28800000) {
            return;
        }
        Task.run(() -> syncVip(force));
    }

    public static final Unit syncVip(final boolean status) {
        try {
            IdStamp lastData = VipRepo.INSTANCE.loadVipInfo();
            if (lastData != null) {
                if (lastData.getStatus() == 1 && status) {
                    // expiry more than ten years ahead
                    if (lastData.getExpireTime() - System.currentTimeMillis() > 315360000000L) {
                        LoginHelper.INSTANCE.setForever(true);
                    }

                    ServiceRequest.INSTANCE.setExpireTime(lastData.getExpireTime());
                    KvStore.INSTANCE.putBoolean(StringDecoder.decode(""), true);
                    LoginHelper.INSTANCE.setVip(true);
                }
            }
            ServiceRequest.INSTANCE.setLastSyncTime(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
