package app.util.log.diagnostics.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.log.diagnostics.collector.LogCollector;

/** Log files are written, the newest finished day is handed to the collector, which uploads it, and the rest go. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void writeLog(File dir, String name, String line) {
        LogWriter.init(dir.getPath(), name, "H");
        LogWriter.write(line);
    }

    @Test
    public void theNewestFinishedLogReachesTheServer() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            File dir = tmp.newFolder("logs");
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";
            writeLog(dir, "20240101.log", "old");
            writeLog(dir, "20240102.log", "newer");
            writeLog(dir, today, "today");
            LogCollector uploader = info -> post("http://127.0.0.1:" + server.getAddress().getPort() + "/log", info);

            new ActivityRouter(dir.getPath(), uploader).start();

            String path = new JSONObject(received.poll(10, TimeUnit.SECONDS)).getString("error");
            assertEquals(new File(dir, "20240102.log").getPath(), path);
            for (int i = 0; i < 50 && new File(dir, "20240102.log").exists(); i++) Thread.sleep(100);
            assertFalse(new File(dir, "20240101.log").exists());
            assertFalse(new File(dir, "20240102.log").exists());
            assertEquals("H, today\n", new String(Files.readAllBytes(new File(dir, today).toPath())));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aRefusedUploadKeepsItsFile() throws Exception {
        File dir = tmp.newFolder("logs");
        writeLog(dir, "20240101.log", "old");
        writeLog(dir, "20240102.log", "newer");
        ActivityRouter.collect(new ActivityRouter(dir.getPath(), info -> false));
        assertFalse(new File(dir, "20240101.log").exists());
        assertTrue(new File(dir, "20240102.log").exists());
    }

    private static boolean post(String url, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return c.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }
}
