/*
 * Static width tables for proportional fonts: each ...Char array lists character codes, and the
 * ...CharWidth array beside it gives a width in pixels-sized units at the same index. The K tables
 * hold 110 codes for a full character set, while the table, score and turns sets hold 12, 11 and
 * 11 codes. Each set comes in variants told apart by numeric suffix, and the K set has an
 * unsuffixed variant instead of a 240 one. All arrays are public, static and non-final, so any
 * code can replace them or change single entries, and every reader sees the change.
 */
package sk.minotra;

public class Fnt {
	/**
	 * Codes are stored as short because some exceed the byte range, e.g. 8364, while every width
	 * fits in a byte.
	 */
	public static short[] KFontChar = { 65, 198, 66, 67, 338, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 193, 192, 196, 197, 194, 195, 199, 268, 270, 201, 200, 203, 202, 205, 204, 207, 206, 317, 209, 327, 211, 210, 214, 212, 213, 217, 218, 220, 219, 221, 366, 340, 344, 352, 346, 356, 381, 36, 35, 38, 42, 64, 92, 8364, 91, 40, 123, 125, 41, 93, 124, 37, 60, 62, 43, 61, 35, 46, 44, 58, 59, 39, 33, 63, 45, 95, 247, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 161, 191, 223, 208, 32 };

	/**
	 * Widths for the unsuffixed K variant; the widest entry is 10. Index 0 has width 7 here,
	 * against 13, 10 and 6 in the 480, 360 and 176 variants, so the same glyph scales with the
	 * variant.
	 */
	public static byte[] KFontCharWidth = { 7, 9, 7, 7, 10, 7, 6, 6, 7, 6, 3, 5, 7, 6, 8, 7, 7, 7, 8, 7, 6, 7, 7, 6, 9, 7, 6, 7, 7, 7, 7, 7, 7, 7, 6, 6, 7, 7, 6, 6, 6, 4, 4, 4, 4, 6, 7, 7, 8, 7, 8, 7, 7, 7, 7, 7, 7, 7, 7, 7, 6, 6, 6, 7, 6, 7, 6, 8, 5, 8, 4, 7, 3, 4, 3, 5, 4, 3, 2, 9, 5, 4, 5, 5, 8, 3, 2, 4, 2, 5, 3, 5, 5, 6, 6, 7, 3, 7, 7, 6, 6, 6, 6, 6, 6, 4, 6, 6, 7, 7 };

	/**
	 * Same 110 codes as KFontChar, so one index found in any K code array selects the width in
	 * whichever K width array is in use.
	 */
	public static short[] KFontChar480 = { 65, 198, 66, 67, 338, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 193, 192, 196, 197, 194, 195, 199, 268, 270, 201, 200, 203, 202, 205, 204, 207, 206, 317, 209, 327, 211, 210, 214, 212, 213, 217, 218, 220, 219, 221, 366, 340, 344, 352, 346, 356, 381, 36, 35, 38, 42, 64, 92, 8364, 91, 40, 123, 125, 41, 93, 124, 37, 60, 62, 43, 61, 35, 46, 44, 58, 59, 39, 33, 63, 45, 95, 247, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 161, 191, 223, 208, 32 };

	/**
	 * Widths for the 480 K variant, the widest set, with a largest entry of 18.
	 */
	public static byte[] KFontCharWidth480 = { 13, 17, 13, 12, 18, 12, 11, 12, 12, 12, 5, 9, 12, 11, 14, 13, 13, 13, 14, 13, 12, 12, 13, 12, 15, 13, 13, 12, 12, 13, 13, 14, 12, 13, 11, 11, 12, 12, 12, 12, 12, 7, 6, 7, 6, 11, 12, 13, 14, 14, 13, 14, 14, 12, 13, 13, 13, 13, 13, 13, 12, 11, 11, 13, 12, 12, 11, 14, 9, 15, 7, 13, 5, 8, 7, 6, 7, 5, 3, 16, 8, 7, 9, 9, 14, 5, 4, 4, 4, 9, 6, 9, 8, 11, 11, 12, 6, 12, 12, 12, 11, 11, 11, 12, 11, 6, 10, 12, 14, 13 };

	public static short[] KFontChar360 = { 65, 198, 66, 67, 338, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 193, 192, 196, 197, 194, 195, 199, 268, 270, 201, 200, 203, 202, 205, 204, 207, 206, 317, 209, 327, 211, 210, 214, 212, 213, 217, 218, 220, 219, 221, 366, 340, 344, 352, 346, 356, 381, 36, 35, 38, 42, 64, 92, 8364, 91, 40, 123, 125, 41, 93, 124, 37, 60, 62, 43, 61, 35, 46, 44, 58, 59, 39, 33, 63, 45, 95, 247, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 161, 191, 223, 208, 32 };

	/**
	 * Widths for the 360 K variant; the largest entry is 13.
	 */
	public static byte[] KFontCharWidth360 = { 10, 13, 10, 9, 13, 9, 9, 9, 10, 9, 4, 8, 9, 8, 11, 10, 11, 10, 11, 10, 10, 9, 9, 10, 11, 10, 10, 9, 10, 11, 9, 11, 10, 9, 9, 9, 9, 9, 9, 9, 9, 5, 4, 5, 5, 8, 10, 9, 10, 11, 10, 11, 11, 9, 9, 9, 10, 10, 9, 10, 10, 9, 9, 9, 9, 9, 8, 10, 6, 12, 6, 9, 4, 5, 5, 5, 5, 4, 3, 12, 6, 6, 7, 7, 11, 4, 4, 3, 3, 7, 5, 7, 6, 8, 9, 9, 4, 9, 9, 10, 8, 9, 9, 9, 9, 4, 8, 10, 10, 10 };

	public static short[] KFontChar176 = { 65, 198, 66, 67, 338, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 193, 192, 196, 197, 194, 195, 199, 268, 270, 201, 200, 203, 202, 205, 204, 207, 206, 317, 209, 327, 211, 210, 214, 212, 213, 217, 218, 220, 219, 221, 366, 340, 344, 352, 346, 356, 381, 36, 35, 38, 42, 64, 92, 8364, 91, 40, 123, 125, 41, 93, 124, 37, 60, 62, 43, 61, 35, 46, 44, 58, 59, 39, 33, 63, 45, 95, 247, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 161, 191, 223, 208, 32, };

	/**
	 * Widths for the 176 K variant, the narrowest set; entries run from 1 to 7.
	 */
	public static byte[] KFontCharWidth176 = { 6, 7, 6, 5, 6, 5, 4, 5, 6, 6, 2, 4, 5, 4, 6, 5, 6, 5, 6, 6, 5, 5, 5, 5, 6, 5, 5, 6, 5, 5, 5, 5, 5, 6, 5, 5, 5, 5, 5, 5, 5, 3, 3, 3, 3, 5, 5, 5, 6, 6, 5, 6, 5, 6, 4, 5, 5, 5, 5, 6, 5, 5, 5, 5, 5, 5, 4, 5, 4, 6, 3, 5, 2, 3, 2, 3, 3, 3, 1, 7, 3, 3, 4, 4, 6, 3, 3, 2, 2, 3, 3, 4, 4, 5, 5, 5, 2, 4, 5, 5, 3, 4, 4, 5, 5, 3, 4, 5, 6, 6 };

	/**
	 * The table set exists in five variants, 240, 480, 360, 176 and 128, each listing the same
	 * twelve codes in the same order.
	 */
	public static short[] tableChar240 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 47, 32 };

	/**
	 * Index 0 of the table widths is 9 here, 18 in the 480 variant, 13 in the 360, 8 in the 176
	 * and 5 in the 128 one.
	 */
	public static byte[] tableCharWidth240 = { 9, 7, 10, 9, 8, 8, 9, 8, 8, 9, 8, 9 };

	public static short[] tableChar480 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 47, 32 };

	public static byte[] tableCharWidth480 = { 18, 12, 18, 17, 17, 15, 15, 15, 16, 16, 16, 0, 18 };

	public static short[] tableChar360 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 47, 32 };

	public static byte[] tableCharWidth360 = { 13, 10, 13, 13, 13, 11, 13, 12, 12, 12, 13, 13 };

	public static short[] tableChar176 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 47, 32 };

	public static byte[] tableCharWidth176 = { 8, 6, 7, 6, 7, 6, 6, 6, 6, 6, 6, 8 };

	public static short[] tableChar128 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 47, 32 };

	/**
	 * Widths for the 128 table variant stay between 4 and 5.
	 */
	public static byte[] tableCharWidth128 = { 5, 4, 5, 5, 4, 5, 5, 4, 5, 5, 4, 5 };

	/**
	 * The score set has four variants, 240, 480, 360 and 176, all listing the same eleven codes.
	 */
	public static short[] scoreChar240 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 32 };

	/**
	 * Index 1 is the narrowest score width in every variant: 6, 12, 9 and 5 across 240, 480, 360
	 * and 176.
	 */
	public static byte[] scoreCharWidth240 = { 9, 6, 9, 9, 8, 8, 8, 7, 8, 8, 9 };

	public static short[] scoreChar480 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 32 };

	public static byte[] scoreCharWidth480 = { 17, 12, 17, 16, 16, 15, 15, 14, 16, 16, 0, 17 };

	public static short[] scoreChar360 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 32 };

	public static byte[] scoreCharWidth360 = { 13, 9, 14, 12, 12, 11, 12, 11, 12, 12, 13 };

	public static short[] scoreChar176 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 32 };

	public static byte[] scoreCharWidth176 = { 7, 5, 7, 7, 7, 6, 6, 6, 7, 6, 7 };

	/**
	 * The turns set repeats the score set's codes in four variants; its widths differ from the
	 * score widths only at some indexes, e.g. index 7 is 8 here against 7 in scoreCharWidth240.
	 */
	public static short[] turnsChar240 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 32 };

	public static byte[] turnsCharWidth240 = { 9, 6, 9, 9, 8, 8, 8, 8, 8, 8, 9 };

	public static short[] turnsChar360 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 32 };

	public static byte[] turnsCharWidth360 = { 13, 9, 13, 12, 12, 11, 11, 12, 12, 11, 13 };

	public static short[] turnsChar480 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 32 };

	public static byte[] turnsCharWidth480 = { 18, 13, 18, 16, 16, 14, 15, 15, 16, 16, 0, 18 };

	public static short[] turnsChar176 = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 32 };

	public static byte[] turnsCharWidth176 = { 7, 5, 7, 6, 6, 6, 6, 5, 6, 6, 6 };

}
