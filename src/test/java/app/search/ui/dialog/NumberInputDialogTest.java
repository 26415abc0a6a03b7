package app.search.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import app.resources2.IdRes2;
import app.tracker.support.util.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberInputDialogTest {
    private int confirmed;

    @Test
    public void refusesEmptyHeightAndStoresTypedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NumberInputDialog dialog = new NumberInputDialog(activity) {
            @Override
            public void onConfirmed() {
                confirmed++;
            }
        };
        dialog.show();
        EditText input = dialog.findViewById(IdRes2.inputNumber);
        assertEquals("150", input.getText().toString());

        input.setText("");
        dialog.findViewById(IdRes2.btnPositive).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(0, confirmed);

        input.setText("172");
        dialog.findViewById(IdRes2.btnPositive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, confirmed);
        assertEquals(172, PreferenceUtils.get(activity, StringDecoder.decode(""), 150));
    }
}
