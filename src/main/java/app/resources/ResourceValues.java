/*
 * Six distinct named int constants; as compile-time constants they are inlined into each reading
 * class, so a new value needs that class recompiled.
 */
package app.resources;

public final class ResourceValues {
	public static final int value1 = 2131099875;
	public static final int value2 = 2131099788;
	public static final int value3 = 2131099929;
	public static final int value4 = 2131099930;
	public static final int value5 = 2131099906;
	public static final int value6 = 2131099933;
}
