package app.camera.config;

import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultPage;
import com.weldeza.bridge.home.ResultType;

import kotlin.jvm.internal.Intrinsics;

import app.init.registry.ServiceRegistry;
import app.tracker.support.util.StringDecoder;

public final class CameraConfigFactory {
    public static final CameraConfigFactory Companion = new CameraConfigFactory();

    public static CameraConfig create(ResultType type) {
        Intrinsics.checkNotNullParameter(type,  StringDecoder.decode(""));
        CameraLauncher launcher = ServiceRegistry.INSTANCE.getService(CameraLauncher.class);

        switch (type) {
            case TYPE_COMMON:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getResultClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_COMMON)
                );

            case TYPE_MULTIPLE_BODY:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getResultClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_MULTIPLE_BODY)
                );

            case TYPE_CAR:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getResultClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_CAR)
                );

            case TYPE_LOGO:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getResultClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_LOGO)
                );

            case TYPE_QR_CODE:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        true,
                        new ResultPage(launcher.getQrClass(),
                               "",
                                ResultType.TYPE_QR_CODE)
                );

            case TYPE_FRUIT:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getResultClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_FRUIT)
                );

            case TYPE_VEGETABLES:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getResultClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_VEGETABLES)
                );

            case TYPE_RED_WINE:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getResultClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_RED_WINE)
                );

            case TYPE_FOOD:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getResultClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_FOOD)
                );

            case TYPE_ANIMAL:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getResultClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_ANIMAL)
                );

            case TYPE_PLANT:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getResultClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_PLANT)
                );

            case TYPE_WORD_NET_PHOTO:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getWordClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_WORD_NET_PHOTO)
                );

            case TYPE_WORD_WRITE_PHOTO:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getWordClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_WORD_WRITE_PHOTO)
                );

            case TYPE_WORD_COMMON:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getWordClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_WORD_COMMON)
                );

            case TYPE_COMMON_SIGN:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getDialogClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_COMMON_SIGN)
                );

            default:
                // 处理其余类型
            if (type.isAi()) {
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getAiClass(),
                        "",
                                type)
                );
            } else {
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(launcher.getResultClass(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_COMMON)
                );
            }
        }
    }

    public static final CameraConfigFactory INSTANCE = new CameraConfigFactory();
}
