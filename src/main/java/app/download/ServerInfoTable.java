package app.download;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

/** One entry of a FlatRecord's item vector: a table placed at its position in the buffer. */
public final class ServerInfoTable extends Table {
    public final ServerInfoTable init(int i, ByteBuffer bb) {
        __reset(i, bb);
        return this;
    }
}
