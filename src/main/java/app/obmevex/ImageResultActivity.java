/*
 * Result screen whose processing runs in CommonResultActivity, while this class reacts to the
 * parent's callbacks. showLoading opens a LoadingDialog and onResultReady dismisses it. The two
 * showResult overloads fill the shared result views, and the counted overload also keeps its
 * bitmap in pendingBitmap for saving. The action button's label decides what a tap does: with the
 * save label it saves pendingBitmap, otherwise it asks the parent to retry, up to three times.
 * Back and continue open the configured home screen when permission is granted, otherwise
 * MainActivity, and onDestroy releases the dialog and the bitmap.
 */
package app.obmevex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.stepcount.common_ui.widget.dialog.LoadingDialog;
import com.weldeza.stepcount.home.CommonResultActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.init.registry.ServiceLocator;
import camera.launch.provider.ConfigProvider;
import app.analytics.observer.PermissionChecker2;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.tracker.support.util.StringDecoder;
import app.storage.media.image.MediaScanHelper;
import app.media.loader.ActivityRouter;
import kotlin.jvm.internal.Intrinsics;

public final class ImageResultActivity extends CommonResultActivity {

    /**
     * Counts retries requested through onRetryCount. onActionClick allows a retry only while the
     * value is at most 2, which gives three retries in total.
     */
    public int retryCount = 0;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Set by the counted showResult overload, read by saveImage in onActionClick, and recycled in
     * onDestroy.
     */
    public Bitmap pendingBitmap;

    /**
     * Returns the cached view, or looks it up and caches it. Ids missing from the layout return
     * null and are searched again on each call.
     */
    public View findCachedView(int id) {
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                this.viewCache.put(Integer.valueOf(id), findViewById);
                view = findViewById;
            } else {
                return null;
            }
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, then the home or MainActivity intent starts, and finish
        // is called whatever the parent did.
        startActivity(ServiceLocator.Companion.get(PermissionChecker2.class).isGranted() ? new Intent(this, (Class<?>) ServiceLocator.Companion.get(ConfigProvider.class).getHomeClass()) : new Intent(this, (Class<?>) MainActivity.class));
        finish();
    }

    /**
     * Set by showLoading and reset to null after dismissal in onResultReady and onDestroy.
     */
    public com.weldeza.stepcount.common_ui.widget.dialog.LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = (TextView) findCachedView(IdRes2.tv_title);
        CameraConfig config = getCameraConfig();
        // The title comes from the parent's CameraConfig, and a null config gives the TextView
        // null text, which shows as empty.
        titleView.setText(config != null ? config.getTitle() : null);
        this.setupClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here stops the dialog from outliving the activity's window, and nulling the
        // field drops the reference to the dialog, which is bound to the activity.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        this.loadingDialog = null;

        // recycle frees the bitmap's pixel memory, and the field is nulled so later reads see no
        // bitmap instead of a recycled one.
        if (this.pendingBitmap != null) {
            this.pendingBitmap.recycle();
        }
        this.pendingBitmap = null;
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes2.activity_image_result;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // No dialog is created once the activity is finishing or destroyed, because its window
        // could no longer host one.
        if (!this.isFinishing() && !this.isDestroyed()) {
            this.loadingDialog = new com.weldeza.stepcount.common_ui.widget.dialog.LoadingDialog(this);
            if (this.loadingDialog != null) {
                this.loadingDialog.show();
            }
        }
    }

    @Override
    public void onResultReady() {
        super.onResultReady();
        if (!this.isFinishing() && !this.isDestroyed()) {
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }
            this.loadingDialog = null;
        }
    }

    @Override
    public void showResult(Bitmap bitmap, int totalImages) {
        super.showResult(bitmap, totalImages);
        if (!this.isFinishing() && !this.isDestroyed()) {

            // Stored before display so the action button can save it later.
            this.pendingBitmap = bitmap;

            ((TextView) findCachedView(IdRes2.tv_result_info)).setVisibility(View.VISIBLE);

            ImageView imageView2 = (ImageView) findCachedView(IdRes2.iv_result);
            if (imageView2 != null) {
                ActivityRouter.with(this).load(bitmap).into(imageView2);
            }

            TextView textView2 = (TextView) findCachedView(IdRes2.tv_result_info);
            if (textView2 != null) {
                StringBuilder sb = new StringBuilder();
                // Builds the count label. For example, totalImages 5 gives 共5个.
                sb.append("共").append(totalImages).append("个");
                textView2.setText(sb.toString());
            }

            TextView textView = (TextView) findCachedView(IdRes2.tv_result_info);
            if (textView != null) {
                // 0xFF000000 is fully opaque black in ARGB.
                textView.setTextColor(0xFF000000);
            }

            ((TextView) findCachedView(IdRes2.tv_action)).setText(StringDecoder.decode("nYzf3dSrpYPq1dyk"));
        }
    }

    @Override
    public void showResult(Bitmap bitmap) {
        // Single-bitmap overload. It does not set pendingBitmap, so if no counted result came
        // earlier, the save branch of onActionClick shows a toast instead of saving.
        Intrinsics.checkParameterIsNotNull(bitmap, StringDecoder.decode("G1o2VRhD"));
        super.showResult(bitmap);

        ((TextView) findCachedView(IdRes2.tv_result_info)).setVisibility(View.VISIBLE);

        TextView textView2 = (TextView) findCachedView(IdRes2.tv_result_info);
        if (textView2 != null) {
            textView2.setText(StringDecoder.decode("n6/P3fOSpKTw1MCBkKTs0durrYT12+2Pn6j23vSRqpf/1sqTnKj83/C0pLDv2sW1n6Xy0PeEp7fv1Pmrn63e"));
        }

        ((TextView) findCachedView(IdRes2.tv_action)).setText(StringDecoder.decode("kLTP3u+DqrbO1s2unojR3uev"));

        ImageView imageView2 = (ImageView) findCachedView(IdRes2.iv_result);
        if (imageView2 != null) {
            ActivityRouter.with(this).load(bitmap).into(imageView2);
        }

    }

    /**
     * Called from onCreate. Each control is skipped when its id is missing from the layout.
     */
    public final void setupClickListeners() {
        TextView textView = (TextView) findCachedView(IdRes2.tv_action);
        if (textView != null) {
            textView.setOnClickListener(view -> onActionClick(this, view));
        }

        // iv_back uses the continue handler, not the close handler, so it routes onward the same
        // way as the back key instead of only finishing.
        ImageView imageView = (ImageView) findCachedView(IdRes2.iv_back);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onContinueClick(this, view));
        }

        LinearLayout linearLayout = (LinearLayout) findCachedView(IdRes2.ll_close);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(view -> onCloseClick(this, view));
        }
    }

    public static final void onContinueClick(ImageResultActivity this$0, View view) {
        Intrinsics.checkParameterIsNotNull(this$0, StringDecoder.decode("DVsrS10D"));
        // The registered PermissionChecker2 picks the target: if granted, the home class from
        // ConfigProvider, otherwise MainActivity. finish then takes this screen off the back
        // stack.
        this$0.startActivity(ServiceLocator.Companion.get(PermissionChecker2.class).isGranted() ? new Intent(this$0, (Class<?>) ServiceLocator.Companion.get(ConfigProvider.class).getHomeClass()) : new Intent(this$0, (Class<?>) MainActivity.class));
        this$0.finish();
    }

    public static final void onActionClick(ImageResultActivity this$0, View view) {
        Intrinsics.checkParameterIsNotNull(this$0, StringDecoder.decode("DVsrS10D"));
        TextView actionView = (TextView) this$0.findCachedView(IdRes2.tv_action);
        String str = null;
        // Compares the visible label with the save label. String.valueOf makes a missing action
        // view compare as the text "null".
        if (Intrinsics.areEqual(String.valueOf(actionView != null ? actionView.getText() : null), StringDecoder.decode("nYzf3dSrpYPq1dyk"))) {
            if (this$0.pendingBitmap != null) {
                Bitmap bitmap = this$0.pendingBitmap;
                if (bitmap != null) {
                    this$0.saveImage(bitmap);
                }
            } else {
                // Reached when the label is the save label but no bitmap has been stored, for
                // example after only the single-bitmap overload ran.
                StringBuilder append = new StringBuilder().append("nYzf3dSrp5zI2/ad");
                str = append.toString();
                MediaScanHelper.showToast(this$0, StringDecoder.decode(str));
            }
        } else if (this$0.retryCount > 2) {
            StringBuilder append2 = new StringBuilder().append("kZzE3fGYp5zI2/adlo/O3cKJqpbX1dmMn77g3eKNpbH+2+2tkZzX");
            String string = append2.toString();
            MediaScanHelper.showToast(this$0, StringDecoder.decode(string));
        } else {
            // The count is raised before onRetryCount, so the parent sees the new value. The info
            // text is then made INVISIBLE, which hides it but keeps its layout space.
            int i = this$0.retryCount + 1;
            this$0.retryCount = i;
            this$0.onRetryCount();
            TextView NCC_Gray = (TextView) this$0.findCachedView(IdRes2.tv_result_info);
            Intrinsics.checkExpressionValueIsNotNull(NCC_Gray, StringDecoder.decode("DUUdVgxe"));
            NCC_Gray.setVisibility(View.INVISIBLE);
        }
    }

    public static final void onCloseClick(ImageResultActivity this$0, View view) {
        Intrinsics.checkParameterIsNotNull(this$0, StringDecoder.decode("DVsrS10D"));
        // Closes without opening another screen, unlike the continue and back paths.
        this$0.finish();
    }
}
