package app.core.feature.scan.callback;

import com.weldeza.stepcount.home.data.AiResult;

import java.util.ArrayList;

/** 识别过程回调：开始、结果（失败时为 null），都在主线程 */
public interface ScanCallback {
    void onStart();

    void onResult(ArrayList<AiResult> result);
}
