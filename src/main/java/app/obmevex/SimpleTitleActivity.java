package app.obmevex;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jpandroid.scanaccts.R;

/**
 * Ruler: a title bar over the screen's own width in centimetres, from the display's density.
 */
public class SimpleTitleActivity extends AppCompatActivity {

    /** Pixels to centimetres at the given dots per inch. */
    public static float pixelsToCm(float pixels, float dpi) {
        return pixels / dpi * 2.54F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler);
        ((TitleBar) findViewById(R.id.titleBar)).setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ((TextView) findViewById(R.id.valueText)).setText(String.format("%.1f cm", pixelsToCm(metrics.widthPixels, metrics.xdpi)));
    }
}
