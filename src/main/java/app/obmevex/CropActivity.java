/*
 * Lets the user crop a picked image, rotate it, and choose a recognition type, then sends the
 * compressed crop to a result screen. onCreate builds the UI: an optional first-run hint, the
 * back, rotate and confirm buttons, and a type picker whose choice replaces cameraConfig. It then
 * calls loadIntentData, which reads the image Uri, config and category from the launching Intent,
 * logs an event and starts loading the image into the crop view. On confirm, the cropped bitmap is
 * compressed with Tiny and stored in CameraState. The result activity named by cameraConfig is
 * then started with the config and category as extras.
 */
package app.obmevex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import app.analytics.EventLogger2;
import com.scanner.camera.config.BitmapRecycler;
import app.camera.config.CameraConfigFactory;
import app.camera.config.CameraLauncher;
import app.camera.config.CameraState;
import app.camera.config.ResultLabels;
import app.init.registry.ServiceRegistry;
import com.scanner.ui.base.activity.AgreementProvider;
import com.scanner.ui.home.R;
import com.scanner.ui.home.data.prefs.PreferenceStore;
import com.scanner.ui.home.picker.PickerPopup;
import com.scanner.ui.home.picker.image.tool.ImageHelper;
import app.tracker.support.util.StringDecoder;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultPage;
import com.weldeza.bridge.home.ResultType;
import com.zxy.tiny.Tiny;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppSdk;

/**
 * CropActivity类用于处理图片的裁剪功能，继承自AgreementProvider。
 * 该Activity允许用户旋转图片、选择识别类型、裁剪图片，确认后压缩裁剪结果并跳转到结果页面。
 */
public final class CropActivity extends AgreementProvider {

    /**
     * Intent中图片Uri的键名。
     */
    public static final String KEY_IMAGE_URI = StringDecoder.decode("");

    // 旋转后的Bitmap
    public Bitmap rotatedBitmap;

    // 存储原始Bitmap
    public Bitmap originalBitmap;

    // 图片的Uri
    public Uri imageUri;

    // 相机配置对象
    public CameraConfig cameraConfig;

    // 分类名称
    public String category;

    // 用于缓存视图的Map
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    // 通过ServiceRegistry解析获取CameraLauncher服务
    public final CameraLauncher cameraLauncher = ServiceRegistry.Companion.resolve(CameraLauncher.class);

    // 记录上次点击时间
    public long lastClickTime = -1;

    /**
     * 根据视图ID查找缓存的视图，如果未找到则在布局中查找并缓存。
     * @param i 视图的ID
     * @return 找到的视图，如果未找到则返回null
     */
    public View findCachedViewById(int i) {
        // 从缓存中获取视图
        View view = viewCache.get(i);
        // 如果缓存中未找到
        if (view == null) {
            // 在布局中查找视图
            view = findViewById(i);
            // 如果找到视图，则添加到缓存中
            if (view != null) {
                // Only views that were found are cached, so an id that is missing from the layout
                // is looked up again on every call instead of being stored as null.
                viewCache.put(i, view);
            } else {
                // 未找到则设置为null
                view = null;
            }
        }
        // 返回找到的视图
        return view;
    }

    /**
     * Activity创建时的回调方法，在此方法中初始化布局、设置监听器等。
     * @param savedInstanceState 保存的Activity状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById or findCachedViewById call below, because
        // those calls return null until it is set.
        super.onCreate(savedInstanceState);
        // 设置Activity的内容视图，即裁剪页面的布局
        setContentView(R.layout.activity_crop);

        // 初始化Tiny压缩库
        Tiny.getInstance().init(AppSdk.getApplication());

        // 读取提示显示状态，决定是否显示提示
        final String value_hint = PreferenceStore.get(
                this,
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ).toString();

        // The hint shows only when the stored preference equals one specific value. The preference
        // is written right after the hint is set up, not when it is dismissed, so the new value is
        // saved even if the user never taps the hint.
        if (Intrinsics.areEqual(value_hint, StringDecoder.decode(""))) {
            // 显示动画提示
            final LottieAnimationView anim = (LottieAnimationView) findViewById(R.id.animView);
            Intrinsics.checkNotNullExpressionValue(anim, StringDecoder.decode(""));
            anim.setVisibility(View.VISIBLE);
            // The animation and its image assets are loaded from the app's assets and loop until
            // the hint group is tapped.
            anim.setImageAssetsFolder(StringDecoder.decode(""));
            anim.setAnimation(StringDecoder.decode(""));
            anim.loop(true);
            anim.playAnimation();

            // 设置提示组的点击监听器，点击后隐藏动画和提示组
            ((Group) findCachedViewById(R.id.hintGroup)).setOnClickListener(v -> {
                // Tapping the hint group hides both the animation and the group. The group is
                // fetched again through the cache rather than captured.
                anim.setVisibility(View.GONE);
                View it = (Group) findCachedViewById(R.id.hintGroup);
                Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decode(""));
                it.setVisibility(View.GONE);
            });

            // 更新提示显示状态
            PreferenceStore.put(
                    this,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
        }

        // 设置返回点击监听器，点击后关闭当前Activity
        ((TextView) findViewById(R.id.backView)).setOnClickListener(v -> {
            // No result is set here, so the caller receives Android's default RESULT_CANCELED.
            finish();
        });

        // 设置旋转点击监听器，点击后旋转图片90度
        ((TextView) findViewById(R.id.rotateView)).setOnClickListener(v -> {
            // The bitmap copy is rotated from the last rotated result if there is one, otherwise
            // from originalBitmap, so repeated taps build on each other. The crop view itself is
            // rotated separately by 90 degrees.
            Bitmap source = rotatedBitmap;
            Bitmap rotated = null;
            if (source != null) {
                rotated = ImageHelper.rotate(source, 6);
            } else {
                source = originalBitmap;
                if (source != null) {
                    rotated = ImageHelper.rotate(source, 6);
                }
            }
            // If both source bitmaps are null, rotatedBitmap is reset to null. The crop view still
            // rotates.
            rotatedBitmap = rotated;
            ((CropImageView) findCachedViewById(R.id.cropView)).rotateImage(90);
        });

        // 设置确认点击监听器，点击后压缩裁剪图片并跳转到结果页面
        ((TextView) findViewById(R.id.confirmView)).setOnClickListener(v -> {
            // A tap that comes within one second of the previous tap is ignored, so one crop is
            // not compressed and sent twice.
            if (isFastClick()) return;
            // When the crop view has no cropped image, for example before the async load finishes,
            // the tap does nothing.
            Bitmap bitmap = ((CropImageView) findCachedViewById(R.id.cropView)).getCroppedImage();
            if (bitmap != null) {
                // 压缩图片
                Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
                // Compression runs asynchronously. Everything that hands the result on happens
                // inside the callback, not after this call returns.
                Tiny.getInstance().source(bitmap).asBitmap().withOptions(options).compress((isSuccess, compressed, throwable) -> {
                    // Whatever bitmap the compressor hands back is published through the shared
                    // CameraState singleton. The result activity is not given the image as an
                    // Intent extra.
                    CameraState.INSTANCE.setBitmap(compressed);
                    // The uncompressed crop is recycled only when the compressor returned a
                    // different object, so the stored bitmap is never recycled here.
                    if (compressed != bitmap) BitmapRecycler.Companion.safeRecycleBitmap(bitmap);
                    try {
                        if (cameraConfig != null) {
                            // The target activity comes from the current cameraConfig, which may
                            // be the one from the Intent or the one set by the picker. If either
                            // the config or its class is null, this screen stays open.
                            Class<?> cls = cameraConfig.getResultPage().getResultAct();
                            if (cls != null) {
                                Intent intent = new Intent(this, cls);
                                intent.putExtra(StringDecoder.decode(""), cameraConfig);
                                intent.putExtra(StringDecoder.decode(""), category);
                                // RESULT_OK is set before finish so the activity that opened this
                                // screen sees success once the result page has been launched.
                                setResult(RESULT_OK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } catch (Throwable th) {
                        // Any failure while building or starting the Intent is only printed, and
                        // the screen stays open.
                        th.printStackTrace();
                    }
                });
            }
        });

        // 显示当前选择的类型
        final TextView pickerText = ((TextView) findViewById(R.id.pickerText));
        // The picker label starts from a stored preference, using an empty string when nothing is
        // stored.
        pickerText.setText(
                PreferenceStore.get(
                        this,
                        StringDecoder.decode(""),
                        ""
                ).toString()
        );
        final PickerPopup picker = new PickerPopup(this);
        final String[] defaultItems = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };
        final String[] extendedItems = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };
        // A single empty entry is used when the stored mode matches neither known value. In that
        // case the picker layout is hidden, so it cannot be opened.
        final String[] unRecognizedItems = new String[]{""};
        final String[] items;
        final String value = PreferenceStore.get(
                this ,
                StringDecoder.decode("") ,
                StringDecoder.decode("")
        ).toString();
        // The stored mode chooses the item list: one value gives the six-item list, another gives
        // the five-item list.
        if (Intrinsics.areEqual(value , StringDecoder.decode(""))) {
            items = extendedItems;
        } else if (Intrinsics.areEqual(value , StringDecoder.decode(""))) {
            items = defaultItems;
        } else {
            items = unRecognizedItems;
            // Hides the picker row for the unrecognized mode.
            View _v = ((LinearLayout) findCachedViewById(R.id.pickerLayout));
            Intrinsics.checkNotNullExpressionValue(_v, StringDecoder.decode(""));
            _v.setVisibility(View.GONE);
        }

        picker.setItems(items);
        // The selected label is shown and compared against each known item string in turn. Only
        // the first match builds a new cameraConfig, and a label with no match leaves the current
        // config unchanged.
        picker.setOnItemSelected((parent , v , position , id) -> {
            int itemIndex = position;
            pickerText.setText(items[itemIndex]);
            if (Intrinsics.areEqual(items[itemIndex], StringDecoder.decode(""))) {
                // For these types, the config comes from CameraConfigFactory, and its result page
                // type is set explicitly as well.
                cameraConfig = CameraConfigFactory.Companion.create(ResultType.TYPE_GANGGUAN);
                CameraConfig config = cameraConfig;
                ResultPage resultPage = config != null ? config.getResultPage() : null;
                if (resultPage != null) {
                    resultPage.setType(ResultType.TYPE_GANGGUAN);
                }
            } else if (Intrinsics.areEqual(items[itemIndex], StringDecoder.decode(""))) {
                cameraConfig = CameraConfigFactory.Companion.create(ResultType.TYEP_GANGJIN);
                CameraConfig config = cameraConfig;
                ResultPage resultPage = config != null ? config.getResultPage() : null;
                if (resultPage != null) {
                    resultPage.setType(ResultType.TYEP_GANGJIN);
                }
            } else if (Intrinsics.areEqual(items[itemIndex], StringDecoder.decode(""))) {
                cameraConfig = CameraConfigFactory.Companion.create(ResultType.TYEP_FANGMU);
                CameraConfig config = cameraConfig;
                ResultPage resultPage = config != null ? config.getResultPage() : null;
                if (resultPage != null) {
                    resultPage.setType(ResultType.TYEP_FANGMU);
                }
            } else if (Intrinsics.areEqual(items[itemIndex], StringDecoder.decode(""))) {
                cameraConfig = CameraConfigFactory.Companion.create(ResultType.TYEP_YUANMU);
                CameraConfig config = cameraConfig;
                ResultPage resultPage = config != null ? config.getResultPage() : null;
                if (resultPage != null) {
                    resultPage.setType(ResultType.TYEP_YUANMU);
                }
            } else if (Intrinsics.areEqual(items[itemIndex], StringDecoder.decode(""))) {
                cameraConfig = CameraConfigFactory.Companion.create(ResultType.TYEP_YAOWAN_KELI);
                CameraConfig config = cameraConfig;
                ResultPage resultPage = config != null ? config.getResultPage() : null;
                if (resultPage != null) {
                    resultPage.setType(ResultType.TYEP_YAOWAN_KELI);
                }
            } else if (Intrinsics.areEqual(items[itemIndex], StringDecoder.decode(""))) {
                CameraConfigFactory.Companion.create(ResultType.TYPE_MULTIPLE_BODY);
                // For these types, the factory is still called, but its result is not kept. The
                // config is built directly with a ResultPage that carries cameraLauncher's current
                // session id and the chosen ResultType.
                CameraConfig config = new CameraConfig(StringDecoder.decode(""), false,
                        new ResultPage(cameraLauncher.getSessionId(), StringDecoder.decode(""), ResultType.TYPE_MULTIPLE_BODY)
                );
                cameraConfig = config;
            } else if (Intrinsics.areEqual(items[itemIndex], StringDecoder.decode(""))) {
                CameraConfigFactory.Companion.create(ResultType.TYPE_CAR);
                CameraConfig config = new CameraConfig(StringDecoder.decode(""), false,
                        new ResultPage(cameraLauncher.getSessionId(), StringDecoder.decode(""), ResultType.TYPE_CAR)
                );
                cameraConfig = config;
            } else if (Intrinsics.areEqual(items[itemIndex], StringDecoder.decode(""))) {
                CameraConfigFactory.Companion.create(ResultType.TYPE_VEGETABLES);
                CameraConfig config = new CameraConfig(StringDecoder.decode(""), false,
                        new ResultPage(cameraLauncher.getSessionId(), StringDecoder.decode(""), ResultType.TYPE_VEGETABLES)
                );
                cameraConfig = config;
            } else if (Intrinsics.areEqual(items[itemIndex], StringDecoder.decode(""))) {
                CameraConfigFactory.Companion.create(ResultType.TYPE_ANIMAL);
                CameraConfig config = new CameraConfig(StringDecoder.decode(""), false,
                        new ResultPage(cameraLauncher.getSessionId(), StringDecoder.decode(""), ResultType.TYPE_ANIMAL)
                );
                cameraConfig = config;
            } else if (Intrinsics.areEqual(items[itemIndex], StringDecoder.decode(""))) {
                CameraConfigFactory.Companion.create(ResultType.TYPE_RED_WINE);
                CameraConfig config = new CameraConfig(StringDecoder.decode(""), false,
                        new ResultPage(cameraLauncher.getSessionId(), StringDecoder.decode(""), ResultType.TYPE_RED_WINE)
                );
                cameraConfig = config;
            } else if (Intrinsics.areEqual(items[itemIndex], StringDecoder.decode(""))) {
                CameraConfigFactory.Companion.create(ResultType.TYPE_LOGO);
                CameraConfig config = new CameraConfig(StringDecoder.decode(""), false,
                        new ResultPage(cameraLauncher.getSessionId(), StringDecoder.decode(""), ResultType.TYPE_LOGO)
                );
                cameraConfig = config;
            }
            // The popup closes after every selection, whether or not a label matched.
            picker.dismiss();
        });
        ((LinearLayout) findViewById(R.id.pickerLayout)).setOnClickListener(v -> {
            picker.show(v);
        });
        // Runs after the listeners are set. The config it reads from the Intent stays in effect
        // until the user picks a type.
        loadIntentData();
    }

    /**
     * 从Intent中加载图片Uri、相机配置和分类名称，并设置裁剪图片的Uri。
     */
    public final void loadIntentData() {
        // 从Intent中获取图片的Uri
        imageUri = getIntent().getParcelableExtra(KEY_IMAGE_URI);
        // 从Intent中获取相机配置对象
        Serializable serializableConfig = getIntent().getSerializableExtra(StringDecoder.decode(""));
        // 将相机配置对象强转为CameraConfig类型
        cameraConfig = (serializableConfig instanceof CameraConfig) ? (CameraConfig) serializableConfig : null;
        // 从Intent中获取分类名称，若为空则使用默认值
        String category = getIntent().getStringExtra(StringDecoder.decode("")); if (category == null) category = StringDecoder.decode("");
        // The category falls back to a default string when the Intent carries none. It is passed
        // on to the result page and to the event log.
        this.category = category;
        // 根据结果页面类型生成标签
        String label = null;
        // The label is derived from the result page type through ResultLabels. It stays null if
        // the config, its page or its type is missing.
        CameraConfig config = cameraConfig;
        if (config != null) {
            ResultPage resultPage = config.getResultPage();
            if (resultPage != null) {
                ResultType type = resultPage.getType();
                if (type != null) {
                    label = ResultLabels.getLabel(type);
                }
            }
        }
        // Logs the screen event with the category, the derived label and the current timestamp.
        // The many null arguments leave those event fields unset.
        EventLogger2.logEvent(
                StringDecoder.decode(""),
                this.category,
                null,
                label,
                null, null, null,
                null, null,
                null, null, null,
                null, null, null, null, null, System.currentTimeMillis(),
                131060,
                null
        );
        // 设置裁剪图片的Uri
        ((CropImageView) findCachedViewById(R.id.cropView)).setImageUriAsync(imageUri);
    }

    /**
     * 判断点击操作是否为快速点击，若为快速点击则返回true，否则返回false。
     * @return 是否为快速点击
     */
    public final boolean isFastClick() {
        // 获取当前时间戳
        long currentTime = System.currentTimeMillis() ;
        // 判断当前时间与上次点击时间的差值是否超过阈值，若超过则不是快速点击
        if (currentTime - lastClickTime > 1000) {
            // The first call always passes, because lastClickTime starts at -1. For example, at
            // time 5000 the difference is 5001, which is over 1000, so the call returns false and
            // stores 5000.
            lastClickTime = currentTime ;
            return false ;
        }
        // 更新上次点击时间
        lastClickTime = currentTime ;
        // Fast taps also update lastClickTime, so steady tapping keeps extending the window. Taps
        // at 5000, 5600 and 6400 all count as fast after the first, since each gap is 1000 or less
        // measured from the previous tap.
        return true ;
    }

}
