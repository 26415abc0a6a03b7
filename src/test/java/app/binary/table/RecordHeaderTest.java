package app.binary.table;

import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;

import java.nio.ByteBuffer;

/** A RecordHeader record built by its own builder, finished by flatbuffers-java and read back by its reader. */
public class RecordHeaderTest {

    @Test
    public void builtRecordReadsBack() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int title = builder.createString("title");
        int counts = RecordHeader.createCountsVector(builder, new int[] {3, 1, 4});
        int label = builder.createString("label");
        builder.finish(RecordHeader.createRecordHeader(builder, title, counts, 77L, label));

        RecordHeader header = RecordHeader.getRootAsRecordHeader(ByteBuffer.wrap(builder.sizedByteArray()));

        assertEquals("title", header.getTitle());
        assertEquals(3, header.getCountsLength());
        assertEquals(4, header.getCounts(2));
        assertEquals(77L, header.getId());
        assertEquals("label", header.getLabel());
    }
}
