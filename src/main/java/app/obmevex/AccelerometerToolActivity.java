package app.obmevex;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jpandroid.scanaccts.R;

/**
 * A measuring tool that reads the accelerometer while it is in front: its layout has a title bar whose back icon
 * closes it and a text for the value.
 */
public abstract class AccelerometerToolActivity extends AppCompatActivity implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor sensor;
    public TextView valueText;

    /** The tool's layout. */
    protected abstract int layoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        valueText = findViewById(R.id.valueText);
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
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
