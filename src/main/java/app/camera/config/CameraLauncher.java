package app.camera.config;

import android.content.Context;

import com.weldeza.bridge.home.CameraConfig;

import app.init.registry.Initializable;
import app.tracker.support.util.StringDecoder;

public interface CameraLauncher extends Initializable {
  void launch(Context context, CameraConfig config, String anotherInit);
  // The two-argument form Kotlin callers use: the third argument takes its default.
  default void launch(Context context, CameraConfig config) { launch(context, config, StringDecoder.decode("")); }

  boolean isEnabled();

  Class<?> getDialogClass();

  Class<?> getPreviewClass();

  Class<?> getCropClass();

  Class<?> getRequestClass();

  Class<?> getResultClass();

  void release();

  // 相机开屏启用时，开屏页之后打开的页面
  Class<?> getActivityClass();

  // 识别结果页（CropActivity 以此作为结果页面类）
  default Class<?> getSessionId() { return getResultClass(); }

  default Class<?> getQrClass() { return getRequestClass(); }

  default Class<?> getWordClass() { return getResultClass(); }

  default Class<?> getAiClass() { return getResultClass(); }

  Companion Companion = new Companion();

  final class Companion {
    // 应用启动时调用；相机页面在打开时才准备所需的一切，这里无需预先准备
    public void init(android.app.Application application) {
    }
  }

  final class CameraLauncherDefaults {
    // mask 的第 4 位表示第三个参数取默认值
    public static void launch(CameraLauncher launcher, Context context, CameraConfig config, String another,
        int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
      } else {
        launcher.launch(context, config, (mask & 4) != 0 ? StringDecoder.decode("") : another);
      }
    }
  }
}
