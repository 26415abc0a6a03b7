package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.flatbuffers.FlatBufferBuilder;
import app.cache.config.sync.ThrottledTask;
import app.core.AppSdk;
import app.event.storage.PackageHelper;

@SuppressLint("LongLogTag")
public final class ApiClient extends BaseReporter {
    public final ThrottledTask.CallbackHolder holder;
    public final HashMap<String, Integer> tagCounts;
    public final List<AppInfo> connections;

    public ApiClient(final Context context,
                     final ThrottledTask job,
                     final ThrottledTask.CallbackHolder holder,
                     final List<AppInfo> connections) {
        super(context, "", job);
        this.holder = holder;
        this.connections = connections;
        this.tagCounts = new HashMap<>();
    }

    public final int encodeConnections(final FlatBufferBuilder writer) {
        final int connectionCount = connections.size();
        final Bundle bundle = new Bundle();
        bundle.putString("action_s", "");
        bundle.putString("source_s", Notifier.flagOf(holder));
        bundle.putString("name_s", holder.callback.toString());
        bundle.putInt("count_l", connectionCount);
        Notifier.report(bundle, true);

        final int[] encoded = new int[connectionCount];
        for (int i = 0; i < connectionCount; i++) {
            final AppInfo record = connections.get(i);
            final int[] ids = record.getIds();
            int packed = 0;
            if (ids != null && ids.length != 0) {
                packed = IntHasher.hashArray(writer, ids);
            }
            tagCounts.put(record.name, record.version);
            final int nameHash = writer.createString(record.name);
            encoded[i] = IntHasher.hash(writer, nameHash, packed, record.version);
        }

        return FlatVectors.createOffsetVector(writer, encoded);
    }

    @Override
    public final byte[] encodeBody() throws JSONException {
        final Bundle startBundle = new Bundle();
        startBundle.putString("action_s", "");
        startBundle.putString("name_s", holder.callback.toString());
        Notifier.report(startBundle, true);

        final FlatBufferBuilder writer = new FlatBufferBuilder();

        final int header = BaseReporter.getSessionId(writer);
        final short eventHandlerIndex = BaseReporter.getSequence();
        final int tagHeader = BaseReporter.getFlags(writer);
        final int networkHeader = getNetworkType(writer);
        final int timing = AppSdk.getSdkVersion();
        final int stateFlags = BaseReporter.getDeviceFlags(writer);
        final PackageInfo packageInfo = PackageHelper.getPackageInfoOrNull(getContext());
        final long installTime = packageInfo == null ? 0L : packageInfo.firstInstallTime;
        final long lastUpdateTime = packageInfo == null ? 0L : packageInfo.lastUpdateTime;

        final int[] handlers = BaseReporter.getHeaderIds(writer);
        int headerId = 0;
        if (handlers != null) {
            headerId = FlatVectors.createRefVector(writer, handlers);
        }

        final int ids = encodeConnections(writer);

        final JobScheduler2 scheduler = JobScheduler2.INSTANCE;
        final int jobType = scheduler.getJobId(getContext(), "");
        final int[] counts = BaseReporter.getTags(writer);
        int tagsId = 0;
        if (counts != null) {
            tagsId = FlatVectors.createIntVector(writer, counts);
        }
        final int tag = getAppVersion(writer);

        final String userId = AppSdk.getUserValue();
        final int userHash = writer.createString(userId);

        final byte clientIdentity = BaseReporter.getPlatformId(getContext());

        final String brand = Build.BRAND;
        final String manufacturer = Build.MANUFACTURER;
        final String modelName = Build.MODEL;
        final int brandId = writer.createString(brand);
        final int manufacturerId = writer.createString(manufacturer);
        final int modelId = writer.createString(modelName);

        final JSONObject json = new JSONObject();
        BaseReporter.fillExtras(json);
        final int payload = writer.createString(json.toString());

        // The writer is order-sensitive: these follow the field order of the request.
        final int milliseconds = BaseReporter.getChecksum(writer);
        final int finishedTime = BaseReporter.getTimeOffset(writer);
        final int sdkInt = Build.VERSION.SDK_INT;
        final int dateCreated = getCarrier(writer);
        final int country = getLanguage(writer);
        final int yearInEdited = getCountry(writer);
        final int visibility = BaseReporter.getBuildFlags(writer);

        final int requestBytes = FlatVectors.createRecord(writer,
                header, System.currentTimeMillis(), eventHandlerIndex, milliseconds, finishedTime, tagHeader,
                networkHeader, timing, stateFlags, installTime, lastUpdateTime,
                headerId, ids, jobType, tagsId,
                tag, sdkInt, dateCreated, country,
                yearInEdited, visibility, userHash, clientIdentity, brandId,
                manufacturerId, modelId, payload);

        writer.finish(requestBytes);

        final Bundle endBundle = new Bundle();
        endBundle.putString("action_s", "");
        endBundle.putString("name_s", holder.callback.toString());
        Notifier.report(endBundle, true);

        return writer.sizedByteArray();
    }

    @Override
    public final byte getMessageType() {
        return 7;
    }
}
