/*
 * Measures a horizontal distance and then an object's height from the phone's tilt over a live
 * camera preview, using a stored device height (default 150, shown divided by 100). onCreate
 * requests permissions, finds the views, loads the height and sensor, and binds clicks, in that
 * order. onResume reloads the height, adds a preview when the camera permission is granted and
 * registers for sensor readings; onPause releases the camera and unregisters. onSensorChanged
 * keeps the latest tilt in tiltDeg, and the measure button reads it twice in turn: first for the
 * distance, then for the height, after which DistanceDataActivity opens with the results.
 */
package app.obmevex;

import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Locale;

import app.ui.host.SecureActivity;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.search.ui.dialog.CameraPreview;
import app.search.ui.dialog.ConfirmDialog;
import app.search.ui.dialog.NumberInputDialog;
import app.search.ui.dialog.PreferenceUtils;
import app.tracker.support.util.StringDecoder;

public class DistanceActivity extends SecureActivity implements SensorEventListener {
   /**
    * Static, so every instance shares one value; initData and loadHeightPref reload it from
    * preferences with 150 as the default, and both formulas use it in the same units as
    * distanceMeters.
    */
   public static int height = 150;
   public static TextView heightText;
   /**
    * 0 means the next press measures distance, 1 means it measures height; onMeasureClicked flips
    * it and updateTipText shows the matching hint.
    */
   public int mode;
   public Camera camera = null;
   public FrameLayout cameraContainer;
   public ImageView closeButton;
   public TextView confirmText;
   /**
    * Set only by a mode-0 press and reused by the following mode-1 press, so the height depends on
    * the last distance taken.
    */
   public float distanceMeters;
   public String distanceStr = StringDecoder.decode("");
   /**
    * Counts sensor callbacks so the angle text is refreshed only on every fifth one.
    */
   public int sampleCount;
   public Sensor sensor = null;
   public SensorManager sensorManager = null;
   public TextView resultText;
   public TextView tipText;
   public StateImageView measureButton;
   /**
    * Absolute pitch in degrees from the latest sensor event; both presses read whatever value is
    * current at click time.
    */
   public float tiltDeg;
   public TextView sensorText;
   public String angleStr;
   public String savedAngle;
   public String savedTilt;
   public String heightStr = StringDecoder.decode("");
   public String resultLog;

   public void onBackClicked(View view) {
      finish();
   }

   public void onMeasureClicked(View view) {
      int current = this.mode;
      if (current == 0) {
         this.mode = 1;
         updateTipText();
         // horizontal distance from the device height and the tilt angle
         float distance = (float) (height * Math.tan(tiltDeg * Math.PI / 180.0));
         // With height 150 and a tilt of 60 degrees, tan 60 ≈ 1.732 gives 259.8, displayed as
         // 2.598 after dividing by 100; the absolute value keeps tilts past 90 degrees, where tan
         // turns negative, from giving a negative distance.
         distanceMeters = distance < 0.0F ? -distance : distance;
         // resultLog starts over here and the mode-1 press appends to it, so the result text holds
         // both values after a full cycle.
         String log = resultLog = StringDecoder.decode("")
               + String.format(Locale.CHINA, StringDecoder.decode(""), Float.valueOf(distanceMeters / 100.0F))
               + StringDecoder.decode("");
         resultText.setText(log);
         savedAngle = angleStr;
         heightStr = String.format(Locale.CHINA, StringDecoder.decode(""), Float.valueOf(distanceMeters / 100.0F))
               + StringDecoder.decode("");
      } else if (current == 1) {
         this.mode = 0;
         updateTipText();
         // object height from the measured distance and the second tilt angle
         float offset = (float) (distanceMeters * Math.tan((tiltDeg - 90.0F) * Math.PI / 180.0));
         // Continuing the example, a second tilt of 120 gives tan 30 ≈ 0.577 and an offset of
         // about 150, so the height is (150 + 150) / 100 = 3.0; the offset is always added to the
         // device height.
         float objectHeight = ((offset < 0.0F ? -offset : offset) + height) / 100.0F;
         distanceStr = String.format(Locale.CHINA, StringDecoder.decode(""), Float.valueOf(objectHeight))
               + StringDecoder.decode("");
         String log = resultLog = resultLog + StringDecoder.decode("")
               + String.format(Locale.CHINA, StringDecoder.decode(""), Float.valueOf(objectHeight))
               + StringDecoder.decode("");
         resultText.setText(log);
         savedTilt = angleStr;
         // heightStr holds the formatted distance and distanceStr the object height; these, the
         // device height and both saved angle strings travel as one bundle extra, and mode is
         // already back at 0 for a new measurement.
         Bundle bundle = new Bundle();
         bundle.putString(StringDecoder.decode(""), "" + height);
         bundle.putString(StringDecoder.decode(""), distanceStr);
         bundle.putString(StringDecoder.decode(""), savedTilt);
         bundle.putString(StringDecoder.decode(""), savedAngle);
         bundle.putString(StringDecoder.decode(""), heightStr);
         Intent intent = new Intent(this, DistanceDataActivity.class);
         intent.putExtra(StringDecoder.decode(""), bundle);
         startActivity(intent);
      }

   }

   public final void requestPermissions() {
      // Three permissions are requested together with request code 5, but only when the single
      // checked permission is denied (-1 is PERMISSION_DENIED); onResume checks again before
      // adding a preview.
      String[] permissions = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
      if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == -1) {
         ActivityCompat.requestPermissions(this, permissions, 5);
      }

   }

   public final void updateTipText() {
      int current = this.mode;
      if (current != 0) {
         if (current == 1) {
            this.tipText.setText(StringDecoder.decode(""));
         }
      } else {
         this.tipText.setText(StringDecoder.decode(""));
      }

   }

   /**
    * Must run before initData and bindListeners, which use these views directly.
    */
   public void findViews() {
      TextView heightView = (TextView) findViewById(IdRes2.heightText);
      resultText = (TextView) findViewById(IdRes2.resultText);
      sensorText = (TextView) findViewById(IdRes2.sensorText);
      measureButton = (StateImageView) findViewById(IdRes2.measureButton);
      cameraContainer = (FrameLayout) findViewById(IdRes2.cameraContainer);
      tipText = (TextView) findViewById(IdRes2.tipText);
      heightText = (TextView) findViewById(IdRes2.heightText);
      confirmText = (TextView) findViewById(IdRes2.confirmText);
      closeButton = (ImageView) findViewById(IdRes2.closeButton);
   }

   public void initData() {
      height = (Integer) PreferenceUtils.get(this, StringDecoder.decode(""), 150);
      heightText.setText(height + StringDecoder.decode(""));
      // Type 3 is Sensor.TYPE_ORIENTATION, whose values[1] is the pitch read in onSensorChanged;
      // sensorManager must be set here before onResume and onPause use it.
      sensor = (sensorManager = (SensorManager) getSystemService(StringDecoder.decode(""))).getDefaultSensor(3);
      // A first-run flag that defaults to true is simply flipped to false; nothing else happens on
      // the first run.
      if ((Boolean) PreferenceUtils.get(this, StringDecoder.decode(""), true)) {
         PreferenceUtils.put(this, StringDecoder.decode(""), false);
      }
   }

   public void loadHeightPref() {
      height = (Integer) PreferenceUtils.get(this, StringDecoder.decode(""), 150);
      heightText.setText(height + StringDecoder.decode(""));
   }

   public void bindListeners() {
      this.measureButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            DistanceActivity.this.onMeasureClicked(view);
         }
      });
      // Shows the hint for the starting mode 0 before any press.
      this.updateTipText();
      heightText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            (new NumberInputDialog(DistanceActivity.this) {
               @Override
               public void onConfirmed() {
                  // Reloads after confirmation so the static height and its label pick up the
                  // newly stored value.
                  DistanceActivity.this.loadHeightPref();
               }
            }).show();
         }
      });
      this.confirmText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            (new ConfirmDialog(DistanceActivity.this)).show();
         }
      });
      this.closeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            DistanceActivity.this.finish();
         }
      });
   }

   /**
    * Returns null when the camera cannot be opened; rotation and focus mode are applied
    * best-effort, and a failure there still returns the opened camera.
    */
   public final Camera openCamera() {
      Camera opened;
      try {
         opened = Camera.open();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }

      try {
         opened.setDisplayOrientation(90);
         Camera.Parameters parameters = opened.getParameters();
         parameters.setFocusMode(StringDecoder.decode(""));
         opened.setParameters(parameters);
      } catch (Exception e) {
      }

      return opened;
   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(LayoutRes2.activityDistance);
      requestPermissions();
      findViews();
      initData();
      bindListeners();
   }

   @Override
   public void onPause() {
      super.onPause();
      Camera current = this.camera;
      if (current != null) {
         // Released on every pause and nulled, so showCameraPreview opens a fresh camera on the
         // next resume.
         current.release();
         this.camera = null;
      }

      this.sensorManager.unregisterListener(this);
   }

   @Override
   public void onResume() {
      super.onResume();
      this.loadHeightPref();
      // Clears the previous preview so each resume leaves exactly one in the container.
      this.cameraContainer.removeAllViews();
      // 0 is PERMISSION_GRANTED.
      if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == 0) {
         this.showCameraPreview();
      }

      // Rate 2 is SENSOR_DELAY_UI.
      this.sensorManager.registerListener(this, this.sensor, 2);
   }

   @Override
   public void onSensorChanged(SensorEvent event) {
      // Taking the absolute value folds negative pitch onto positive, so tilts forward and back
      // read the same.
      this.tiltDeg = Math.abs(event.values[1]);
      // refresh the angle text only on every fifth reading
      if (this.sampleCount % 5 == 0) {
         // angleStr changes only on throttled readings, so the angles saved by a press can lag
         // tiltDeg by up to four events.
         this.angleStr = String.format(Locale.CHINA, StringDecoder.decode(""), Float.valueOf(this.tiltDeg));
         this.sensorText.setText(StringDecoder.decode("")
               + String.format(Locale.CHINA, StringDecoder.decode(""), Float.valueOf(this.tiltDeg)));
      }

      this.sampleCount++;
   }

   public final void showCameraPreview() {
      // Reuses an already open camera; openCamera may return null, and that value is passed to
      // CameraPreview as is.
      if (this.camera == null) {
         this.camera = this.openCamera();
      }

      CameraPreview preview = new CameraPreview(this, this.camera);
      this.cameraContainer.addView(preview);
   }
}
