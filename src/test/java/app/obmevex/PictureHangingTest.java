package app.obmevex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.jpandroid.scanaccts.R;
import com.weldeza.stepcount.project.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

import app.camera2.OrientationSensor;

@RunWith(RobolectricTestRunner.class)
public class PictureHangingTest {

    /** Opened from the home tab after the start: the store it writes to is up (its provider made at process start). */
    @Test
    public void showsTurnFromFedTilt() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        MainActivity main = StartTest.start();
        main.findViewById(R.id.homeHanging).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the permission answer comes on the next turn
        Intent opened = shadowOf(main).getNextStartedActivity();
        CameraActivity2 activity = Robolectric.buildActivity(CameraActivity2.class, opened).setup().get();

        // Held 30.5° clockwise from upright: the smoothed angle settles there, shown truncated.
        double tilt = Math.toRadians(30.5);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[]{(float) (9.80665 * Math.sin(tilt)), (float) (9.80665 * Math.cos(tilt)), 0F}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals("请向右旋转30°", ((TextView) activity.findViewById(R.id.tipText)).getText().toString());
    }

    @Test
    public void turnTipRule() {
        CameraActivity2 activity = Robolectric.buildActivity(CameraActivity2.class).setup().get();
        OrientationSensor sensor = OrientationSensor.getInstance(activity);
        TextView tip = activity.findViewById(R.id.tipText);
        String[] shown = new String[4];
        float[] degrees = {-30.7F, 330F, 380F, 180F};
        for (int i = 0; i < degrees.length; i++) {
            sensor.azimuthDegrees = degrees[i];
            activity.onOrientationChanged();
            shown[i] = tip.getText().toString();
        }
        // Truncated toward zero; left of upright asks to turn left, right asks right, upside down asks to hold it right.
        assertArrayEquals(new String[] {"请向左旋转30°", "请向左旋转30°", "请向右旋转20°", "请保持正确的手持手机姿势"}, shown);
    }
}
