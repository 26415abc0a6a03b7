/*
 * Implements the CameraLauncher contract. init registers this object in ServiceRegistry under the
 * interface's class name so other code can look it up, the getters return fixed activity classes
 * for each screen, and launch chooses between the camera screen and the login screen. isEnabled
 * and clearCache delegate to AssetNames.INSTANCE, so that state lives there and not in this
 * object.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;

import com.weldeza.bridge.home.CameraConfig;

import app.obmevex.CameraActivity;
import app.obmevex.ImageResultActivity;
import app.obmevex.MainActivity;
import app.obmevex.RecognitionResultActivity;
import app.obmevex.SignResultActivity;
import app.obmevex.WordResultActivity;

import kotlin.jvm.internal.Intrinsics;

import app.account.api.AccountApi;
import app.analytics.observer.PermissionChecker2;
import app.camera.config.CameraLauncher;
import app.init.registry.ServiceRegistry;
import app.resources2.AssetNames;
import app.tracker.support.util.StringDecoder;

public final class CameraBridge implements CameraLauncher {

    /**
     * 初始化 CameraBridge 并注册到服务注册表
     */
    @Override
    public void init(Context context) {
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        // Keying by the interface name rather than this class means lookups must use
        // CameraLauncher.class.getName() to find this object.
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        String key = CameraLauncher.class.getName();
        Intrinsics.checkNotNullExpressionValue(key, StringDecoder.decode(""));
        registry.register(key, this);
    }

    @Override
    public boolean isEnabled() {
        return AssetNames.INSTANCE.isEnabled();
    }

    @Override
    public void clearCache() {
        AssetNames.INSTANCE.clear();
    }

    @Override
    public Class<?> getResultClass() {
        return RecognitionResultActivity.class;
    }

    @Override
    public Class<?> getImageResultClass() {
        return ImageResultActivity.class;
    }

    @Override
    public Class<?> getDialogClass() {
        return SignResultActivity.class;
    }

    @Override
    public Class<?> getWordResultClass() {
        return WordResultActivity.class;
    }

    @Override
    public Class<?> getActivityClass() {
        return CameraActivity.class;
    }

    @Override
    public Class<?> getMainClass() {
        return MainActivity.class;
    }

    /**
     * 启动相机界面；既未登录也未获授权时跳转到登录页面
     */
    @Override
    public void launch(Context context, CameraConfig config, String source) {
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkNotNull(config, StringDecoder.decode(""));
        Intrinsics.checkNotNull(source, StringDecoder.decode(""));

        // Both services are fetched from the registry on every launch, so they must already be
        // registered before launch is called.
        boolean hasPermission = ServiceRegistry.INSTANCE.get(PermissionChecker2.class).isGranted();
        boolean isLoggedIn = ServiceRegistry.INSTANCE.get(AccountApi.class).isLoggedIn();
        Class<?> loginPage = ServiceRegistry.INSTANCE.get(AccountApi.class).getLoginActivity();

        // The login screen opens only when both checks fail; a granted permission alone, or a
        // login alone, is enough to reach the camera. For example, a logged-out user with
        // permission granted goes to CameraActivity.
        if (!isLoggedIn && !hasPermission) {
            context.startActivity(new Intent(context, loginPage));
        } else {
            Intent intent = new Intent(context, CameraActivity.class);
            // The config reaches CameraActivity only as this intent extra, so CameraConfig must be
            // a type that an Intent.putExtra overload accepts.
            intent.putExtra(StringDecoder.decode(""), config);
            context.startActivity(intent);
        }
    }
}
