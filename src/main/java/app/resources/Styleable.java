/*
 * Two kinds of static data sit side by side: int index constants ranging from 0 to 64, and
 * thirty-one int arrays whose lengths run from 1 to 65. No method or other state exists, and
 * nothing in the class ties an index constant to an array. An index read against an array is in
 * range only when it is below that array's length, so the same constant can be valid for one array
 * and out of bounds for another. The index constants are compile-time constants inlined into
 * callers, while the arrays are built once at class initialization and shared by reference. Every
 * array keeps its entries in strictly ascending order.
 */
package app.resources;

// Attribute index constants and attribute id arrays.
public final class Styleable {
	/**
	 * Index values repeat freely, for example attr1 and attr22 are both 8, and the class does not
	 * check for uniqueness; zero is in range for every array here, since each holds at least one
	 * entry.
	 */
	public static final int attr1 = 8;
	public static final int attr2 = 9;
	/**
	 * 45 is past the end of every array except styleable30, whose 65 entries span indices 0 to 64;
	 * the longest other array, styleable4, stops at 41.
	 */
	public static final int attr3 = 45;
	public static final int attr4 = 28;
	public static final int attr5 = 6;
	public static final int attr6 = 2;
	/**
	 * 33 is in range only for styleable4 (42 entries) and styleable30 (65 entries); every other
	 * array has 26 entries or fewer.
	 */
	public static final int attr7 = 33;
	public static final int attr8 = 16;
	public static final int attr9 = 11;
	public static final int attr10 = 6;
	/**
	 * 54 fits styleable30 alone, as does every index constant from 42 upward.
	 */
	public static final int attr11 = 54;
	public static final int attr12 = 6;
	public static final int attr13 = 29;
	public static final int attr14 = 1;
	public static final int attr15 = 32;
	public static final int attr16 = 5;
	public static final int attr17 = 3;
	public static final int attr18 = 1;
	/**
	 * 17 is the last slot of styleable3, which has 18 entries, and is also in range for
	 * styleable4, styleable13, styleable27 and styleable30; styleable28, with 16 entries, ends at
	 * 15.
	 */
	public static final int attr19 = 17;
	public static final int attr20 = 9;
	public static final int attr21 = 2;
	public static final int attr22 = 8;
	public static final int attr23 = 10;
	/**
	 * 22 fits styleable4, styleable27 and styleable30; styleable13, with 21 entries, ends one
	 * short at 20.
	 */
	public static final int attr24 = 22;
	public static final int attr25 = 7;
	/**
	 * 64 is the final index of styleable30: 65 entries give indices 0 to 64, so any larger value
	 * would read past the end of every array in the class.
	 */
	public static final int attr26 = 64;
	public static final int attr27 = 22;
	public static final int attr28 = 5;
	public static final int attr29 = 2;
	public static final int attr30 = 4;
	public static final int attr31 = 0;
	public static final int attr32 = 15;
	public static final int attr33 = 2;
	public static final int attr34 = 12;
	public static final int attr35 = 2;
	public static final int attr36 = 2;
	public static final int attr37 = 33;
	public static final int attr38 = 1;
	public static final int attr39 = 2;
	public static final int attr40 = 17;
	/**
	 * 41 is the last index of styleable4 (42 entries) and also lies inside styleable30.
	 */
	public static final int attr41 = 41;
	public static final int attr42 = 37;
	public static final int attr43 = 5;
	public static final int attr44 = 14;
	public static final int attr45 = 19;
	public static final int attr46 = 21;
	public static final int attr47 = 19;
	public static final int attr48 = 8;
	public static final int attr49 = 2;
	public static final int attr50 = 2;
	public static final int attr51 = 2;
	public static final int attr52 = 16;
	public static final int attr53 = 3;
	public static final int attr54 = 27;
	public static final int attr55 = 4;
	public static final int attr56 = 14;
	public static final int attr57 = 13;
	public static final int attr58 = 4;
	public static final int attr59 = 7;
	public static final int attr60 = 4;
	public static final int attr61 = 0;
	public static final int attr62 = 8;
	public static final int attr63 = 48;
	public static final int attr64 = 61;
	public static final int attr65 = 2;
	public static final int attr66 = 3;
	public static final int attr67 = 1;
	public static final int attr68 = 62;
	public static final int attr69 = 12;
	/**
	 * 42 equals the length of styleable4, so it is one past that array's last slot and only
	 * styleable30 can take it.
	 */
	public static final int attr70 = 42;
	public static final int attr71 = 12;
	public static final int attr72 = 9;
	public static final int attr73 = 0;
	public static final int attr74 = 0;
	public static final int attr75 = 0;
	public static final int attr76 = 11;
	public static final int attr77 = 36;
	public static final int attr78 = 35;
	public static final int attr79 = 1;
	public static final int attr80 = 3;
	public static final int attr81 = 0;
	public static final int attr82 = 1;
	public static final int attr83 = 1;
	public static final int attr84 = 50;
	public static final int attr85 = 2;
	public static final int attr86 = 4;
	public static final int attr87 = 14;
	public static final int attr88 = 0;
	public static final int attr89 = 0;
	public static final int attr90 = 13;
	public static final int attr91 = 0;
	public static final int attr92 = 16;
	public static final int attr93 = 16;
	/**
	 * 23 fits styleable4, styleable27 and styleable30 only.
	 */
	public static final int attr94 = 23;
	public static final int attr95 = 18;
	public static final int attr96 = 0;
	public static final int attr97 = 15;
	public static final int attr98 = 0;
	public static final int attr99 = 38;
	public static final int attr100 = 5;
	public static final int attr101 = 4;
	public static final int attr102 = 0;
	public static final int attr103 = 4;
	public static final int attr104 = 36;
	public static final int attr105 = 0;
	public static final int attr106 = 0;
	/**
	 * 26 equals the length of styleable27, so it is one past that array's end; only styleable4 and
	 * styleable30 accept it.
	 */
	public static final int attr107 = 26;
	public static final int attr108 = 9;
	public static final int attr109 = 4;
	public static final int attr110 = 0;
	public static final int attr111 = 20;
	public static final int attr112 = 9;
	public static final int attr113 = 6;
	public static final int attr114 = 31;
	public static final int attr115 = 6;
	public static final int attr116 = 21;
	public static final int attr117 = 1;
	public static final int attr118 = 0;
	public static final int attr119 = 0;
	public static final int attr120 = 7;
	public static final int attr121 = 7;
	public static final int attr122 = 34;
	public static final int attr123 = 3;
	public static final int attr124 = 31;
	public static final int attr125 = 2;
	/**
	 * 25 is the last index of styleable27 (26 entries) and is also in range for styleable4 and
	 * styleable30.
	 */
	public static final int attr126 = 25;
	public static final int attr127 = 3;
	public static final int attr128 = 6;
	public static final int attr129 = 1;
	public static final int attr130 = 19;
	public static final int attr131 = 24;
	public static final int attr132 = 13;
	public static final int attr133 = 16;
	public static final int attr134 = 1;
	public static final int attr135 = 5;
	public static final int attr136 = 3;
	public static final int attr137 = 14;
	public static final int attr138 = 2;
	public static final int attr139 = 59;
	public static final int attr140 = 9;
	public static final int attr141 = 11;
	public static final int attr142 = 0;
	public static final int attr143 = 2;
	public static final int attr144 = 6;
	public static final int attr145 = 0;
	public static final int attr146 = 17;
	public static final int attr147 = 0;
	public static final int attr148 = 4;
	public static final int attr149 = 63;
	public static final int attr150 = 0;
	public static final int attr151 = 1;
	public static final int attr152 = 60;
	public static final int attr153 = 29;
	public static final int attr154 = 9;
	public static final int attr155 = 7;
	public static final int attr156 = 52;
	public static final int attr157 = 41;
	public static final int attr158 = 14;
	public static final int attr159 = 1;
	/**
	 * 27 is beyond styleable27's last index of 25 and fits only styleable4 and styleable30.
	 */
	public static final int attr160 = 27;
	public static final int attr161 = 8;
	public static final int attr162 = 39;
	public static final int attr163 = 7;
	public static final int attr164 = 6;
	public static final int attr165 = 5;
	public static final int attr166 = 4;
	public static final int attr167 = 47;
	public static final int attr168 = 32;
	public static final int attr169 = 0;
	public static final int attr170 = 1;
	public static final int attr171 = 21;
	public static final int attr172 = 0;
	public static final int attr173 = 1;
	public static final int attr174 = 28;
	public static final int attr175 = 37;
	public static final int attr176 = 1;
	public static final int attr177 = 1;
	public static final int attr178 = 9;
	public static final int attr179 = 18;
	public static final int attr180 = 12;
	public static final int attr181 = 1;
	public static final int attr182 = 5;
	public static final int attr183 = 30;
	public static final int attr184 = 20;
	public static final int attr185 = 23;
	public static final int attr186 = 0;
	public static final int attr187 = 8;
	public static final int attr188 = 23;
	public static final int attr189 = 1;
	public static final int attr190 = 34;
	public static final int attr191 = 8;
	public static final int attr192 = 39;
	public static final int attr193 = 49;
	public static final int attr194 = 3;
	public static final int attr195 = 1;
	public static final int attr196 = 40;
	public static final int attr197 = 57;
	public static final int attr198 = 5;
	public static final int attr199 = 5;
	public static final int attr200 = 1;
	public static final int attr201 = 43;
	public static final int attr202 = 9;
	public static final int attr203 = 10;
	public static final int attr204 = 2;
	public static final int attr205 = 0;
	public static final int attr206 = 6;
	public static final int attr207 = 0;
	public static final int attr208 = 5;
	public static final int attr209 = 1;
	public static final int attr210 = 6;
	public static final int attr211 = 6;
	/**
	 * Same value as attr107; with 26 it again misses styleable27 by one.
	 */
	public static final int attr212 = 26;
	public static final int attr213 = 25;
	public static final int attr214 = 19;
	public static final int attr215 = 0;
	public static final int attr216 = 13;
	public static final int attr217 = 11;
	public static final int attr218 = 20;
	public static final int attr219 = 8;
	public static final int attr220 = 13;
	public static final int attr221 = 15;
	public static final int attr222 = 1;
	public static final int attr223 = 3;
	public static final int attr224 = 0;
	public static final int attr225 = 1;
	public static final int attr226 = 44;
	public static final int attr227 = 15;
	public static final int attr228 = 12;
	public static final int attr229 = 3;
	public static final int attr230 = 2;
	public static final int attr231 = 3;
	public static final int attr232 = 46;
	public static final int attr233 = 2;
	public static final int attr234 = 4;
	public static final int attr235 = 14;
	public static final int attr236 = 10;
	public static final int attr237 = 30;
	public static final int attr238 = 2;
	public static final int attr239 = 18;
	public static final int attr240 = 7;
	public static final int attr241 = 15;
	public static final int attr242 = 1;
	public static final int attr243 = 1;
	public static final int attr244 = 0;
	public static final int attr245 = 53;
	/**
	 * 24 fits styleable4, styleable27 and styleable30.
	 */
	public static final int attr246 = 24;
	public static final int attr247 = 5;
	public static final int attr248 = 20;
	public static final int attr249 = 3;
	public static final int attr250 = 10;
	public static final int attr251 = 12;
	public static final int attr252 = 35;
	public static final int attr253 = 22;
	public static final int attr254 = 1;
	public static final int attr255 = 7;
	public static final int attr256 = 10;
	public static final int attr257 = 7;
	public static final int attr258 = 25;
	public static final int attr259 = 6;
	public static final int attr260 = 0;
	public static final int attr261 = 8;
	public static final int attr262 = 58;
	public static final int attr263 = 40;
	public static final int attr264 = 24;
	/**
	 * 51 is in range for styleable30 alone.
	 */
	public static final int attr265 = 51;
	public static final int attr266 = 7;
	public static final int attr267 = 10;
	public static final int attr268 = 4;
	/**
	 * 11 fits the six arrays with more than eleven entries: styleable3, styleable4, styleable13,
	 * styleable27, styleable28 and styleable30; the ten-entry arrays styleable15, styleable16 and
	 * styleable25 end at 9.
	 */
	public static final int attr269 = 11;
	/**
	 * An array's length sets the highest index it accepts: with two entries, styleable1 takes only
	 * 0 and 1.
	 */
	public static final int[] styleable1 = {
		2130969260, 2130969261
	};
	/**
	 * final fixes only the array reference; the seven elements stay writable, and every reader of
	 * styleable2 sees the same array object.
	 */
	public static final int[] styleable2 = {
		2130968653, 2130968663, 2130968665, 2130969032, 2130969338,
		2130969389, 2130970188
	};
	/**
	 * Eighteen entries, indices 0 to 17; 2130969891 and 2130969894 appear here and again in
	 * styleable4, styleable13, styleable19 and styleable30, so one identifier can sit in several
	 * arrays at different positions.
	 */
	public static final int[] styleable3 = {
		16843039, 16843840, 2130968661, 2130968672, 2130968673,
		2130968674, 2130968675, 2130968676, 2130968678, 2130968679,
		2130968680, 2130969012, 2130969400, 2130969402, 2130969403,
		2130969406, 2130969891, 2130969894
	};
	/**
	 * Forty-two entries, indices 0 to 41, in ascending order: the seven smaller values come first,
	 * then the larger ones, which keeps the order rule for the whole array.
	 */
	public static final int[] styleable4 = {
		16842804, 16842901, 16842904, 16842923, 16843039,
		16843087, 16843237, 2130968725, 2130968726, 2130968729,
		2130968730, 2130968732, 2130968733, 2130968734, 2130968736,
		2130968737, 2130968738, 2130968739, 2130968740, 2130968741,
		2130968742, 2130968747, 2130968748, 2130968749, 2130968751,
		2130968761, 2130968762, 2130968763, 2130968764, 2130968765,
		2130968766, 2130968767, 2130968942, 2130969023, 2130969035,
		2130969039, 2130969868, 2130969891, 2130969894, 2130969901,
		2130970109, 2130970113
	};
	/**
	 * Shares 2130969889 and 2130969908 with styleable14, but at different positions: 2130969908 is
	 * at index 6 here and at index 2 there, because the entries before it differ.
	 */
	public static final int[] styleable5 = {
		2130968724, 2130968743, 2130968744, 2130968745, 2130969889,
		2130969907, 2130969908
	};
	public static final int[] styleable6 = {
		2130968757, 2130968760
	};
	/**
	 * Three entries, indices 0 to 2.
	 */
	public static final int[] styleable7 = {
		2130968758, 2130969330, 2130969890
	};
	public static final int[] styleable8 = {
		2130968670, 2130968671
	};
	/**
	 * Its single entry equals the first entry of styleable8, yet the two are separate arrays: only
	 * index 0 is valid here, while styleable8 also accepts 1.
	 */
	public static final int[] styleable9 = {
		2130968670
	};
	public static final int[] styleable10 = {
		2130969086, 2130969268
	};
	/**
	 * The two smaller values precede the larger one, as ascending order requires.
	 */
	public static final int[] styleable11 = {
		16843017, 16843264, 2130969009
	};
	/**
	 * A single entry, so index 0 is the only valid read.
	 */
	public static final int[] styleable12 = {
		16843296
	};
	/**
	 * Twenty-one entries, indices 0 to 20.
	 */
	public static final int[] styleable13 = {
		16842964, 16843191, 16843192, 16843193, 16843194,
		16843237, 2130968661, 2130968662, 2130968833, 2130968930,
		2130969034, 2130969036, 2130969037, 2130969038, 2130969040,
		2130969041, 2130969868, 2130969891, 2130969894, 2130969991,
		2130969992
	};
	public static final int[] styleable14 = {
		2130968723, 2130969889, 2130969908
	};
	/**
	 * Ten entries, indices 0 to 9; any index constant above 9 reads past its end.
	 */
	public static final int[] styleable15 = {
		16843277, 2130968889, 2130968890, 2130968891, 2130968892,
		2130969388, 2130969858, 2130970239, 2130970240, 2130970241
	};
	/**
	 * Its first four values, 16843191 through 16843194, also sit at indices 1 to 4 of styleable13,
	 * one position later than here.
	 */
	public static final int[] styleable16 = {
		16843191, 16843192, 16843193, 16843194, 2130969070,
		2130969079, 2130969080, 2130969087, 2130969088, 2130969092
	};
	/**
	 * styleable17 and styleable18 hold the same two values in the same order but are distinct
	 * array objects, so == between them is false while Arrays.equals is true.
	 */
	public static final int[] styleable17 = {
		2130968711, 2130970186
	};
	public static final int[] styleable18 = {
		2130968711, 2130970186
	};
	public static final int[] styleable19 = {
		2130969891, 2130969894
	};
	/**
	 * styleable20 and styleable21 share 16844159 and 2130969267 at indices 1 and 2 and differ only
	 * at index 0.
	 */
	public static final int[] styleable20 = {
		16843958, 16844159, 2130969267
	};
	public static final int[] styleable21 = {
		16842804, 16844159, 2130969267
	};
	public static final int[] styleable22 = {
		2130969382, 2130969999, 2130970145
	};
	public static final int[] styleable23 = {
		2130969330
	};
	public static final int[] styleable24 = {
		2130968677
	};
	/**
	 * Ten entries running from 2130968828 to 2130968838 with 2130968833 absent; that value appears
	 * in styleable13 instead.
	 */
	public static final int[] styleable25 = {
		2130968828, 2130968829, 2130968830, 2130968831, 2130968832,
		2130968834, 2130968835, 2130968836, 2130968837, 2130968838
	};
	/**
	 * Eight entries; 2130968661 sits at index 4 and 2130968662 at index 5, and styleable13 holds
	 * both values as well.
	 */
	public static final int[] styleable26 = {
		16843039, 2130968626, 2130968638, 2130968658, 2130968661,
		2130968662, 2130968930, 2130969336
	};
	/**
	 * Twenty-six entries, indices 0 to 25, running from 2130970029 to 2130970055 with 2130970052
	 * absent.
	 */
	public static final int[] styleable27 = {
		2130970029, 2130970030, 2130970031, 2130970032, 2130970033,
		2130970034, 2130970035, 2130970036, 2130970037, 2130970038,
		2130970039, 2130970040, 2130970041, 2130970042, 2130970043,
		2130970044, 2130970045, 2130970046, 2130970047, 2130970048,
		2130970049, 2130970050, 2130970051, 2130970053, 2130970054,
		2130970055
	};
	/**
	 * Sixteen entries, indices 0 to 15: twelve smaller values first, then four larger ones.
	 */
	public static final int[] styleable28 = {
		16842901, 16842902, 16842903, 16842904, 16842906,
		16842907, 16843105, 16843106, 16843107, 16843108,
		16843692, 16844165, 2130968997, 2130969006, 2130970084,
		2130970112
	};
	/**
	 * A single entry, so only index 0 is in range.
	 */
	public static final int[] styleable29 = {
		2130970110
	};
	/**
	 * The longest array: 65 entries, indices 0 to 64, and the only one that accepts an index
	 * constant from 42 upward, with attr26 = 64 at its final slot.
	 */
	public static final int[] styleable30 = {
		16842766, 16842906, 16843039, 16843071, 16843088,
		2130968687, 2130968688, 2130968689, 2130968690, 2130968691,
		2130968692, 2130968693, 2130968694, 2130968695, 2130968696,
		2130968697, 2130968839, 2130968840, 2130968841, 2130968842,
		2130968843, 2130968844, 2130968934, 2130968935, 2130968936,
		2130968937, 2130968938, 2130968939, 2130968943, 2130968944,
		2130968945, 2130968946, 2130968947, 2130968948, 2130968949,
		2130968952, 2130969018, 2130969019, 2130969020, 2130969021,
		2130969026, 2130969027, 2130969028, 2130969029, 2130969410,
		2130969411, 2130969412, 2130969413, 2130969414, 2130969423,
		2130969424, 2130969425, 2130969431, 2130969432, 2130969433,
		2130969891, 2130969894, 2130969977, 2130969978, 2130969979,
		2130969980, 2130969981, 2130970020, 2130970021, 2130970022
	};
	/**
	 * Three entries; its first value, 16842804, also opens styleable4 and styleable21.
	 */
	public static final int[] styleable31 = {
		16842804, 2130968940, 2130968941
	};
}
