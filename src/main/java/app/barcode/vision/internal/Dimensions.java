/*
 * Final class with no members, which TypeRegistrar still pairs with ResponseParcel.INSTANCE.
 */
package app.barcode.vision.internal;

public final class Dimensions {}
