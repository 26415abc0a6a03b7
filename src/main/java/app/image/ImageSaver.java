/*
 * Writes a captured bitmap as a JPEG into the app's files directory, uploads it with app, account
 * and template data, and turns the returned coordinate arrays into AiResult boxes. The work runs
 * on a one-thread executor, so calls to save run one after another. Each ScanCallback method is
 * posted to the main looper through the shared handler. The upload reply arrives on a network
 * thread, where the result list is built before being handed across.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.didiglobal.booster.instrument.ShadowExecutors;
import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.stepcount.home.data.AiResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.tracker.support.util.StringDecoder;
import app.core.feature.scan.callback.ScanCallback;
import app.upload.HttpUploader;
import app.account.api.AccountApi;
import app.camera.config.CameraState;
import app.init.registry.ServiceRegistry;
import app.data.cache.util.FileHasher;
import app.core.AppSdk;

/**
 * 保存图片并上传，结果回调到主线程
 */
public class ImageSaver {

    /**
     * A fixed pool of one thread, so submitted saves never overlap and run in the order save was
     * called.
     */
    public ExecutorService executor = ShadowExecutors.newOptimizedFixedThreadPool(
            1,
            StringDecoder.decode("")
    );

    /**
     * Bound to the main looper; each ScanCallback call below is posted here, whatever thread the
     * work is on.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 主线程消息队列
     */
    public static Handler getHandler(ImageSaver ImageSaver) {
        return ImageSaver.handler;
    }

    /**
     * 存储文件
     * bitmap ： 需要存储的图片
     * path ： 保存的路径地址
     */
    public static File saveBitmap(Bitmap bitmap, String path) {

        File file = null;
        try {
            file = new File(path);
            // Creates missing parent directories and an empty file first; an existing file is
            // opened and overwritten by the stream below.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; compress writes the encoded bytes straight
            // into the file stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            // An IO failure is only logged; the File object is still returned and passed on, even
            // if the file on disk is empty or partial.
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }

        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + file.getAbsolutePath());

        return file;
    }

    /**
     * Posts onStart, writes the bitmap, uploads it under templateId, then posts onResult with null
     * on failure or with the list of boxes; everything after submit runs off the calling thread.
     */
    public void save(final Bitmap bitmap, final int templateId, final ScanCallback callback) {

        executor.submit(new Runnable() {

            @Override
            public void run() {
                // 在主线程通知开始
                getHandler(ImageSaver.this).post(new Runnable() {

                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }
                });

                // 没有拍摄路径时不处理
                String path = CameraState.INSTANCE.getImagePath();
                // Without a camera image path the task stops here, so the callback gets onStart
                // but never onResult; the path is only checked and is not where the file is
                // written.
                if (path == null) {
                    return;
                }

                // A fixed file name under the app's private files directory, so each save
                // overwrites the previous image.
                String dir = AppSdk.getContext().getFilesDir().getAbsolutePath() + File.separator + StringDecoder.decode("DVYvSApQI1YQXiUWE0Ml");
                // 保存文件
                File uploadFile = saveBitmap(bitmap, dir);

                // Filled on the network callback thread and read only inside the later post, so
                // the main thread sees the finished list.
                final ArrayList<AiResult> list = new ArrayList<>();

                // The file hash is sent as the from field and also prefixes the uploaded file
                // name; templateId is sent as the reason field.
                HttpUploader.INSTANCE.upload(
                        uploadFile,
                        PasteManager.INSTANCE.getApplicationId(),
                        PasteManager.INSTANCE.getVersionCode(),
                        FileHasher.hash(uploadFile),
                        templateId,
                        ServiceRegistry.INSTANCE.get(AccountApi.class).getAccountInfoJson(),
                        new Function1<JSONObject, Unit>() {
                            @Override
                            public Unit invoke(JSONObject context) {

                                // Null stands for any network, HTTP or parse failure reported by
                                // HttpUploader, and also for a success reply without a data
                                // object.
                                if (context == null) {
                                    // 放到主线程中执行
                                    getHandler(ImageSaver.this).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onResult(null);
                                            }
                                        }
                                    });
                                } else {
                                    // Each entry is itself an array of four ints read as left,
                                    // top, right, bottom, e.g. [10, 20, 110, 220] gives a 100 by
                                    // 200 box; a missing array leaves the list empty rather than
                                    // null.
                                    JSONArray jArray = context.optJSONArray(StringDecoder.decode("FFI2ShBL"));
                                    // 循环遍历上传的结果
                                    for (int i = 0; jArray != null && i < jArray.length(); i++) {
                                        // 获得当前元素
                                        JSONArray obj = jArray.optJSONArray(i);
                                        // 返回四个坐标点
                                        RectF rectF = new RectF();
                                        try {
                                            rectF.set(obj.getInt(0), obj.getInt(1), obj.getInt(2), obj.getInt(3));
                                        } catch (JSONException e) {
                                            // On a short or non-numeric entry the rect keeps its
                                            // default zeros and is still added as a zero-sized
                                            // box.
                                            e.printStackTrace();
                                        }
                                        AiResult recognize = new AiResult(rectF);
                                        list.add(recognize);
                                    }

                                    // 放到主线程中执行
                                    getHandler(ImageSaver.this).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onResult(list);
                                            }
                                        }
                                    });
                                }

                                // Function1 needs a Unit return; HttpUploader ignores the value,
                                // so null is enough.
                                return null;
                            }
                        });
            }
        });
    }

    /** 识别结果页的框选识别：按模板 templateId 上传图片，结果（框）回调到主线程 */
    public void process(Bitmap bitmap, int templateId, ScanCallback callback) {
        // Only delegates to save, so threading and callbacks are identical.
        save(bitmap, templateId, callback);
    }
}
