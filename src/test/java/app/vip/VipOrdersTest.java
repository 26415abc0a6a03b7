package app.vip;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.lifecycle.ViewModelProvider;

import com.weldeza.stepcount.mine.mine.MineVipViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import app.mine.ui.dialog.ViewIds;
import app.obmevex.MineVipActivity;

/**
 * The order list: opening it refreshes (page 1) and a drag at the list's end asks for the next page. The calls stop at
 * the hidden VIP host, so each ends in the view model's error path and the list stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class VipOrdersTest {

    @Test
    public void orderListRefreshesThenPagesOnDragAtTheEnd() throws Exception {
        new app.tracker.support.consent.state.AgreementProvider().init(VipTestSupport.start());
        MineVipActivity activity = Robolectric.buildActivity(MineVipActivity.class).setup().get();
        AtomicInteger orderCalls = new AtomicInteger();
        new ViewModelProvider(activity).get(MineVipViewModel.class).getPayErrorLive()
                .observeForever(failed -> orderCalls.incrementAndGet());
        VipTestSupport.await(() -> orderCalls.get() == 1);

        SmartRefreshLayout refresh = activity.findViewById(ViewIds.refreshLayout);
        refresh.finishRefresh();
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        VipTestSupport.await(() -> orderCalls.get() == 2);

        assertEquals(2, orderCalls.get());
    }
}
