package app.obmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.Sensor;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.IdRes2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The screen's onCreate asks for the sensor service by a hidden name and gets null, so its views are
 * set here as findViews would, and the sensor events are fed to it directly.
 */
@RunWith(RobolectricTestRunner.class)
public class DistanceActivityTest {

    @Test
    public void distanceFromTypedHeightAndFedAngle() {
        DistanceActivity activity = Robolectric.buildActivity(DistanceActivity.class).get();
        activity.resultText = new TextView(activity);
        activity.sensorText = new TextView(activity);
        activity.tipText = new TextView(activity);
        activity.confirmText = new TextView(activity);
        activity.closeButton = new ImageView(activity);
        activity.measureButton = new StateImageView(activity, null);
        DistanceActivity.heightText = new TextView(activity);
        activity.bindListeners();

        DistanceActivity.heightText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(IdRes2.inputNumber);
        input.setText("");
        dialog.findViewById(IdRes2.btnPositive).performClick();
        assertTrue(dialog.isShowing());
        input.setText("99999999999"); // too long for an int
        dialog.findViewById(IdRes2.btnPositive).performClick();
        assertTrue(dialog.isShowing());
        input.setText("120");
        dialog.findViewById(IdRes2.btnPositive).performClick();
        assertEquals(120, DistanceActivity.height);

        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        activity.onSensorChanged(SensorEventBuilder.newBuilder(orientation, new float[]{0F, -60F, 0F}).build());
        activity.measureButton.performClick();
        assertEquals(120F * (float) Math.tan(Math.toRadians(60)), activity.distanceMeters, 0.01F);
        assertEquals(1, activity.mode);

        activity.onSensorChanged(SensorEventBuilder.newBuilder(orientation, new float[]{0F, -120F, 0F}).build());
        activity.measureButton.performClick();
        assertEquals(DistanceDataActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
