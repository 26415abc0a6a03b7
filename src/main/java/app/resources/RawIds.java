/*
 * A single named int constant, inlined by javac wherever it is read.
 */
package app.resources;

public final class RawIds
{
    public static final int RAW_1 = 2131689472;
}
