package app.obmevex;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jpandroid.scanaccts.R;

/**
 * Protractor: the dial measures by touch ({@link SemicircleGaugeView}); laid against an edge, the
 * phone's own rotation in the screen plane, from the accelerometer, turns the dashed line and is
 * shown as the angle.
 */
public class ProtractorActivity extends AppCompatActivity implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor sensor;
    public TextView valueText;
    public DashedRotatingView dashedView;

    /** Rotation of the screen from upright, in degrees 0..360, from gravity's x and y components. */
    public static float rotationDegrees(float x, float y) {
        float degrees = (float) Math.toDegrees(Math.atan2(x, y));
        return degrees < 0F ? degrees + 360F : degrees;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protractor);
        valueText = findViewById(R.id.valueText);
        dashedView = findViewById(R.id.dashedView);
        ((TitleBar) findViewById(R.id.titleBar)).setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float degrees = rotationDegrees(event.values[0], event.values[1]);
        dashedView.setDegree(degrees);
        valueText.setText(getString(R.string.tool_angle_format, degrees));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
