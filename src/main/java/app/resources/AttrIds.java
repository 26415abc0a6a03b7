/*
 * Holds 33 named int constants and no other members or behaviour; each ATTR_n value is fixed at
 * compile time.
 */
package app.resources;

/**
 * Every field is static final with a literal initializer, so javac copies its value into each
 * class that reads it, and after a number is edited those classes must be recompiled or they keep
 * the old one. All 33 values are distinct, so they can serve together as case labels in one
 * switch. The suffix in a name says nothing about value order; for example, ATTR_8 is the
 * smallest.
 */
public final class AttrIds
{
    public static final int ATTR_1 = 2130969983;
    public static final int ATTR_2 = 2130970159;
    public static final int ATTR_3 = 2130968664;
    public static final int ATTR_4 = 2130968932;
    public static final int ATTR_5 = 2130969986;
    public static final int ATTR_6 = 2130968779;
    public static final int ATTR_7 = 2130968780;
    public static final int ATTR_8 = 2130968645;
    public static final int ATTR_9 = 2130968722;
    public static final int ATTR_10 = 2130970111;
    public static final int ATTR_11 = 2130968931;
    public static final int ATTR_12 = 2130968929;
    public static final int ATTR_13 = 2130970052;
    public static final int ATTR_14 = 2130970096;
    public static final int ATTR_15 = 2130968735;
    public static final int ATTR_16 = 2130968788;
    public static final int ATTR_17 = 2130969388;
    public static final int ATTR_18 = 2130969326;
    public static final int ATTR_19 = 2130969985;
    public static final int ATTR_20 = 2130968796;
    public static final int ATTR_21 = 2130969984;
    public static final int ATTR_22 = 2130968789;
    public static final int ATTR_23 = 2130969332;
    public static final int ATTR_24 = 2130968686;
    public static final int ATTR_25 = 2130969314;
    public static final int ATTR_26 = 2130968792;
    public static final int ATTR_27 = 2130969059;
    public static final int ATTR_28 = 2130970114;
    public static final int ATTR_29 = 2130969987;
    public static final int ATTR_30 = 2130969857;
    public static final int ATTR_31 = 2130968750;
    public static final int ATTR_32 = 2130969331;
    public static final int ATTR_33 = 2130969313;
}
