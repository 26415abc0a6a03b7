/*
 * Wraps Android's CountDownTimer so that each tick and the finish event go to optional Kotlin
 * function callbacks, with ticks passed as the seconds within the current minute.
 */
package app.timer;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 一个倒计时工具类，实现倒计时功能，并提供倒计时过程和结束时的回调（暴露接口）
 */
public final class CountdownHelper extends CountDownTimer {

    public final Function1<Long, Unit> tickListener;

    public final Function0<Unit> finishListener;

    public CountdownHelper(long millisInFuture, long countDownInterval, Function1<? super Long, Unit> tickListener, Function0<Unit> finishListener) {
        super(millisInFuture, countDownInterval);
        // The cast narrows the wildcard type for storage. Either listener may be null, and a null
        // listener is skipped.
        this.tickListener = (Function1<Long, Unit>) tickListener;
        this.finishListener = finishListener;
    }

    @Override public void onFinish() {
        if (finishListener != null) {
            finishListener.invoke();
        }
    }

    @Override public void onTick(long millisUntilFinished) {
        // 剩余时间中不足一分钟的秒数部分
        long countdown = millisUntilFinished % 60000 / 1000;
        if (tickListener != null) {
            tickListener.invoke(countdown);
        }
    }
}
