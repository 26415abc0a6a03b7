package app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldeza.stepcount.mine.mine.MineVipViewModel;
import com.weldeza.stepcount.mine.mine.RecheckHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;
import server.VipEndpoint;

/**
 * The goods list: the replacement server holds a group of goods, but the VIP host is a hidden config key and the
 * paths are hidden, so VipRepo's call never leaves the phone and the view model ends its loading with no list.
 */
@RunWith(RobolectricTestRunner.class)
public class VipGoodsTest {

    @Test
    public void goodsListEndsLoadingWithoutTheServersGoods() throws Exception {
        VipTestSupport.start();
        ReplacementServer server = ReplacementServer.start();
        try {
            JsonObject goods = new JsonObject();
            goods.addProperty("goodsId", "month");
            goods.addProperty("goodsName", "One month");
            JsonArray list = new JsonArray();
            list.add(goods);
            JsonObject group = new JsonObject();
            group.addProperty("uid", "");
            group.add("goods", list);
            VipEndpoint.putGroup(group);

            MineVipViewModel model = new MineVipViewModel();
            model.loadGoodsList();
            VipTestSupport.await(() -> model.getLoadingLive().getValue() != null);

            assertEquals(Boolean.TRUE, model.getLoadingLive().getValue());
            assertNull(model.getGoodsLive().getValue());
            assertTrue(VipEndpoint.requests().isEmpty());
        } finally {
            server.stop();
            VipEndpoint.clear();
        }
    }

    /** A goods retry message reloads the list at once, not only after five messages. */
    @Test
    public void goodsRetryReloadsTheList() throws Exception {
        VipTestSupport.start();
        MineVipViewModel model = new MineVipViewModel();
        Message retry = Message.obtain();
        retry.arg1 = 2000;
        new RecheckHandler(model, Looper.getMainLooper()).handleMessage(retry);
        VipTestSupport.await(() -> model.getLoadingLive().getValue() != null);

        assertEquals(Boolean.TRUE, model.getLoadingLive().getValue());
    }
}
