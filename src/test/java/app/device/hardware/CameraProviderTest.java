package app.device.hardware;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import app.cache.net.DeviceInfoCollector;

/** The camera record: a back camera that reports its flash as unavailable is written without a flash. */
@RunWith(RobolectricTestRunner.class)
public class CameraProviderTest {

    /** The record's back size (slot 2) and flash byte (slot 3). */
    static final class CameraRecord extends Table {
        CameraRecord(ByteBuffer buffer) {
            __reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        }

        String back() {
            return __string(__offset(8) + bb_pos);
        }

        byte flash() {
            int o = __offset(10);
            return o != 0 ? bb.get(o + bb_pos) : 0;
        }
    }

    @Test
    public void flashReportedUnavailableIsWrittenAsNone() {
        Context context = RuntimeEnvironment.getApplication();
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics characteristics = Shadow.extract(back);
        characteristics.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        characteristics.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1920, 1080)).build());
        characteristics.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        ShadowCameraManager cameras = Shadow.extract(context.getSystemService(CameraManager.class));
        cameras.addCamera("0", back);

        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.finish(new CameraProvider(context, new DeviceInfoCollector(context)).collect(builder));
        CameraRecord record = new CameraRecord(builder.dataBuffer());

        assertEquals("1920.0x1080.0", record.back());
        assertEquals(0, record.flash());
    }
}
