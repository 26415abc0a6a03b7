/*
 * Builds a signed report payload for event ids 20 and 21 on top of BaseReporter. The constructor
 * creates a DeviceInfoCollector that gets this reporter as its caller. getPayload has that
 * collector write its data into a FlatBufferBuilder, then wraps the returned status with the
 * current time, id, signature and header in a ConfigWriter table. The tag, sign key, report type
 * and expiry policy are fixed constants handed to the base class through overrides.
 */
package app.cache.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import ext.sdk.id.IdProvider;

import app.battery.bridge.AppUtils;
import app.stats.trace.EventReport;
import app.binary.table.ConfigWriter;
import app.settings2.CacheConfigs;
import app.settings2.ConfigReader;
import com.google.flatbuffers.FlatBufferBuilder;

@SuppressLint("LongLogTag")
public class AgreementCallback extends BaseReporter {

    public DeviceInfoCollector deviceInfoCollector;

    public AgreementCallback(Context context, EventReport eventReport) {
        super(context, eventReport);
        deviceInfoCollector = new DeviceInfoCollector(context, this);
    }

    @Override
    public String getTag() {
        return "d_s_i";
    }

    @Override
    public int getReportType() {
        return BaseReporter.REPORT_TYPE;
    }

    @Override
    public String getSignKey() {
        return "4G0RauU";
    }

    @Override
    public int[] getEventIds() {
        return new int[]{20, 21};
    }

    @Override
    public CacheConfigs.ExpiryPolicy getRawInfo() {
        return CacheConfigs.agreementPolicy;
    }

    @Override
    public String getConfigValue(ConfigReader config) {
        String value = config.getValue();
        if (!TextUtils.isEmpty(value)) return value;
        // A null or empty config value falls back to the id from the IdProvider singleton.
        return IdProvider.Holder.instance.getId();
    }

    @Override
    public byte[] getPayload() {
        FlatBufferBuilder params = new FlatBufferBuilder();

        // The collector writes into the same builder, and a zero status makes getPayload return
        // null with nothing serialized.
        int status = deviceInfoCollector.getStatus(params);
        if (status == 0) return null;

        long currentTime = System.currentTimeMillis();
        // getId, getSignature and getHeader each write their data into params before the table is
        // created, and finish marks the ConfigWriter table as the buffer's root.
        params.finish(ConfigWriter.createConfigWriter(params,
                currentTime,
                status,
                0,
                0,
                getId(params),
                getSignature(params),
                getHeader(params)));

        return AppUtils.serialize(params);
    }

}
