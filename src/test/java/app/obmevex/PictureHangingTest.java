package app.obmevex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.jpandroid.scanaccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PictureHangingTest {

    @Test
    public void showsTurnFromFedTilt() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        Robolectric.setupContentProvider(MmkvProvider.class); // the app's store, as at process start
        CameraActivity2 activity = Robolectric.buildActivity(CameraActivity2.class).setup().get();

        // Held 30.5° clockwise from upright: the smoothed angle settles there, shown truncated.
        double tilt = Math.toRadians(30.5);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[]{(float) (9.80665 * Math.sin(tilt)), (float) (9.80665 * Math.cos(tilt)), 0F}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals("请向右旋转30°", ((TextView) activity.findViewById(R.id.tipText)).getText().toString());
    }
}
