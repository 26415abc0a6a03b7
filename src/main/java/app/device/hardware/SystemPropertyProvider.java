/*
 * Reads two stored strings through `PrefsStore`, under the keys "g_v_d" and "g_r_d", and writes
 * them into a `CounterWriter` table under type id 25. The expiry policies and tag are null.
 */
package app.device.hardware;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import app.battery.bridge.AppUtils;
import app.binary.table.CounterWriter;
import app.cache.load.BaseCollector2;
import app.cache.net.DeviceInfoCollector;
import app.settings2.CacheConfigs;
import app.work.prefs.PrefsStore;

public class SystemPropertyProvider extends BaseCollector2 {
    public SystemPropertyProvider(Context context, DeviceInfoCollector collector) {
        super(context, collector);
    }

    @Override
    public CacheConfigs.ExpiryPolicy memoryExpiry() {
        return null;
    }

    @Override
    public CacheConfigs.ExpiryPolicy diskExpiry() {
        return null;
    }

    @Override
    public String tag() {
        return null;
    }

    @Override
    public int typeId() {
        return 25;
    }

    @Override
    public int collect(FlatBufferBuilder writer) {

        String vendor = PrefsStore.get(getContext(), "g_v_d");
        String rom = PrefsStore.get(getContext(), "g_r_d");
        // The argument order is rom then vendor, the reverse of the reading order. Swapping the
        // two would store each value in the other field.
        return CounterWriter.create(writer, AppUtils.writeString(writer, rom), AppUtils.writeString(writer, vendor));
    }
}
