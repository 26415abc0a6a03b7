/* Stand-in for CameraX (androidx.camera, not served here): only the members this tree calls. */
package androidx.camera.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Preview;

/** The viewfinder: shows the camera's picture. */
public class PreviewView extends FrameLayout {
    private final ImageView picture;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return file -> post(() -> picture.setImageBitmap(file == null ? null : BitmapFactory.decodeFile(file.getPath())));
    }
}
