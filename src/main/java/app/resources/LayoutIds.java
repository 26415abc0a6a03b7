/*
 * Two named int constants, inlined by javac wherever they are read.
 */
package app.resources;

public final class LayoutIds
{
    public static final int LAYOUT_1 = 2131361823;
    public static final int LAYOUT_2 = 2131361795;
}
