package app.obmevex;

import android.hardware.SensorEvent;
import android.os.Bundle;

import com.jpandroid.scanaccts.R;

/**
 * Protractor: the dial measures by touch ({@link SemicircleGaugeView}); laid against an edge, the
 * phone's own rotation in the screen plane, from the accelerometer, turns the dashed line and is
 * shown as the angle.
 */
public class ProtractorActivity extends AccelerometerToolActivity {
    public DashedRotatingView dashedView;

    /** Rotation of the screen from upright, in degrees 0..360, from gravity's x and y components. */
    public static float rotationDegrees(float x, float y) {
        float degrees = (float) Math.toDegrees(Math.atan2(x, y));
        return degrees < 0F ? degrees + 360F : degrees;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_protractor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashedView = findViewById(R.id.dashedView);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float degrees = rotationDegrees(event.values[0], event.values[1]);
        dashedView.setDegree(degrees);
        valueText.setText(getString(R.string.tool_angle_format, degrees));
    }
}
