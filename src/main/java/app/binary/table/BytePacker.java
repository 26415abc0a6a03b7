package app.binary.table;

import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u91cu930u947u938u93eu93eu935;
import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u915u93eu926u915u947u940u928u930;

public final class BytePacker extends u915u93eu926u915u947u940u928u930
{
	public static void addSlot2(u91cu930u947u938u93eu93eu935 builder, byte val)
	{
		// Byte slots use a different builder call from the int in slot 0, so each value type must
		// match its addSlot.
		builder.जरेसााव(2, val, 0);
	}

	public static int endTable(u91cu930u947u938u93eu93eu935 builder)
	{
		return builder.कादकेीनर();
	}

	// Starts a table of three slots; the byte in slot 2 is added before the one in slot 1.
	public static int createTable(u91cu930u947u938u93eu93eu935 builder, int value0, byte value1, byte value2)
	{
		builder.क्ीकस(3);
		// The int slot is added before both byte slots.
		addSlot0(builder, value0);
		addSlot2(builder, value2);
		addSlot1(builder, value1);
		return endTable(builder);
	}

	public static void addSlot1(u91cu930u947u938u93eu93eu935 builder, byte val)
	{
		builder.जरेसााव(1, val, 0);
	}

	public static void addSlot0(u91cu930u947u938u93eu93eu935 builder, int val)
	{
		builder.कादकेीनर(0, val, 0);
	}
}
