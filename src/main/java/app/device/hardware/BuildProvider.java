/*
 * Gathers the device brand, CPU hardware name, core count, kernel version and supported ABI list,
 * and packs them into one FlatBuffers record whose offset `collect` returns under type id 21. The
 * expiry policies and tag are all null.
 */
package app.device.hardware;

import android.content.Context;
import android.os.Build;

import com.google.flatbuffers.FlatBufferBuilder;
import app.battery.bridge.AppUtils;
import app.binary.table.CompactRecordWriter;
import app.cache.load.BaseCollector2;
import app.cache.net.DeviceInfoCollector;
import app.cache4.CpuInfo;
import app.cache4.DeviceInfo;
import core.cpu.abi.CpuAbi;
import app.settings2.CacheConfigs;

public class BuildProvider extends BaseCollector2 {
    public BuildProvider(Context context, DeviceInfoCollector collector) {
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
        return 21;
    }

    @Override
    public int collect(FlatBufferBuilder writer) {

        String brand = DeviceInfo.brand();
        String hardwareName = CpuInfo.hardwareName();
        short cores = (short) CpuInfo.cores();
        String kernelVersion = AppUtils.kernelVersion();


        // From API 21 (LOLLIPOP) on, the full supported-ABI list is used. Older releases expose
        // only the primary and secondary ABI fields, so a two-element array is built from them.
        String[] abis = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};

        int[] abiOffs = CpuAbi.writeAbis(writer, abis);
        // If `writeAbis` returns null, 0 is passed as the ABI vector offset and no int vector is
        // written.
        int offset2 = abiOffs == null ? 0 : CompactRecordWriter.writeInts(writer,abiOffs);


        // Each `createString` call runs as an argument, so every string is already in the buffer
        // before `writeRecord` starts its table, which FlatBuffers requires.
        return CompactRecordWriter.writeRecord(writer,

                writer.createString(brand),
                writer.createString(hardwareName),
                cores,
                writer.createString(kernelVersion),
                offset2
        );


    }
}
