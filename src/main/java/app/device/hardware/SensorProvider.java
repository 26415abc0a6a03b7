/*
 * Lists every sensor that `SensorManager` reports and writes one `TagWriter` table per sensor with
 * its type, name, string type, version and vendor. It returns an offset vector of those tables
 * under type id 13, gated by `SENSOR_SETTING`. When there is no manager or no sensor, 0 is
 * returned and nothing is written.
 */
package app.device.hardware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

import com.google.flatbuffers.FlatBufferBuilder;
import app.battery.bridge.AppUtils;
import app.binary.table.TableWriter;
import app.binary.table.TagWriter;
import app.cache.load.BaseCollector2;
import app.cache.net.DeviceInfoCollector;
import app.settings2.CacheConfigs;

@SuppressLint("LongLogTag")
public class SensorProvider extends BaseCollector2 {


    public SensorProvider(Context context, DeviceInfoCollector collector) {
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
    public CacheConfigs.BooleanSetting setting() {
        return CacheConfigs.SENSOR_SETTING;
    }

    @Override
    public int typeId() {
        return 13;
    }

    @Override
    public int collect(FlatBufferBuilder writer) {

        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null)
            return 0;

        List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
        int sensorListSize = sensorList.size();
        if (sensorListSize == 0)
            return 0;


        int[] offsets = new int[sensorListSize];

        for (int i = 0; i < offsets.length; i++) {

            Sensor sensor = sensorList.get(i);
            int type = sensor.getType();
            String name = sensor.getName();
            // The string type is read only when `AppUtils.stringTypeSupported` is set; otherwise
            // null is passed on to `writeString`.
            String stringType = AppUtils.stringTypeSupported ? sensor.getStringType() : null;
            int version = sensor.getVersion();
            String vendor = sensor.getVendor();


            // Each sensor's strings and table are finished before the next sensor's begin, since a
            // FlatBuffers builder cannot nest objects. `offsets[i]` therefore matches
            // `sensorList.get(i)`.
            int offset2 = TagWriter.create(writer, type,
                    AppUtils.writeString(writer, name),
                    AppUtils.writeString(writer, stringType),
                   version,
                    AppUtils.writeString(writer, vendor));


            offsets[i] = offset2;

        }


        // The vector is built only after all the tables exist, and it keeps the list order of the
        // sensors.
        int offset = TableWriter.createOffsetVector(writer, offsets);
        return offset;
    }
}
