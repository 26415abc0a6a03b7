package app.cache.net;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.List;

import app.cache.load.BaseCollector2;
import app.device.hardware.BuildProvider;
import app.device.hardware.CameraProvider;
import app.device.hardware.PropertyProvider;
import app.device.hardware.SensorProvider;
import app.device.hardware.SystemPropertyProvider;

/**
 * The collector the device-info providers (app.device.hardware) write for: it holds the app context and, for a
 * reporter, writes the records of the providers whose type ids the reporter asks for.
 */
public class DeviceInfoCollector {
    public final Context context;
    public final BaseReporter reporter;

    public DeviceInfoCollector(Context context) {
        this(context, null);
    }

    public DeviceInfoCollector(Context context, BaseReporter reporter) {
        this.context = context;
        this.reporter = reporter;
    }

    /** The offset of the vector of the asked-for providers' records, or 0 when none of them wrote one. */
    public int getStatus(FlatBufferBuilder writer) {
        BaseCollector2[] providers = {new CameraProvider(context, this), new BuildProvider(context, this),
                new PropertyProvider(context, this), new SensorProvider(context, this),
                new SystemPropertyProvider(context, this)};
        List<Integer> records = new ArrayList<>();
        for (BaseCollector2 provider : providers) {
            if (!asked(provider.typeId())) continue;
            if (provider.setting() != null && !provider.setting().get()) continue;
            int record = provider.collect(writer);
            if (record != 0) records.add(record);
        }
        if (records.isEmpty()) return 0;
        int[] offsets = new int[records.size()];
        for (int i = 0; i < offsets.length; i++) offsets[i] = records.get(i);
        return writer.createVectorOfTables(offsets);
    }

    private boolean asked(int typeId) {
        if (reporter == null) return true;
        for (int id : reporter.getEventIds()) {
            if (id == typeId) return true;
        }
        return false;
    }
}
