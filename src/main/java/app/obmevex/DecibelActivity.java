package app.obmevex;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jpandroid.scanaccts.R;

/**
 * Decibel meter: reads the microphone through {@link AudioRecord} on a worker thread and shows the
 * level of each buffer, with the lowest and highest seen.
 */
public class DecibelActivity extends AppCompatActivity {
    public static final int SAMPLE_RATE = 8000;
    public TextView valueText;
    public TextView rangeText;
    public AudioRecord audioRecord;
    public volatile boolean running;
    public float minDb = Float.MAX_VALUE;
    public float maxDb;

    /** Level in dB of 16-bit samples: 20·log10 of their root mean square (a silent buffer is 0). */
    public static float levelDb(short[] samples, int count) {
        if (count <= 0) {
            return 0F;
        }
        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum += samples[i] * (double) samples[i];
        }
        double rms = Math.sqrt(sum / count);
        return rms < 1 ? 0F : (float) (20 * Math.log10(rms));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decibel);
        valueText = findViewById(R.id.valueText);
        rangeText = findViewById(R.id.rangeText);
        ((TitleBar) findViewById(R.id.titleBar)).setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 7);
            return;
        }
        startRecording();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        running = false;
    }

    public void startRecording() {
        if (running) {
            return;
        }
        final int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 1024);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // the microphone could not be opened (busy or refused): nothing to read
            audioRecord.release();
            return;
        }
        running = true;
        final AudioRecord record = audioRecord;
        new Thread(new Runnable() {
            @Override
            public void run() {
                short[] buffer = new short[size / 2];
                record.startRecording();
                while (running) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        final float db = levelDb(buffer, read);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLevel(db);
                            }
                        });
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                record.stop();
                record.release();
            }
        }).start();
    }

    public void showLevel(float db) {
        minDb = Math.min(minDb, db);
        maxDb = Math.max(maxDb, db);
        valueText.setText(getString(R.string.tool_decibel_format, db));
        rangeText.setText(getString(R.string.tool_decibel_format, minDb) + " – "
                + getString(R.string.tool_decibel_format, maxDb));
    }
}
