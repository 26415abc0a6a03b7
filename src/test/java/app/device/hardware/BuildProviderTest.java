package app.device.hardware;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.binary.table.CompactRecordWriter;
import app.cache.net.DeviceInfoCollector;

/** The build record a provider writes reads back with the device's brand, hardware, cores, kernel and ABIs. */
@RunWith(RobolectricTestRunner.class)
public class BuildProviderTest {

    @Test
    public void buildRecordReadsBack() {
        ShadowBuild.setBrand("acme");
        ShadowBuild.setHardware("qcom");
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a", "", "armeabi-v7a"});
        Context context = RuntimeEnvironment.getApplication();
        FlatBufferBuilder builder = new FlatBufferBuilder();

        BuildProvider provider = new BuildProvider(context, new DeviceInfoCollector(context));
        builder.finish(provider.collect(builder));
        CompactRecordWriter record = CompactRecordWriter.getRoot(builder.dataBuffer());

        assertEquals(21, provider.typeId());
        assertEquals("acme", record.brand());
        assertEquals("qcom", record.hardware());
        assertEquals(Runtime.getRuntime().availableProcessors(), record.cores());
        assertEquals(System.getProperty("os.version"), record.kernel());
        assertEquals(2, record.abisLength());
        assertEquals("arm64-v8a", record.abis(0));
        assertEquals("armeabi-v7a", record.abis(1));
    }
}
