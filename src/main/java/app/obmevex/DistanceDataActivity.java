package app.obmevex;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.tracker.support.util.StringDecoder;

/**
 * The distance screen's result: the values of the bundle it passes, one a line.
 */
public class DistanceDataActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Bundle bundle = getIntent().getBundleExtra(StringDecoder.decode(""));
        StringBuilder lines = new StringBuilder();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                lines.append(bundle.get(key)).append('\n');
            }
        }
        text.setText(lines);
        setContentView(text);
    }
}
