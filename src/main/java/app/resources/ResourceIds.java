/*
 * Twenty named int identifiers, each a compile-time constant that javac copies into every class
 * reading it, so a changed value reaches callers only once they are recompiled.
 */
package app.resources;

public final class ResourceIds {
	/**
	 * All twenty values are distinct and lie between 2131820598 and 2131820813, so each name
	 * selects its own identifier.
	 */
	public static final int id1 = 2131820603;
	public static final int id2 = 2131820785;
	public static final int id3 = 2131820655;
	public static final int id4 = 2131820666;
	public static final int id5 = 2131820598;
	public static final int id6 = 2131820605;
	public static final int id7 = 2131820780;
	public static final int id8 = 2131820774;
	public static final int id9 = 2131820607;
	public static final int id10 = 2131820768;
	public static final int id11 = 2131820802;
	public static final int id12 = 2131820771;
	public static final int id13 = 2131820769;
	public static final int id14 = 2131820604;
	public static final int id15 = 2131820801;
	public static final int id16 = 2131820770;
	public static final int id17 = 2131820799;
	public static final int id18 = 2131820654;
	public static final int id19 = 2131820813;
	public static final int id20 = 2131820800;
}
