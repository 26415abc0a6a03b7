package app.tables2;

import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;

import java.nio.ByteBuffer;

/** A table built by TableBuilder.createRoot, finished by flatbuffers-java and read back by Root. */
public class RootTest {

    @Test
    public void nameWrittenByCreateRootReadsBack() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int name = builder.createString("root");
        builder.finish(TableBuilder.createRoot(builder, name, 0, 0L, (short) 0, 0, 0, 0, 0, 0, 0L, 0L, 0, 0, 0, 0,
                (byte) 0, 0, 0, 0L, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

        assertEquals("root", Root.getRootAsRoot(ByteBuffer.wrap(builder.sizedByteArray())).name());
    }
}
