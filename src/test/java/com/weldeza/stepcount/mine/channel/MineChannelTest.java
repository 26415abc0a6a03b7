package com.weldeza.stepcount.mine.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import androidx.recyclerview.widget.RecyclerView;

import com.jpandroid.scanaccts.R;
import com.weldeza.stepcount.mine.room.MyRoomDataBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppSdk;
import app.goods.adapter.CategoryAdapter;
import app.goods.adapter.ChildAdapter;
import kotlin.Unit;
import sdk.account.auth.core.store.LoginStore;
import app.mine.ui.dialog.ViewIds;
import app.obmevex.MineRecordActivity;

@RunWith(RobolectricTestRunner.class)
public class MineChannelTest {
    /** A history record added through the module service goes to the Room database, whose generated part creates its
     *  table with hidden SQL: opening it fails there, so nothing is stored and the record page lists nothing. */
    @Test
    public void historyStopsAtTheHiddenSql() throws InterruptedException {
        Application context = RuntimeEnvironment.getApplication();
        AppSdk.init(context, 1, "test", false, context.getPackageName(), R.string.app_name, 0);
        app.kv.store.KvStore.Companion.init(context);
        new app.tracker.support.consent.state.AgreementProvider().init(context);
        MineChannel channel = new MineChannel();
        channel.init(context);

        // The insert runs in the background; its failure would go to the app's crash handler, which ends the process.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            channel.addHistory(context, "a scanned text");
            for (int i = 0; i < 100 && crashes.isEmpty(); i++) Thread.sleep(50);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler);
        }
        assertTrue(crashes.get(0) instanceof SQLiteException);

        assertThrows(SQLiteException.class, () -> MyRoomDataBase.getInstance(context).entryDao().getAll());
        assertTrue(channel.getHistoryGroups(context).isEmpty());
        MineRecordActivity page = Robolectric.buildActivity(MineRecordActivity.class).setup().get();
        assertNull(((RecyclerView) page.findViewById(ViewIds.recyclerView)).getAdapter());
    }

    /** On the record page, each group lists only the records under its own title. */
    @Test
    public void eachRecordGroupListsOnlyItsOwnRecords() {
        HashMap<String, List<String>> grouped = new HashMap<>();
        grouped.put("Monday", Collections.singletonList("first"));
        grouped.put("Tuesday", Arrays.asList("second", "third"));
        CategoryAdapter groups = new CategoryAdapter(grouped);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(list.getContext()));
        list.setAdapter(groups);
        groups.setList(Arrays.asList("Monday", "Tuesday"));

        com.chad.library.adapter.base.viewholder.BaseViewHolder tuesday = groups.createViewHolder(list, groups.getItemViewType(1));
        groups.bindViewHolder(tuesday, 1);
        RecyclerView records = tuesday.itemView.findViewById(ViewIds.rvChildren);
        assertEquals(Arrays.asList("second", "third"), ((ChildAdapter) records.getAdapter()).getData());
    }

    /** A signed-in user's account info, asked for with a refresh or with none cached, still gets an answer. */
    @Test
    public void accountInfoAnswersWhenNoneIsCached() {
        Application context = RuntimeEnvironment.getApplication();
        LoginStore.getInstance(context).save("member-1", "account-1");
        List<Object> answers = new CopyOnWriteArrayList<>();
        new MineChannel().getAccountInfo(true, info -> {
            answers.add(String.valueOf(info));
            return Unit.INSTANCE;
        });
        assertEquals(Collections.singletonList("null"), answers);
    }
}
