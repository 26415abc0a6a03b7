/*
 * Declares fixed attribute-id arrays, plain index constants into them, and TaskItemLayout ids read
 * from the generated R class. The arrays and indices are int literals, so they stay the same when
 * resources are rebuilt, while the TaskItemLayout fields follow R.
 */
package app.setup.main.ui;

// Styleable attribute arrays and the indices into them.
public final class AttrIds {
    /**
     * Nine consecutive ids in ascending order. Android's styled-attribute lookup expects an
     * ascending array, so keep that order when editing.
     */
    public static final int[] ATTRS_1 = new int[]{
            2130970057,
            2130970058,
            2130970059,
            2130970060,
            2130970061,
            2130970062,
            2130970063,
            2130970064,
            2130970065
    };
    
    /**
     * Nineteen ids, ascending with gaps, so valid indices run from 0 to 18.
     */
    public static final int[] ATTRS_2 = new int[]{
            2130970208,
            2130970213,
            2130970215,
            2130970216,
            2130970217,
            2130970218,
            2130970219,
            2130970220,
            2130970221,
            2130970222,
            2130970223,
            2130970225,
            2130970227,
            2130970228,
            2130970229,
            2130970230,
            2130970231,
            2130970232,
            2130970233
    };
    
    /**
     * Each INDEX_ constant equals its own suffix and together they cover 0 to 18, one for every
     * slot of ATTRS_2. Reordering the array changes which id each index reaches.
     */
    public static final int INDEX_14 = 14;
    public static final int INDEX_0 = 0;
    public static final int INDEX_5 = 5;
    public static final int INDEX_17 = 17;
    /**
     * ALT_INDEX_ constants cover 0 to 6 and repeat the values of the matching INDEX_ constants, so
     * they fit inside either array.
     */
    public static final int ALT_INDEX_5 = 5;
    public static final int INDEX_6 = 6;
    public static final int INDEX_2 = 2;
    public static final int INDEX_4 = 4;
    public static final int INDEX_3 = 3;
    public static final int ALT_INDEX_3 = 3;
    public static final int INDEX_12 = 12;
    public static final int INDEX_9 = 9;
    public static final int INDEX_16 = 16;
    public static final int ALT_INDEX_2 = 2;
    public static final int INDEX_15 = 15;
    public static final int ALT_INDEX_0 = 0;
    public static final int INDEX_11 = 11;
    public static final int INDEX_1 = 1;
    public static final int INDEX_8 = 8;
    public static final int ALT_INDEX_1 = 1;
    public static final int ALT_INDEX_6 = 6;
    public static final int INDEX_18 = 18;
    public static final int INDEX_13 = 13;
    public static final int ALT_INDEX_4 = 4;
    public static final int INDEX_10 = 10;
    public static final int INDEX_7 = 7;
    // TaskItemLayout's styleable and its indexes.
    public static final int[] taskItemLayout = R.styleable.TaskItemLayout;
    /**
     * Taken from R.styleable, unlike the literal values above, so these indexes stay matched to
     * the taskItemLayout array.
     */
    public static final int taskItemTitle = R.styleable.TaskItemLayout_taskItemTitle,
            taskItemDesc = R.styleable.TaskItemLayout_taskItemDesc,
            taskItemBtnText = R.styleable.TaskItemLayout_taskItemBtnText,
            taskItemBtnBackground = R.styleable.TaskItemLayout_taskItemBtnBackground,
            taskItemBackground = R.styleable.TaskItemLayout_taskItemBackground,
            taskItemBtnTextColor = R.styleable.TaskItemLayout_taskItemBtnTextColor,
            taskItemIcon = R.styleable.TaskItemLayout_taskItemIcon;
}
