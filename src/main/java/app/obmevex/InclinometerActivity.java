package app.obmevex;

import android.graphics.PointF;
import android.hardware.SensorEvent;
import android.os.Bundle;

import com.jpandroid.scanaccts.R;

/**
 * Spirit level: the tilt of the phone about its two screen axes, read from the accelerometer,
 * shown as text and as the bubble of a {@link BitmapOverlayView}.
 */
public class InclinometerActivity extends AccelerometerToolActivity {
    public BitmapOverlayView levelView;

    /** Angle in degrees between the gravity vector's plane and the axis whose component is {@code a}. */
    public static float tiltDegrees(float a, float b, float c) {
        return (float) Math.toDegrees(Math.atan2(a, Math.sqrt(b * b + c * c)));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_inclinometer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        levelView = findViewById(R.id.levelView);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float tiltX = tiltDegrees(x, y, z);
        float tiltY = tiltDegrees(y, x, z);
        valueText.setText(getString(R.string.tool_level_format, tiltX, tiltY));
        // the bubble runs to the high side, up to the rim at 90 degrees
        float range = levelView.halfBackgroundWidth - levelView.halfThumbWidth;
        levelView.position = new PointF(levelView.origin.x + range * tiltX / 90F,
                levelView.origin.y - range * tiltY / 90F);
        levelView.invalidate();
    }
}
