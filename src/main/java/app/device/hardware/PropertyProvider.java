/*
 * Writes the model string from `DeviceInfo.model(context)` as the single field of a
 * `SimpleEncoder` table under type id 23. The expiry policies and tag are null, and no setting is
 * overridden.
 */
package app.device.hardware;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;
import app.binary.table.SimpleEncoder;
import app.cache.load.BaseCollector2;
import app.cache.net.DeviceInfoCollector;
import app.cache4.DeviceInfo;
import app.settings2.CacheConfigs;

@SuppressLint("LongLogTag")
public class PropertyProvider extends BaseCollector2 {


    public PropertyProvider(Context context, DeviceInfoCollector collector) {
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
        return 23;
    }

    @Override
    public int collect(FlatBufferBuilder writer) {

        String model = DeviceInfo.model(getContext());
        // The string is created as an argument, so it sits in the buffer before `writeKind` builds
        // the table around its offset.
        return SimpleEncoder.writeKind(writer, writer.createString(model));
    }
}
