/*
 * Tracks device tilt from the accelerometer. onSensorChanged stores the latest raw values. While
 * stopped is false, a handler runnable calls update every 50 ms. update low-pass filters the
 * values and eases a damped angle toward a target set by gravity and display rotation. It then
 * stores angle and azimuthDegrees and notifies every registered OrientationCallback.
 */
package app.camera2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class OrientationSensor implements SensorEventListener {
    /**
     * A lazily created singleton. The context passed on the first getInstance call is the one kept
     * for good.
     */
    public static OrientationSensor instance;
    public double filteredDelta = 0.0d;
    public Handler handler = null;
    public boolean stopped = true;
    public final Sensor sensor;
    public final SensorManager sensorManager;

    public double gravityX = 0.0d;
    public double gravityY = 0.0d;
    public double gravityZ = 0.0d;
    public Context context = null;
    public float rotationOffset = 0.0f;
    public float azimuthDegrees = 0.0f;
    public double angle = 0.0d;
    /**
     * The runnable reposts itself every 50 ms only while stopped is false, and it swallows
     * exceptions from update so polling continues. Setting stopped to true ends the loop after the
     * current run.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!OrientationSensor.this.stopped) {
                try {
                    OrientationSensor.this.update();
                } catch (Exception e) {
                }
                OrientationSensor.this.handler.postDelayed(OrientationSensor.this.updateRunnable, 50L);
            }
        }
    };

    public float rawX = 0.0f;
    public float rawY = 0.0f;
    public float rawZ = 0.0f;
    public final List<OrientationCallback> listeners = new ArrayList<>();

    static {
        Build.MODEL.equals("sdk");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    public OrientationSensor(Context context) {
        Math.toRadians(0.5d);
        this.context = context;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The result is null on a device without an accelerometer.
        this.sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The no-argument Handler binds to the constructing thread's Looper, so update and the
        // listeners run on that thread. Building the sensor on a thread without a Looper throws.
        this.handler = new Handler();
    }

    public static OrientationSensor getInstance(Context context) {
        if (instance == null) {
            synchronized (OrientationSensor.class) {
                if (instance == null) {
                    instance = new OrientationSensor(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the latest reading is kept here. Filtering waits for the next 50 ms update.
        this.rawX = event.values[0];
        this.rawY = event.values[1];
        this.rawZ = event.values[2];
    }

    /**
     * Low-pass filters the raw sensor values, derives a damped angle from them
     * and the display rotation, then notifies the listeners.
     */
    public void update() {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Each axis keeps 60% of the new reading and 40% of the previous filtered value. Example:
        // gravityX 0 and rawX 9.8 give 5.88, then 8.232 on the next update.
        gravityX = rawX * 0.6f + gravityX * 0.3999999761581421d;
        gravityY = rawY * 0.6f + gravityY * 0.3999999761581421d;
        gravityZ = rawZ * 0.6f + gravityZ * 0.3999999761581421d;
        double baseAngle;
        // Display rotations 0 to 3 map to offsets of 180, 90, 0 and 270 degrees and base angles of
        // PI, PI/2, 0 and -PI/2. Any other value keeps the previous offset and uses a base of 0.
        if (rotation == 0) {
            rotationOffset = 180.0f;
            baseAngle = 3.141592653589793d;
        } else if (rotation == 1) {
            baseAngle = 1.5707963267948966d;
            rotationOffset = 90.0f;
        } else if (rotation == 2) {
            rotationOffset = 0.0f;
            baseAngle = 0.0d;
        } else if (rotation == 3) {
            baseAngle = -1.5707963267948966d;
            rotationOffset = 270.0f;
        } else {
            baseAngle = 0.0d;
        }
        double delta;
        // When |gravityZ| is more than 3.5 times both |gravityX| and |gravityY|, the device lies
        // nearly flat and the target is -baseAngle. Otherwise the target is atan2(-gravityX,
        // -gravityY). delta is the current angle minus that target. Example: gravity (1, 1, 9.7)
        // counts as flat.
        if (!(Math.abs(gravityZ) <= Math.abs(gravityX) * 3.5d)
                && !(Math.abs(gravityZ) <= Math.abs(gravityY) * 3.5d)) {
            delta = baseAngle + angle;
        } else {
            delta = angle - Math.atan2(-gravityX, -gravityY);
        }
        // keep the delta within [-PI, PI]
        if (delta > 3.141592653589793d) {
            // One wrap only. Example: 4.0 becomes 4.0 - 6.283 = -2.283, but a delta above 3PI
            // would stay out of range.
            delta -= 6.283185307179586d;
        } else if (delta < -3.141592653589793d) {
            delta += 6.283185307179586d;
        }
        double previous = filteredDelta;
        // This works out to 0.9 times the previous value minus 0.1 times delta, so the step
        // carries momentum. Example: with previous 0 and delta 1.0 the step is -0.1. If the next
        // delta is 0.9, the step becomes -0.18.
        filteredDelta = delta * -0.1d - 0.1d * previous + previous;
        angle += filteredDelta;
        // Example: an angle of PI/2 with rotation 1 gives 90 + 90 = 180 degrees.
        azimuthDegrees = (float) Math.toDegrees(angle) + rotationOffset;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onOrientationChanged();
        }
    }
}
