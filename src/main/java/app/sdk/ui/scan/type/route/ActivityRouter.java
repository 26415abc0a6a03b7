package app.sdk.ui.scan.type.route;

import com.weldeza.bridge.home.ResultType;

/** 计数类识别（方木、钢筋、圆木、钢管、药丸颗粒）走 ImageSaver 的框选识别，其余类型走识别接口 */
public final class ActivityRouter {

    public static boolean isSupported(ResultType type) {
        return settingFor(type) > 0;
    }

    /** 计数类型对应的识别模板编号，非计数类型为 0 */
    public static int settingFor(ResultType type) {
        if (type == null) return 0;
        switch (type) {
            case TYEP_FANGMU: return 1;
            case TYEP_GANGJIN: return 2;
            case TYEP_YUANMU: return 3;
            case TYPE_GANGGUAN: return 4;
            case TYEP_YAOWAN_KELI: return 5;
            default: return 0;
        }
    }
}
