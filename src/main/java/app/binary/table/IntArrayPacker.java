package app.binary.table;

import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u91cu930u947u938u93eu93eu935;
import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u915u93eu926u915u947u940u928u930;

public final class IntArrayPacker extends u915u93eu926u915u947u940u928u930
{
	// Elements are written last to first, as the builder fills its buffer backwards.
	public static int writeSlot1(u91cu930u947u938u93eu93eu935 builder, int[] value)
	{
		// A null array throws here before the builder is touched; an empty one still gets both
		// builder calls around the loop, with a count of zero.
		final int len = value.length;
		// The len passed here is the element count, and the loop below adds exactly that many
		// values.
		builder.लास्ल(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.कादकेीनर(value[i]);
		}
		return builder.लास्ल();
	}

	public static void addSlot1(u91cu930u947u938u93eu93eu935 builder, int val)
	{
		// Each addSlot passes its own slot number, 0 to 9, as the first argument, matching the
		// number in its name.
		builder.कादकेीनर(1, val, 0);
	}

	/**
	 * Same body as writeSlot1; the slot number in the name does not change what is written.
	 */
	public static int writeSlot6(u91cu930u947u938u93eu93eu935 builder, int[] value)
	{
		final int len = value.length;
		builder.लास्ल(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.कादकेीनर(value[i]);
		}
		return builder.लास्ल();
	}

	public static void addSlot6(u91cu930u947u938u93eu93eu935 builder, int val)
	{
		builder.कादकेीनर(6, val, 0);
	}

	public static int writeSlot7(u91cu930u947u938u93eu93eu935 builder, int[] value)
	{
		final int len = value.length;
		builder.लास्ल(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.कादकेीनर(value[i]);
		}
		return builder.लास्ल();
	}

	public static void addSlot7(u91cu930u947u938u93eu93eu935 builder, int val)
	{
		builder.कादकेीनर(7, val, 0);
	}

	public static int endTable(u91cu930u947u938u93eu93eu935 builder)
	{
		return builder.कादकेीनर();
	}

	// Starts a table of ten slots and fills them from the last slot to the first.
	public static int createTable(u91cu930u947u938u93eu93eu935 builder,
			int value0, int value1, int value2, int value3, int value4,
			int value5, int value6, int value7, int value8, int value9)
	{
		// 10 is one more than the highest slot index, 9, added below.
		builder.क्ीकस(10);
		// Each call names its slot, so which slot a value lands in does not depend on this order.
		addSlot9(builder, value9);
		addSlot8(builder, value8);
		addSlot7(builder, value7);
		addSlot6(builder, value6);
		addSlot5(builder, value5);
		addSlot4(builder, value4);
		addSlot3(builder, value3);
		addSlot2(builder, value2);
		addSlot1(builder, value1);
		addSlot0(builder, value0);
		return endTable(builder);
	}

	public static int writeSlot0(u91cu930u947u938u93eu93eu935 builder, int[] value)
	{
		final int len = value.length;
		builder.लास्ल(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.कादकेीनर(value[i]);
		}
		return builder.लास्ल();
	}

	public static void addSlot0(u91cu930u947u938u93eu93eu935 builder, int val)
	{
		builder.कादकेीनर(0, val, 0);
	}

	public static int writeSlot3(u91cu930u947u938u93eu93eu935 builder, int[] value)
	{
		final int len = value.length;
		builder.लास्ल(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.कादकेीनर(value[i]);
		}
		return builder.लास्ल();
	}

	public static void addSlot3(u91cu930u947u938u93eu93eu935 builder, int val)
	{
		builder.कादकेीनर(3, val, 0);
	}

	public static int writeSlot4(u91cu930u947u938u93eu93eu935 builder, int[] value)
	{
		final int len = value.length;
		builder.लास्ल(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.कादकेीनर(value[i]);
		}
		return builder.लास्ल();
	}

	public static void addSlot4(u91cu930u947u938u93eu93eu935 builder, int val)
	{
		builder.कादकेीनर(4, val, 0);
	}

	public static void addSlot8(u91cu930u947u938u93eu93eu935 builder, int val)
	{
		builder.कादकेीनर(8, val, 0);
	}

	public static void addSlot9(u91cu930u947u938u93eu93eu935 builder, int val)
	{
		builder.कादकेीनर(9, val, 0);
	}

	public static int writeSlot2(u91cu930u947u938u93eu93eu935 builder, int[] value)
	{
		final int len = value.length;
		builder.लास्ल(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.कादकेीनर(value[i]);
		}
		return builder.लास्ल();
	}

	public static void addSlot2(u91cu930u947u938u93eu93eu935 builder, int val)
	{
		builder.कादकेीनर(2, val, 0);
	}

	public static int writeSlot5(u91cu930u947u938u93eu93eu935 builder, int[] value)
	{
		final int len = value.length;
		builder.लास्ल(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.कादकेीनर(value[i]);
		}
		return builder.लास्ल();
	}

	public static void addSlot5(u91cu930u947u938u93eu93eu935 builder, int val)
	{
		builder.कादकेीनर(5, val, 0);
	}
}
