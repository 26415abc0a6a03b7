package app.Api.internal.ActivityRouter.AgreementProvider.model;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import app.Api.internal.ActivityRouter.AgreementProvider.model.ActivityRouter.BarcodeSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A barcode's box and corners are mapped by the matrix it is given. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeGeometryTest {

    @Test
    public void boxAndCornersFollowTheMatrix() {
        Rect box = new Rect(10, 20, 110, 70);
        Point[] corners = {new Point(10, 20), new Point(110, 20), new Point(110, 70), new Point(10, 70)};
        Matrix matrix = new Matrix();
        matrix.setScale(2f, 3f);
        matrix.postTranslate(-5f, 7f);

        AgreementProvider barcode = new AgreementProvider(source(box, corners), matrix);

        assertEquals(new Rect(15, 67, 215, 217), barcode.source.getBoundingBox());
        assertEquals(new Point(15, 67), corners[0]);
        assertEquals(new Point(215, 67), corners[1]);
        assertEquals(new Point(215, 217), corners[2]);
        assertEquals(new Point(15, 217), corners[3]);
    }

    private static BarcodeSource source(Rect box, Point[] corners) {
        return new BarcodeSource() {
            @Override public Rect getBoundingBox() { return box; }
            @Override public Point[] getCornerPoints() { return corners; }
            @Override public String getRawValue() { return "raw"; }
            @Override public int getFormat() { return 256; }
            @Override public int getValueType() { return 7; }
        };
    }
}
