package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashSet;

import app.cache.config.sync.ThrottledTask;
import cloud.JobCallback;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncRulesTest {

    private static Response answer(byte[] body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/config").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(body, null)).build();
    }

    /** An answer whose CRC32 does not match its payload is refused (-3); a server status other than 0 gives -1. */
    @Test
    public void answerIsCheckedAgainstItsCrc() {
        FlatBufferBuilder b = new FlatBufferBuilder();
        b.startTable(7);
        b.addShort(1, (short) 5, 0);
        b.finish(b.endTable());
        byte[] root = b.sizedByteArray();
        byte[] payload = ByteBuffer.allocate(2 + root.length).putShort((short) 0).put(root).array();
        byte[] frame = BaseReporter.frame((byte) 7, payload);
        Application app = RuntimeEnvironment.getApplication();
        EventReporter parser = new EventReporter(app, new ThrottledTask.CallbackHolder(JobCallback.MSG_TIMER));

        assertEquals(Integer.valueOf(-1), parser.parse(answer(frame)).data);
        frame[frame.length - 1] ^= 1;
        assertEquals(-3, parser.parse(answer(frame)).status);
    }

    /** A version 2 store has no exp table: opening it at version 3 adds the table, and experiments are kept. */
    @Test
    public void upgradeFromVersionTwoAddsTheExperimentTable() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigSyncTest.reset(app);
        File path = app.getDatabasePath("cdb");
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.setVersion(2);
        old.close();

        AssetNames.initTables();
        BarcodeData record = new BarcodeData("f1", "l1", "v1", new HashSet<>(Collections.singleton("k")), 1L, false);
        assertTrue(AssetNames.insertRecords(Collections.singletonList(record)));
        assertEquals(Collections.singleton(record), AssetNames.getRecordSet());
    }
}
