package server;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

/**
 * /config: the config server of app.download's sync. A POST carries the sync request (message type 7) framed as
 * type byte, length, CRC32, FlatBuffers body; the answer is framed the same way, its payload a short 0 and the
 * response root: status 0, the next interval in minutes, every file held (name, id = MD5, MD5, URL under
 * /config/files/, publish time) and each table held whose version differs from the one the request lists
 * (name, version, time to live, publish time, key/value entries). GET /config/files/{name} is a file's bytes.
 * What it holds is set with putTable and putFile.
 */
public final class ConfigEndpoint extends Endpoint {
    private static final Map<String, HeldTable> TABLES = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    public static volatile short intervalMinutes = 10;

    private static final class HeldTable {
        final int version;
        final short ttlMinutes;
        final long publishTime;
        final Map<String, String> entries;

        HeldTable(int version, short ttlMinutes, Map<String, String> entries) {
            this.version = version;
            this.ttlMinutes = ttlMinutes;
            this.publishTime = System.currentTimeMillis();
            this.entries = new LinkedHashMap<>(entries);
        }
    }

    public static void putTable(String name, int version, int ttlMinutes, Map<String, String> entries) {
        TABLES.put(name, new HeldTable(version, (short) ttlMinutes, entries));
    }

    public static void putFile(String name, byte[] bytes) {
        FILES.put(name, bytes.clone());
    }

    public static void clear() {
        TABLES.clear();
        FILES.clear();
    }

    @Override
    String path() {
        return "/config";
    }

    @Override
    void serve(HttpExchange exchange) throws IOException {
        String rest = rest(exchange);
        if (rest.startsWith("files/")) {
            byte[] file = FILES.get(rest.substring("files/".length()));
            send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            return;
        }
        byte[] body = readBody(exchange);
        ByteBuffer frame = ByteBuffer.wrap(body);
        if (!"POST".equals(exchange.getRequestMethod()) || body.length < 9 || body[0] != 7
                || frame.getInt(1) != body.length - 9 || frame.getInt(5) != crc(body, 9, body.length - 9)) {
            send(exchange, 400, "text/plain", "not a sync request".getBytes("UTF-8"));
            return;
        }
        Map<String, Integer> known = knownVersions(ByteBuffer.wrap(body, 9, body.length - 9).slice());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + path() + "/files/";
        byte[] root = answer(known, base);
        ByteBuffer payload = ByteBuffer.allocate(2 + root.length).putShort((short) 0).put(root);
        byte[] data = payload.array();
        byte[] framed = ByteBuffer.allocate(9 + data.length).put((byte) 7).putInt(data.length)
                .putInt(crc(data, 0, data.length)).put(data).array();
        send(exchange, 200, "application/octet-stream", framed);
    }

    /** The request's tables (slot 13): name (slot 0) and version (slot 2) of each. */
    private static Map<String, Integer> knownVersions(ByteBuffer request) {
        request.order(ByteOrder.LITTLE_ENDIAN);
        Map<String, Integer> known = new HashMap<>();
        Reader root = new Reader().at(request.getInt(0), request);
        int tables = root.vector(13);
        for (int i = 0, n = root.length(13); tables != 0 && i < n; i++) {
            Reader table = new Reader().at(root.indirect(tables + i * 4), request);
            known.put(table.string(0), table.integer(2));
        }
        return known;
    }

    private static byte[] answer(Map<String, Integer> known, String base) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        List<Integer> files = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : FILES.entrySet()) {
            String md5 = md5(file.getValue());
            int name = b.createString(file.getKey());
            int id = b.createString(md5);
            int digest = b.createString(md5);
            int url = b.createString(base + file.getKey());
            b.startTable(6);
            b.addLong(5, System.currentTimeMillis(), 0L);
            b.addOffset(0, name, 0);
            b.addOffset(1, id, 0);
            b.addOffset(2, digest, 0);
            b.addOffset(3, url, 0);
            files.add(b.endTable());
        }
        List<Integer> tables = new ArrayList<>();
        for (Map.Entry<String, HeldTable> held : TABLES.entrySet()) {
            HeldTable table = held.getValue();
            Integer clientVersion = known.get(held.getKey());
            if (clientVersion != null && clientVersion == table.version) {
                continue;
            }
            List<Integer> entries = new ArrayList<>();
            for (Map.Entry<String, String> entry : table.entries.entrySet()) {
                int key = b.createString(entry.getKey());
                int value = b.createString(entry.getValue());
                b.startTable(3);
                b.addOffset(0, key, 0);
                b.addOffset(1, value, 0);
                entries.add(b.endTable());
            }
            int items = vector(b, entries);
            int name = b.createString(held.getKey());
            b.startTable(6);
            b.addLong(5, table.publishTime, 0L);
            b.addOffset(0, name, 0);
            b.addInt(2, table.version, 0);
            b.addOffset(4, items, 0);
            b.addShort(3, table.ttlMinutes, 0);
            tables.add(b.endTable());
        }
        int fileVector = vector(b, files);
        int tableVector = vector(b, tables);
        b.startTable(7);
        b.addLong(5, System.currentTimeMillis(), 0L);
        b.addOffset(3, fileVector, 0);
        b.addOffset(6, tableVector, 0);
        b.addShort(2, intervalMinutes, 0);
        b.finish(b.endTable());
        return b.sizedByteArray();
    }

    private static int vector(FlatBufferBuilder b, List<Integer> offsets) {
        b.startVector(4, offsets.size(), 4);
        for (int i = offsets.size() - 1; i >= 0; i--) {
            b.addOffset(offsets.get(i));
        }
        return b.endVector();
    }

    private static int crc(byte[] bytes, int offset, int length) {
        CRC32 crc = new CRC32();
        crc.update(bytes, offset, length);
        return (int) crc.getValue();
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads fields of a request table by slot number. */
    private static final class Reader extends Table {
        Reader at(int position, ByteBuffer buffer) {
            __reset(position, buffer);
            return this;
        }

        int vector(int slot) {
            int o = __offset(4 + 2 * slot);
            return o != 0 ? __vector(o) : 0;
        }

        int length(int slot) {
            int o = __offset(4 + 2 * slot);
            return o != 0 ? __vector_len(o) : 0;
        }

        int indirect(int position) {
            return __indirect(position);
        }

        String string(int slot) {
            int o = __offset(4 + 2 * slot);
            return o != 0 ? __string(o + bb_pos) : null;
        }

        int integer(int slot) {
            int o = __offset(4 + 2 * slot);
            return o != 0 ? bb.getInt(o + bb_pos) : 0;
        }
    }
}
