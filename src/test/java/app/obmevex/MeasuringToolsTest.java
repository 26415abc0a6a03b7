package app.obmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jpandroid.scanaccts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MeasuringToolsTest {

    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    private ShadowSensorManager sensors() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    @Before
    public void addAccelerometer() {
        sensors().addSensor(accelerometer);
    }

    private void feed(float x, float y, float z) {
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, y, z}).build());
    }

    @After
    public void clearSource() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void spiritLevelShowsTiltOfFedEvent() {
        InclinometerActivity activity = Robolectric.buildActivity(InclinometerActivity.class).setup().get();
        feed(0F, 9.80665F, 0F);
        assertEquals("X 0.0° Y 90.0°", ((TextView) activity.findViewById(R.id.valueText)).getText().toString());

        // right and top edges raised: the bubble runs right and up, to the high side
        feed(5F, 5F, 5F);
        BitmapOverlayView level = activity.levelView;
        assertTrue(level.position.x > level.origin.x && level.position.y < level.origin.y);
    }

    @Test
    public void protractorShowsAngleOfFedEvent() {
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        feed(5F, 5F, 0F);
        assertEquals("45.0°", ((TextView) activity.findViewById(R.id.valueText)).getText().toString());
        assertEquals(45F, activity.dashedView.degree, 0.01F);
    }

    @Test
    public void decibelMeterShowsLevelOfFedSamples() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, (short) 1000);
                return sizeInShorts;
            }
        });
        ShadowApplication app = shadowOf((android.app.Application) RuntimeEnvironment.getApplication());
        app.grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ActivityController<DecibelActivity> controller = Robolectric.buildActivity(DecibelActivity.class).setup();
        TextView value = controller.get().findViewById(R.id.valueText);
        for (int i = 0; i < 50 && value.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.pause();
        assertEquals("60.0 dB", value.getText().toString());
    }
}
