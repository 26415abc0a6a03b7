package app.download;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntHasher extends Table
{
	/** Writes three values into field slots 2, 1 and 0 and returns the builder's end offset. */
	public static int hash(
		final FlatBufferBuilder writer,
		final int first,
		final int second,
		final int third)
	{
		// 3 matches the slots written below, 0 to 2.
		writer.startTable(3);
		writer.addInt(2, third, 0);
		writer.addOffset(1, second, 0);
		writer.addOffset(0, first, 0);
		return writer.endTable();
	}
	
	/** Writes the values as a list, last element first, and returns the list's end offset. */
	public static int hashArray(
		final FlatBufferBuilder writer,
		final int[] values)
	{
		// An empty array still produces a list, with zero elements.
		writer.startVector(4, values.length, 4);
		
		for (int i = values.length - 1; i >= 0; i--)
		{
			writer.addInt(values[i]);
		}
		
		return writer.endVector();
	}
}
