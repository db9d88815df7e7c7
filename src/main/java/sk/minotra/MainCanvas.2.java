package sk.minotra;

import javax.microedition.lcdui.Canvas;

/**
 * MIDP lcdui Canvas that is also a Runnable. The part here holds the loaded level's cell layout
 * and its turn limit, both set by setLevel.
 */
class MainCanvas extends Canvas implements Runnable
{

  /**
   * The loaded level's 36 cells, indices 0 to 35. It starts as null and setLevel assigns it only
   * for levels 0 to 74. Each level gets a newly built array, so a reference taken before the next
   * setLevel keeps the old layout.
   */
  public  int[] board;
  /**
   * Turn limit of the loaded level. It starts at 0 and setLevel changes it only for levels 0 to
   * 74, where the values run from 1 to 6. The limits do not rise steadily: levels 34 to 40 drop
   * back to 1 after limits of 3 and 4.
   */
  public  int MaxLevelTurns = 0;

  // loads the 6x6 starting layout and the turn limit of the given level
  public void setLevel(int lvl) {
    // Valid levels are 0 to 74. Any other value, negative ones included, reaches default and
    // leaves board and MaxLevelTurns as they were. No two levels share an array, so editing one
    // case's cells never changes another level.
    switch (lvl) {
      // Levels 0 to 8 allow one turn, 9 to 19 allow two, and 20 to 29 allow three.
      case 0:
        {
          // A new Java int array is all zeros, so only the nonzero cells are listed. Here 2 of the
          // 36 cells are set and the other 34 stay 0. Every case built this way relies on that
          // default.
          int[] cells = new int[36];
          cells[1] = 4;
          cells[31] = 5;
          // The local array is filled first and assigned at the end, so board keeps the previous
          // layout until the new one is complete.
          board = cells;
          // The turn limit is set in the same case as the layout, so each level's limit changes
          // only together with its own cells.
          MaxLevelTurns = 1;
          break;
        }
      case 1:
        {
          int[] cells = new int[36];
          cells[9] = 4;
          cells[30] = 4;
          cells[33] = 7;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 2:
        {
          int[] cells = new int[36];
          cells[7] = 8;
          cells[11] = 6;
          cells[32] = 4;
          cells[35] = 7;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 3:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[5] = 4;
          cells[12] = 3;
          cells[14] = 4;
          cells[17] = 6;
          cells[30] = 5;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 4:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[4] = 3;
          cells[7] = 3;
          cells[10] = 4;
          cells[11] = 4;
          cells[19] = 2;
          cells[20] = 8;
          cells[21] = 7;
          cells[22] = 4;
          cells[23] = 3;
          cells[26] = 8;
          cells[27] = 4;
          cells[30] = 4;
          cells[31] = 2;
          cells[32] = 4;
          cells[34] = 4;
          cells[35] = 5;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 5:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[5] = 7;
          cells[7] = 4;
          cells[8] = 3;
          cells[9] = 4;
          cells[10] = 4;
          cells[13] = 6;
          cells[16] = 7;
          cells[20] = 3;
          cells[21] = 4;
          cells[25] = 8;
          cells[27] = 5;
          cells[30] = 8;
          cells[34] = 5;
          cells[35] = 5;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 6:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[2] = 4;
          cells[3] = 2;
          cells[4] = 7;
          cells[5] = 3;
          cells[7] = 8;
          cells[9] = 6;
          cells[12] = 6;
          cells[15] = 4;
          cells[16] = 2;
          cells[17] = 7;
          cells[19] = 5;
          cells[20] = 4;
          cells[24] = 5;
          cells[25] = 4;
          cells[28] = 8;
          cells[29] = 4;
          cells[30] = 2;
          cells[31] = 8;
          cells[33] = 4;
          cells[34] = 4;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 7:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[2] = 4;
          cells[3] = 3;
          cells[4] = 4;
          cells[7] = 4;
          cells[15] = 8;
          cells[17] = 6;
          cells[19] = 3;
          cells[20] = 4;
          cells[22] = 4;
          cells[24] = 8;
          cells[27] = 5;
          cells[32] = 5;
          cells[35] = 7;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 8:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 6;
          cells[3] = 7;
          cells[4] = 8;
          cells[5] = 4;
          cells[6] = 6;
          cells[7] = 6;
          cells[19] = 8;
          cells[21] = 4;
          cells[24] = 8;
          cells[28] = 4;
          cells[29] = 3;
          cells[30] = 4;
          cells[32] = 8;
          cells[33] = 7;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 9:
        {
          int[] cells = new int[36];
          cells[1] = 4;
          cells[4] = 6;
          cells[8] = 6;
          cells[11] = 4;
          cells[13] = 5;
          cells[14] = 6;
          cells[26] = 2;
          cells[28] = 4;
          cells[31] = 4;
          cells[35] = 5;
          board = cells;
          // From here through level 19 the limit is 2.
          MaxLevelTurns = 2;
          break;
        }
      case 10:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[2] = 8;
          cells[3] = 4;
          cells[5] = 4;
          cells[6] = 2;
          cells[8] = 4;
          cells[12] = 2;
          cells[15] = 4;
          cells[16] = 8;
          cells[17] = 2;
          cells[20] = 2;
          cells[23] = 2;
          cells[24] = 4;
          cells[29] = 5;
          cells[30] = 5;
          cells[32] = 5;
          cells[33] = 4;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 11:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[2] = 4;
          cells[4] = 4;
          cells[13] = 2;
          cells[14] = 7;
          cells[16] = 5;
          cells[17] = 3;
          cells[19] = 6;
          cells[20] = 7;
          cells[22] = 8;
          cells[23] = 6;
          cells[30] = 2;
          cells[31] = 3;
          cells[32] = 4;
          cells[33] = 3;
          cells[34] = 4;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      // This is the same layout as level 11 plus three more cells: 9 = 6, 11 = 4 and 21 = 4. A
      // change meant for both levels has to be made in both cases.
      case 12:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[2] = 4;
          cells[4] = 4;
          cells[9] = 6;
          cells[11] = 4;
          cells[13] = 2;
          cells[14] = 7;
          cells[16] = 5;
          cells[17] = 3;
          cells[19] = 6;
          cells[20] = 7;
          cells[21] = 4;
          cells[22] = 8;
          cells[23] = 6;
          cells[30] = 2;
          cells[31] = 3;
          cells[32] = 4;
          cells[33] = 3;
          cells[34] = 4;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 13:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[4] = 4;
          cells[6] = 2;
          cells[7] = 4;
          cells[11] = 3;
          cells[12] = 4;
          cells[14] = 7;
          cells[15] = 2;
          cells[17] = 3;
          cells[19] = 5;
          cells[20] = 4;
          cells[21] = 6;
          cells[26] = 8;
          cells[28] = 4;
          cells[29] = 5;
          cells[30] = 2;
          cells[32] = 2;
          cells[33] = 4;
          cells[34] = 2;
          cells[35] = 2;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 14:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[2] = 2;
          cells[4] = 4;
          cells[5] = 6;
          cells[7] = 6;
          cells[8] = 4;
          cells[9] = 4;
          cells[11] = 2;
          cells[12] = 4;
          cells[13] = 4;
          cells[14] = 2;
          cells[18] = 4;
          cells[19] = 7;
          cells[21] = 8;
          cells[22] = 4;
          cells[24] = 2;
          cells[26] = 6;
          cells[28] = 4;
          cells[30] = 3;
          cells[32] = 2;
          cells[34] = 4;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 15:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 4;
          cells[5] = 4;
          cells[6] = 3;
          cells[8] = 8;
          cells[9] = 8;
          cells[10] = 6;
          cells[12] = 5;
          cells[14] = 5;
          cells[15] = 6;
          cells[16] = 7;
          cells[18] = 4;
          cells[20] = 5;
          cells[21] = 2;
          cells[23] = 4;
          cells[30] = 5;
          cells[31] = 4;
          cells[33] = 4;
          cells[35] = 7;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 16:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[1] = 4;
          cells[2] = 4;
          cells[3] = 3;
          cells[4] = 3;
          cells[5] = 3;
          cells[6] = 2;
          cells[9] = 5;
          cells[10] = 3;
          cells[11] = 2;
          cells[15] = 4;
          cells[16] = 4;
          cells[17] = 4;
          cells[19] = 4;
          cells[21] = 2;
          cells[23] = 3;
          cells[24] = 2;
          cells[26] = 4;
          cells[29] = 3;
          cells[30] = 2;
          cells[31] = 4;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 17:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 6;
          cells[2] = 3;
          cells[3] = 3;
          cells[4] = 6;
          cells[5] = 4;
          cells[8] = 6;
          cells[13] = 4;
          cells[16] = 4;
          cells[24] = 5;
          cells[26] = 3;
          cells[29] = 5;
          cells[30] = 4;
          cells[31] = 8;
          cells[32] = 3;
          cells[33] = 3;
          cells[34] = 7;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 18:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 8;
          cells[2] = 2;
          cells[3] = 7;
          cells[4] = 2;
          cells[5] = 7;
          cells[6] = 4;
          cells[7] = 2;
          cells[8] = 4;
          cells[9] = 2;
          cells[10] = 4;
          cells[11] = 2;
          cells[12] = 3;
          cells[13] = 2;
          cells[14] = 3;
          cells[15] = 2;
          cells[16] = 3;
          cells[17] = 2;
          cells[18] = 2;
          cells[19] = 4;
          cells[21] = 4;
          cells[23] = 4;
          cells[24] = 5;
          cells[25] = 3;
          cells[26] = 5;
          cells[27] = 3;
          cells[28] = 5;
          cells[29] = 3;
          cells[30] = 3;
          cells[31] = 4;
          cells[32] = 3;
          cells[33] = 4;
          cells[34] = 3;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 19:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[4] = 4;
          cells[5] = 3;
          cells[7] = 6;
          cells[15] = 8;
          cells[17] = 6;
          cells[18] = 4;
          cells[21] = 4;
          cells[23] = 2;
          cells[25] = 5;
          cells[30] = 3;
          cells[31] = 8;
          cells[34] = 5;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 20:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[3] = 2;
          cells[4] = 4;
          cells[5] = 6;
          cells[6] = 2;
          cells[8] = 2;
          cells[9] = 4;
          cells[10] = 5;
          cells[13] = 2;
          cells[14] = 4;
          cells[15] = 5;
          cells[17] = 4;
          cells[18] = 3;
          cells[19] = 4;
          cells[20] = 5;
          cells[24] = 2;
          cells[25] = 5;
          cells[29] = 7;
          cells[30] = 4;
          cells[31] = 5;
          cells[32] = 4;
          cells[33] = 4;
          cells[34] = 5;
          board = cells;
          // Levels 20 to 29 allow three turns.
          MaxLevelTurns = 3;
          break;
        }
      case 21:
        {
          int[] cells = new int[36];
          cells[0] = 8;
          cells[1] = 7;
          cells[2] = 4;
          cells[3] = 4;
          // Level 21 is the first to use 10. Across all levels the stored values stay within 0 to
          // 10.
          cells[4] = 10;
          cells[5] = 6;
          cells[6] = 10;
          cells[7] = 4;
          cells[10] = 4;
          cells[11] = 4;
          cells[12] = 4;
          cells[13] = 6;
          cells[14] = 2;
          cells[15] = 2;
          cells[18] = 4;
          cells[20] = 2;
          cells[21] = 2;
          cells[23] = 4;
          cells[25] = 4;
          cells[27] = 4;
          cells[28] = 4;
          cells[29] = 10;
          cells[30] = 5;
          cells[31] = 10;
          cells[32] = 4;
          cells[33] = 7;
          cells[35] = 7;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 22:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[1] = 7;
          cells[2] = 2;
          cells[3] = 2;
          cells[4] = 4;
          cells[5] = 6;
          cells[6] = 4;
          cells[7] = 4;
          cells[8] = 4;
          cells[10] = 7;
          cells[11] = 4;
          cells[12] = 4;
          cells[13] = 2;
          cells[14] = 2;
          cells[15] = 2;
          cells[17] = 3;
          cells[18] = 8;
          cells[20] = 4;
          cells[22] = 4;
          cells[23] = 6;
          cells[25] = 2;
          cells[26] = 2;
          cells[27] = 2;
          cells[30] = 5;
          cells[31] = 4;
          cells[32] = 3;
          cells[33] = 4;
          cells[35] = 7;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 23:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 7;
          cells[2] = 8;
          cells[3] = 4;
          cells[4] = 4;
          cells[5] = 6;
          cells[6] = 4;
          cells[7] = 5;
          cells[12] = 4;
          cells[13] = 7;
          cells[14] = 5;
          cells[15] = 2;
          cells[16] = 2;
          cells[17] = 6;
          cells[18] = 2;
          cells[19] = 5;
          cells[20] = 2;
          cells[23] = 4;
          cells[24] = 8;
          cells[25] = 5;
          cells[27] = 6;
          cells[28] = 7;
          cells[30] = 5;
          cells[32] = 4;
          cells[33] = 2;
          cells[34] = 4;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 24:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[3] = 6;
          cells[5] = 4;
          cells[6] = 4;
          cells[11] = 4;
          cells[12] = 2;
          cells[15] = 4;
          cells[16] = 6;
          cells[18] = 2;
          cells[22] = 4;
          cells[23] = 3;
          cells[24] = 4;
          cells[29] = 3;
          cells[30] = 2;
          cells[33] = 7;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 25:
        {
          int[] cells = new int[36];
          cells[3] = 4;
          cells[4] = 4;
          cells[9] = 10;
          cells[12] = 8;
          cells[14] = 4;
          cells[16] = 3;
          cells[18] = 3;
          cells[19] = 3;
          cells[22] = 7;
          cells[23] = 4;
          cells[26] = 2;
          cells[27] = 9;
          cells[28] = 7;
          cells[32] = 5;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 26:
        {
          int[] cells = new int[36];
          cells[9] = 4;
          cells[10] = 4;
          cells[12] = 4;
          cells[13] = 10;
          cells[18] = 3;
          cells[19] = 10;
          cells[22] = 3;
          cells[24] = 4;
          cells[25] = 10;
          cells[27] = 4;
          cells[28] = 3;
          cells[30] = 2;
          cells[34] = 5;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 27:
        {
          int[] cells = new int[36];
          cells[0] = 10;
          cells[1] = 3;
          cells[2] = 3;
          cells[3] = 3;
          cells[4] = 2;
          cells[5] = 10;
          cells[7] = 10;
          cells[8] = 9;
          cells[9] = 2;
          cells[10] = 10;
          cells[14] = 10;
          cells[19] = 9;
          cells[24] = 3;
          cells[25] = 4;
          cells[27] = 7;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 28:
        {
          int[] cells = new int[36];
          cells[3] = 4;
          cells[4] = 4;
          cells[7] = 4;
          cells[8] = 2;
          cells[9] = 6;
          cells[13] = 4;
          cells[14] = 3;
          cells[15] = 3;
          cells[19] = 2;
          cells[20] = 2;
          cells[21] = 3;
          cells[24] = 4;
          cells[25] = 2;
          cells[26] = 5;
          cells[27] = 2;
          cells[31] = 2;
          cells[32] = 9;
          cells[34] = 7;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 29:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[5] = 7;
          cells[10] = 10;
          cells[14] = 6;
          cells[15] = 3;
          cells[16] = 10;
          cells[17] = 4;
          cells[19] = 2;
          cells[20] = 4;
          cells[21] = 2;
          cells[23] = 4;
          cells[25] = 3;
          cells[26] = 2;
          cells[27] = 5;
          cells[30] = 9;
          cells[31] = 3;
          cells[33] = 5;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      // Levels 30 and 31 fill all 36 cells from a literal instead of a zeroed array, so no cell is
      // 0. The literal alone fixes the length: a shorter list leaves board with fewer than 36
      // cells, and a longer one adds cells past index 35.
      case 30:
        // Values are listed in index order, 28 on this line and 8 on the next. Cell 0 is 9 and
        // cell 35 is 3.
        board = new int[] { 9, 2, 4, 2, 2, 3, 3, 10, 2, 3, 2, 2, 10, 3, 2, 2, 2, 9, 2, 3, 2, 9, 2, 2, 9, 3, 4, 2,
                            4, 4, 4, 2, 3, 2, 10, 3 };
        MaxLevelTurns = 4;
        break;
      case 31:
        // Same layout rule as level 30: 36 values in index order, with cell 0 = 2 and cell 35 =
        // 10.
        board = new int[] { 2, 2, 2, 2, 2, 4, 2, 3, 2, 3, 2, 2, 3, 2, 9, 2, 3, 2, 2, 4, 10, 2, 2, 4, 3, 2, 2, 2,
                            2, 4, 4, 3, 4, 4, 2, 10 };
        MaxLevelTurns = 4;
        break;
      // Indices 30 to 35 are not listed and stay 0.
      case 32:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 4;
          cells[2] = 3;
          cells[3] = 3;
          cells[4] = 3;
          cells[5] = 4;
          cells[6] = 3;
          cells[7] = 3;
          cells[8] = 3;
          cells[9] = 3;
          // Level 32 is the first to use the value 1. Levels 0 to 31 store only 0 and 2 to 10.
          cells[10] = 1;
          cells[11] = 3;
          cells[12] = 4;
          cells[13] = 3;
          cells[14] = 3;
          cells[15] = 3;
          cells[16] = 2;
          cells[17] = 3;
          cells[18] = 3;
          cells[19] = 3;
          cells[20] = 3;
          cells[21] = 3;
          cells[22] = 1;
          cells[23] = 3;
          cells[24] = 4;
          cells[25] = 4;
          cells[26] = 3;
          cells[27] = 3;
          cells[28] = 3;
          cells[29] = 4;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      // Every even index from 0 to 34 is set, plus 31 and 33. The remaining odd indices stay 0.
      case 33:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[2] = 4;
          cells[4] = 4;
          cells[6] = 3;
          cells[8] = 4;
          cells[10] = 3;
          cells[12] = 3;
          cells[14] = 4;
          cells[16] = 3;
          cells[18] = 3;
          cells[20] = 4;
          cells[22] = 3;
          cells[24] = 3;
          cells[26] = 4;
          cells[28] = 3;
          cells[30] = 3;
          cells[31] = 2;
          cells[32] = 4;
          cells[33] = 2;
          cells[34] = 3;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 34:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 3;
          cells[2] = 3;
          cells[3] = 3;
          cells[4] = 3;
          cells[5] = 3;
          cells[6] = 3;
          cells[7] = 4;
          cells[10] = 4;
          cells[11] = 3;
          cells[12] = 3;
          cells[13] = 3;
          cells[14] = 4;
          cells[15] = 4;
          cells[16] = 2;
          cells[17] = 3;
          cells[18] = 3;
          cells[19] = 4;
          cells[22] = 4;
          cells[23] = 3;
          cells[24] = 3;
          cells[25] = 3;
          cells[26] = 3;
          cells[27] = 3;
          cells[28] = 3;
          cells[29] = 3;
          board = cells;
          // Level 34 returns to a one-turn limit after two three-turn levels. Levels 34 to 40 all
          // allow one turn.
          MaxLevelTurns = 1;
          break;
        }
      case 35:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 3;
          cells[2] = 1;
          cells[3] = 4;
          cells[4] = 4;
          cells[6] = 2;
          cells[7] = 4;
          cells[8] = 1;
          cells[9] = 1;
          cells[10] = 4;
          cells[11] = 2;
          cells[12] = 3;
          cells[14] = 2;
          cells[15] = 4;
          cells[16] = 2;
          cells[17] = 2;
          cells[18] = 3;
          cells[19] = 3;
          cells[20] = 4;
          cells[21] = 4;
          cells[22] = 3;
          cells[24] = 1;
          cells[26] = 1;
          cells[27] = 1;
          cells[28] = 4;
          cells[29] = 4;
          cells[30] = 4;
          cells[32] = 4;
          cells[33] = 4;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 36:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 1;
          cells[2] = 2;
          cells[3] = 4;
          cells[4] = 3;
          cells[6] = 4;
          cells[8] = 2;
          cells[9] = 4;
          cells[10] = 1;
          cells[11] = 4;
          cells[12] = 4;
          cells[13] = 4;
          cells[14] = 2;
          cells[15] = 1;
          cells[16] = 1;
          cells[18] = 3;
          cells[19] = 3;
          cells[20] = 4;
          cells[21] = 3;
          cells[22] = 4;
          cells[24] = 3;
          cells[25] = 3;
          cells[26] = 4;
          cells[28] = 2;
          cells[29] = 4;
          cells[32] = 4;
          cells[33] = 3;
          cells[34] = 4;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 37:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 3;
          cells[2] = 2;
          cells[5] = 4;
          cells[6] = 2;
          cells[7] = 3;
          cells[8] = 1;
          cells[9] = 1;
          cells[11] = 2;
          cells[13] = 3;
          cells[14] = 4;
          cells[15] = 4;
          cells[17] = 3;
          cells[18] = 2;
          cells[19] = 4;
          cells[20] = 2;
          cells[21] = 3;
          cells[23] = 3;
          cells[24] = 1;
          cells[25] = 3;
          cells[26] = 4;
          cells[27] = 2;
          cells[29] = 3;
          cells[30] = 4;
          cells[31] = 1;
          cells[33] = 3;
          cells[35] = 1;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 38:
        {
          int[] cells = new int[36];
          cells[0] = 1;
          cells[1] = 2;
          cells[2] = 4;
          cells[3] = 3;
          cells[4] = 1;
          cells[6] = 4;
          cells[7] = 4;
          cells[8] = 1;
          cells[9] = 3;
          cells[10] = 2;
          cells[12] = 2;
          cells[14] = 4;
          cells[15] = 4;
          cells[16] = 3;
          cells[17] = 4;
          cells[18] = 3;
          cells[19] = 4;
          cells[20] = 4;
          cells[25] = 3;
          cells[27] = 1;
          cells[28] = 3;
          cells[29] = 4;
          cells[30] = 3;
          cells[32] = 4;
          cells[33] = 2;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 39:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 1;
          cells[2] = 4;
          cells[4] = 1;
          cells[5] = 4;
          cells[6] = 4;
          cells[7] = 3;
          cells[9] = 3;
          cells[10] = 4;
          cells[12] = 3;
          cells[13] = 4;
          cells[14] = 4;
          cells[15] = 3;
          cells[16] = 3;
          cells[17] = 4;
          cells[18] = 3;
          cells[19] = 2;
          cells[20] = 4;
          cells[21] = 3;
          cells[25] = 2;
          cells[26] = 1;
          cells[27] = 3;
          cells[28] = 1;
          cells[29] = 4;
          cells[30] = 2;
          cells[31] = 4;
          cells[32] = 4;
          cells[33] = 2;
          cells[34] = 3;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 40:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 1;
          cells[2] = 1;
          cells[3] = 4;
          cells[4] = 4;
          cells[5] = 4;
          cells[6] = 3;
          cells[7] = 3;
          cells[8] = 3;
          cells[10] = 1;
          cells[11] = 3;
          cells[13] = 1;
          cells[14] = 3;
          cells[15] = 3;
          cells[16] = 3;
          cells[18] = 4;
          cells[19] = 4;
          cells[20] = 4;
          cells[21] = 2;
          cells[22] = 4;
          cells[24] = 4;
          cells[25] = 1;
          cells[27] = 4;
          cells[28] = 1;
          cells[30] = 1;
          cells[32] = 2;
          cells[33] = 3;
          cells[35] = 2;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 41:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 2;
          cells[3] = 4;
          cells[4] = 4;
          cells[6] = 1;
          cells[7] = 3;
          cells[8] = 2;
          cells[9] = 3;
          cells[10] = 3;
          cells[11] = 1;
          cells[12] = 3;
          cells[14] = 4;
          cells[15] = 3;
          cells[16] = 3;
          cells[17] = 2;
          cells[18] = 3;
          cells[19] = 3;
          cells[20] = 4;
          cells[21] = 3;
          cells[22] = 3;
          cells[23] = 3;
          cells[26] = 2;
          cells[27] = 3;
          cells[28] = 4;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 42:
        {
          int[] cells = new int[36];
          cells[2] = 3;
          cells[3] = 4;
          cells[4] = 3;
          cells[5] = 4;
          cells[6] = 1;
          cells[7] = 3;
          cells[8] = 4;
          cells[10] = 3;
          cells[11] = 4;
          cells[12] = 3;
          cells[13] = 4;
          cells[14] = 1;
          cells[15] = 3;
          cells[16] = 4;
          cells[18] = 2;
          cells[19] = 4;
          cells[20] = 4;
          cells[21] = 1;
          cells[22] = 4;
          cells[25] = 4;
          cells[28] = 4;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 43:
        {
          int[] cells = new int[36];
          cells[1] = 1;
          cells[3] = 4;
          cells[4] = 2;
          cells[6] = 2;
          cells[7] = 1;
          cells[8] = 4;
          cells[9] = 3;
          cells[10] = 1;
          cells[12] = 2;
          cells[13] = 2;
          cells[14] = 3;
          cells[15] = 3;
          cells[16] = 4;
          cells[18] = 3;
          cells[19] = 3;
          cells[20] = 4;
          cells[21] = 1;
          cells[22] = 4;
          cells[24] = 3;
          cells[25] = 2;
          cells[26] = 4;
          cells[27] = 2;
          cells[28] = 2;
          cells[30] = 3;
          cells[31] = 4;
          cells[32] = 4;
          cells[33] = 2;
          cells[34] = 2;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 44:
        {
          int[] cells = new int[36];
          cells[0] = 1;
          cells[1] = 1;
          cells[3] = 4;
          cells[4] = 2;
          cells[5] = 2;
          cells[6] = 4;
          cells[7] = 1;
          cells[8] = 3;
          cells[9] = 2;
          cells[10] = 4;
          cells[11] = 1;
          cells[12] = 1;
          cells[13] = 4;
          cells[15] = 4;
          cells[16] = 4;
          cells[17] = 2;
          cells[18] = 1;
          cells[19] = 4;
          cells[20] = 2;
          cells[22] = 3;
          cells[24] = 4;
          cells[25] = 3;
          cells[26] = 4;
          cells[27] = 4;
          cells[28] = 1;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 45:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 2;
          cells[2] = 4;
          cells[3] = 4;
          cells[4] = 2;
          cells[6] = 2;
          cells[7] = 1;
          cells[8] = 2;
          cells[9] = 4;
          cells[10] = 3;
          cells[11] = 3;
          cells[12] = 4;
          cells[13] = 2;
          cells[14] = 4;
          cells[16] = 3;
          cells[17] = 4;
          cells[18] = 2;
          cells[22] = 4;
          cells[23] = 1;
          cells[24] = 2;
          cells[25] = 3;
          cells[27] = 4;
          cells[29] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 46:
        {
          int[] cells = new int[36];
          cells[1] = 1;
          cells[2] = 3;
          cells[3] = 1;
          cells[4] = 4;
          cells[5] = 3;
          cells[7] = 4;
          cells[8] = 4;
          cells[9] = 1;
          cells[10] = 4;
          cells[11] = 2;
          cells[13] = 4;
          cells[14] = 4;
          cells[15] = 1;
          cells[16] = 3;
          cells[17] = 1;
          cells[19] = 2;
          cells[20] = 3;
          cells[21] = 3;
          cells[22] = 4;
          cells[23] = 2;
          cells[25] = 2;
          cells[26] = 3;
          cells[27] = 4;
          cells[29] = 4;
          cells[31] = 4;
          cells[32] = 4;
          cells[33] = 4;
          cells[34] = 1;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 47:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 1;
          cells[2] = 2;
          cells[3] = 4;
          cells[4] = 4;
          cells[7] = 3;
          cells[8] = 1;
          cells[9] = 3;
          cells[10] = 3;
          cells[12] = 4;
          cells[13] = 1;
          cells[15] = 4;
          cells[16] = 3;
          cells[18] = 4;
          cells[19] = 4;
          cells[20] = 3;
          cells[21] = 4;
          cells[24] = 2;
          cells[25] = 2;
          cells[26] = 4;
          cells[27] = 2;
          cells[30] = 3;
          cells[31] = 3;
          cells[32] = 1;
          cells[34] = 2;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 48:
        {
          int[] cells = new int[36];
          cells[1] = 2;
          cells[2] = 2;
          cells[3] = 3;
          cells[4] = 1;
          cells[5] = 3;
          cells[6] = 1;
          cells[7] = 4;
          cells[8] = 1;
          cells[9] = 2;
          cells[10] = 3;
          cells[11] = 3;
          cells[12] = 4;
          cells[13] = 4;
          cells[14] = 3;
          cells[15] = 1;
          cells[16] = 4;
          cells[17] = 1;
          cells[18] = 3;
          cells[19] = 3;
          cells[20] = 2;
          cells[22] = 4;
          cells[23] = 3;
          cells[24] = 1;
          cells[25] = 4;
          cells[26] = 3;
          cells[27] = 4;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 49:
        {
          int[] cells = new int[36];
          cells[1] = 3;
          cells[2] = 2;
          cells[3] = 3;
          cells[4] = 1;
          cells[5] = 4;
          cells[6] = 2;
          cells[7] = 4;
          cells[9] = 4;
          cells[10] = 3;
          cells[11] = 4;
          cells[12] = 3;
          cells[14] = 4;
          cells[15] = 1;
          cells[16] = 2;
          cells[17] = 4;
          cells[18] = 2;
          cells[19] = 1;
          cells[20] = 2;
          cells[21] = 4;
          cells[22] = 4;
          cells[23] = 4;
          cells[24] = 4;
          cells[25] = 2;
          cells[27] = 3;
          cells[28] = 3;
          cells[29] = 4;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 50:
        {
          int[] cells = new int[36];
          cells[6] = 3;
          cells[8] = 4;
          cells[9] = 4;
          cells[10] = 1;
          cells[11] = 4;
          cells[14] = 4;
          cells[15] = 4;
          cells[16] = 2;
          cells[17] = 4;
          cells[18] = 2;
          cells[19] = 1;
          cells[20] = 2;
          cells[22] = 2;
          cells[23] = 4;
          cells[24] = 3;
          cells[25] = 4;
          cells[26] = 1;
          cells[27] = 3;
          cells[28] = 1;
          cells[29] = 1;
          cells[32] = 2;
          cells[33] = 4;
          cells[35] = 3;
          board = cells;
          // Level 50 has the highest limit, 6. Level 58 is the only other level with 6, and levels
          // 62, 72 and 74 allow 5.
          MaxLevelTurns = 6;
          break;
        }
      case 51:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[2] = 2;
          cells[3] = 4;
          cells[4] = 4;
          cells[5] = 3;
          cells[6] = 1;
          cells[7] = 4;
          cells[9] = 3;
          cells[10] = 3;
          cells[11] = 2;
          cells[13] = 3;
          cells[15] = 3;
          cells[17] = 3;
          cells[18] = 3;
          cells[19] = 2;
          cells[20] = 4;
          cells[21] = 2;
          cells[23] = 3;
          cells[25] = 2;
          cells[27] = 4;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 52:
        {
          int[] cells = new int[36];
          cells[1] = 1;
          cells[3] = 4;
          cells[4] = 1;
          cells[5] = 1;
          cells[7] = 1;
          cells[8] = 4;
          cells[9] = 4;
          cells[10] = 3;
          cells[11] = 2;
          cells[13] = 2;
          cells[14] = 1;
          cells[16] = 2;
          cells[17] = 2;
          cells[20] = 4;
          cells[21] = 4;
          cells[22] = 4;
          cells[23] = 2;
          cells[25] = 2;
          cells[26] = 3;
          cells[27] = 4;
          cells[28] = 2;
          cells[29] = 4;
          cells[31] = 3;
          cells[33] = 2;
          cells[34] = 4;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 53:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[2] = 1;
          cells[3] = 1;
          cells[4] = 4;
          cells[7] = 4;
          cells[8] = 2;
          cells[9] = 4;
          cells[10] = 4;
          cells[11] = 4;
          cells[14] = 1;
          cells[15] = 2;
          cells[16] = 3;
          cells[17] = 4;
          cells[18] = 2;
          cells[19] = 3;
          cells[20] = 4;
          cells[22] = 4;
          cells[23] = 4;
          cells[24] = 3;
          cells[25] = 3;
          cells[26] = 1;
          cells[27] = 3;
          cells[28] = 3;
          cells[29] = 1;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 54:
        {
          int[] cells = new int[36];
          cells[6] = 4;
          cells[7] = 2;
          cells[8] = 2;
          cells[9] = 2;
          cells[10] = 4;
          cells[12] = 2;
          cells[13] = 4;
          cells[14] = 3;
          cells[15] = 2;
          cells[16] = 4;
          cells[17] = 2;
          cells[18] = 4;
          cells[19] = 1;
          cells[20] = 2;
          cells[21] = 4;
          cells[22] = 3;
          cells[24] = 1;
          cells[25] = 3;
          cells[26] = 3;
          cells[27] = 1;
          cells[28] = 2;
          cells[29] = 1;
          cells[30] = 2;
          cells[31] = 4;
          cells[32] = 2;
          cells[34] = 4;
          cells[35] = 4;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      // Level 55 goes back to values up to 10 after a run of levels that use only 1 to 4.
      case 55:
        {
          int[] cells = new int[36];
          cells[0] = 10;
          cells[1] = 6;
          cells[2] = 4;
          cells[3] = 3;
          cells[4] = 4;
          cells[5] = 3;
          cells[6] = 6;
          cells[7] = 2;
          cells[8] = 3;
          cells[9] = 4;
          cells[11] = 3;
          cells[13] = 2;
          cells[15] = 4;
          cells[16] = 3;
          cells[17] = 1;
          cells[18] = 8;
          cells[19] = 1;
          cells[20] = 1;
          cells[21] = 4;
          cells[22] = 3;
          cells[23] = 2;
          cells[24] = 10;
          cells[26] = 4;
          cells[27] = 3;
          cells[28] = 3;
          cells[29] = 1;
          cells[30] = 10;
          cells[31] = 1;
          cells[33] = 1;
          cells[34] = 1;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 56:
        {
          int[] cells = new int[36];
          cells[0] = 6;
          cells[1] = 6;
          cells[2] = 9;
          cells[3] = 4;
          cells[4] = 3;
          cells[5] = 3;
          cells[6] = 3;
          cells[7] = 10;
          cells[8] = 10;
          cells[9] = 7;
          cells[10] = 4;
          cells[11] = 2;
          cells[12] = 3;
          cells[13] = 7;
          cells[14] = 8;
          cells[15] = 5;
          cells[16] = 2;
          cells[17] = 5;
          cells[19] = 3;
          cells[20] = 3;
          cells[21] = 3;
          cells[22] = 3;
          cells[23] = 4;
          cells[24] = 4;
          cells[25] = 2;
          cells[26] = 5;
          cells[27] = 6;
          cells[28] = 9;
          cells[29] = 7;
          cells[30] = 8;
          cells[31] = 2;
          cells[32] = 5;
          cells[33] = 5;
          cells[34] = 4;
          cells[35] = 10;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 57:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 2;
          cells[2] = 9;
          cells[6] = 2;
          cells[7] = 3;
          cells[8] = 4;
          cells[9] = 4;
          cells[10] = 2;
          cells[12] = 2;
          cells[13] = 3;
          cells[14] = 3;
          cells[18] = 6;
          cells[19] = 10;
          cells[20] = 10;
          cells[21] = 10;
          cells[22] = 4;
          cells[24] = 2;
          cells[25] = 9;
          cells[26] = 3;
          cells[28] = 7;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 58:
        {
          int[] cells = new int[36];
          cells[0] = 1;
          cells[1] = 2;
          cells[2] = 1;
          cells[3] = 2;
          cells[5] = 1;
          cells[6] = 1;
          cells[7] = 1;
          cells[8] = 2;
          cells[9] = 3;
          cells[10] = 4;
          cells[12] = 4;
          cells[13] = 3;
          cells[14] = 4;
          cells[15] = 4;
          cells[17] = 3;
          cells[19] = 2;
          cells[21] = 4;
          cells[22] = 3;
          cells[24] = 4;
          cells[25] = 1;
          cells[27] = 3;
          cells[28] = 4;
          cells[29] = 1;
          cells[32] = 5;
          cells[35] = 5;
          board = cells;
          MaxLevelTurns = 6;
          break;
        }
      case 59:
        {
          int[] cells = new int[36];
          cells[1] = 2;
          cells[2] = 1;
          cells[5] = 6;
          cells[6] = 3;
          cells[8] = 2;
          cells[9] = 4;
          cells[10] = 4;
          cells[12] = 4;
          cells[13] = 3;
          cells[14] = 1;
          cells[15] = 4;
          cells[16] = 3;
          cells[19] = 4;
          cells[20] = 4;
          cells[21] = 1;
          cells[22] = 4;
          cells[24] = 2;
          cells[25] = 2;
          cells[26] = 2;
          cells[28] = 1;
          cells[29] = 7;
          cells[30] = 3;
          cells[31] = 3;
          cells[32] = 1;
          cells[33] = 3;
          cells[34] = 4;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 60:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[2] = 3;
          cells[3] = 2;
          cells[4] = 1;
          cells[5] = 4;
          cells[6] = 1;
          cells[7] = 2;
          cells[8] = 4;
          cells[9] = 3;
          cells[10] = 4;
          cells[13] = 3;
          cells[15] = 3;
          cells[18] = 1;
          cells[19] = 4;
          cells[20] = 4;
          cells[21] = 1;
          cells[22] = 4;
          cells[23] = 1;
          cells[24] = 1;
          cells[25] = 4;
          cells[26] = 2;
          cells[28] = 2;
          cells[29] = 2;
          cells[33] = 5;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 61:
        {
          int[] cells = new int[36];
          cells[1] = 1;
          cells[3] = 2;
          cells[4] = 4;
          cells[5] = 1;
          cells[6] = 3;
          cells[7] = 4;
          cells[8] = 4;
          cells[9] = 4;
          cells[10] = 2;
          cells[11] = 3;
          cells[13] = 4;
          cells[14] = 1;
          cells[15] = 4;
          cells[16] = 1;
          cells[17] = 2;
          cells[18] = 4;
          cells[19] = 3;
          cells[20] = 2;
          cells[21] = 4;
          cells[22] = 4;
          cells[23] = 3;
          cells[24] = 4;
          cells[25] = 2;
          cells[26] = 1;
          cells[27] = 1;
          cells[28] = 1;
          cells[29] = 4;
          cells[30] = 5;
          cells[35] = 5;
          board = cells;
          MaxLevelTurns = 1;
          break;
        }
      case 62:
        {
          int[] cells = new int[36];
          cells[2] = 3;
          cells[4] = 4;
          cells[6] = 2;
          cells[7] = 4;
          cells[8] = 1;
          cells[9] = 1;
          cells[10] = 2;
          cells[12] = 1;
          cells[13] = 3;
          cells[14] = 1;
          cells[16] = 4;
          cells[18] = 1;
          cells[19] = 4;
          cells[20] = 4;
          cells[21] = 1;
          cells[22] = 3;
          cells[24] = 3;
          cells[25] = 4;
          cells[26] = 3;
          cells[27] = 1;
          cells[28] = 1;
          cells[30] = 3;
          cells[31] = 4;
          cells[32] = 3;
          cells[33] = 3;
          cells[34] = 4;
          board = cells;
          MaxLevelTurns = 5;
          break;
        }
      case 63:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 3;
          cells[2] = 4;
          cells[3] = 3;
          cells[5] = 2;
          cells[7] = 2;
          cells[9] = 4;
          cells[10] = 2;
          cells[13] = 3;
          cells[15] = 2;
          cells[16] = 2;
          cells[17] = 4;
          cells[18] = 3;
          cells[19] = 4;
          cells[20] = 2;
          cells[22] = 2;
          cells[24] = 2;
          cells[25] = 3;
          cells[27] = 4;
          cells[28] = 9;
          cells[29] = 3;
          cells[30] = 3;
          cells[31] = 2;
          cells[33] = 7;
          cells[35] = 2;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 64:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 2;
          cells[5] = 4;
          cells[6] = 2;
          cells[8] = 3;
          cells[9] = 3;
          cells[10] = 3;
          cells[12] = 3;
          cells[14] = 4;
          cells[15] = 3;
          cells[16] = 4;
          cells[17] = 4;
          cells[18] = 10;
          cells[20] = 10;
          cells[22] = 3;
          cells[24] = 4;
          cells[25] = 9;
          cells[26] = 4;
          cells[27] = 10;
          cells[28] = 3;
          cells[29] = 3;
          cells[30] = 4;
          cells[31] = 10;
          cells[32] = 4;
          cells[33] = 10;
          cells[34] = 4;
          cells[35] = 5;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 65:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 4;
          cells[2] = 4;
          cells[3] = 2;
          cells[5] = 9;
          cells[6] = 4;
          cells[8] = 3;
          cells[9] = 3;
          cells[10] = 3;
          cells[11] = 4;
          cells[12] = 2;
          cells[13] = 10;
          cells[14] = 2;
          cells[15] = 4;
          cells[16] = 3;
          cells[17] = 3;
          cells[18] = 9;
          cells[19] = 10;
          cells[20] = 10;
          cells[21] = 10;
          cells[22] = 10;
          cells[23] = 10;
          cells[24] = 10;
          cells[25] = 4;
          cells[26] = 4;
          cells[29] = 6;
          cells[30] = 4;
          cells[31] = 3;
          cells[32] = 3;
          cells[35] = 7;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 66:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 6;
          cells[4] = 7;
          cells[5] = 3;
          cells[12] = 4;
          cells[13] = 2;
          cells[14] = 9;
          cells[15] = 2;
          cells[17] = 5;
          cells[20] = 6;
          cells[22] = 4;
          cells[24] = 3;
          cells[25] = 10;
          cells[26] = 8;
          cells[29] = 3;
          cells[31] = 4;
          cells[33] = 4;
          cells[34] = 5;
          cells[35] = 2;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 67:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 2;
          cells[2] = 7;
          cells[3] = 2;
          cells[5] = 3;
          cells[6] = 2;
          cells[7] = 2;
          cells[8] = 2;
          cells[9] = 4;
          cells[10] = 3;
          cells[12] = 3;
          cells[14] = 3;
          cells[15] = 3;
          cells[16] = 4;
          cells[17] = 3;
          cells[18] = 10;
          cells[19] = 2;
          cells[20] = 5;
          cells[22] = 2;
          cells[23] = 2;
          cells[24] = 4;
          cells[25] = 4;
          cells[26] = 2;
          cells[27] = 2;
          cells[28] = 3;
          cells[30] = 9;
          cells[31] = 4;
          cells[32] = 2;
          cells[33] = 3;
          cells[35] = 3;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 68:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 2;
          cells[4] = 2;
          cells[6] = 1;
          cells[8] = 3;
          cells[9] = 2;
          cells[10] = 2;
          cells[12] = 3;
          cells[13] = 3;
          cells[14] = 2;
          cells[15] = 3;
          cells[16] = 2;
          cells[18] = 4;
          cells[19] = 2;
          cells[20] = 4;
          cells[21] = 3;
          cells[22] = 3;
          cells[24] = 4;
          cells[26] = 3;
          cells[27] = 3;
          cells[28] = 1;
          cells[30] = 4;
          cells[31] = 2;
          cells[32] = 4;
          cells[33] = 1;
          cells[34] = 4;
          board = cells;
          MaxLevelTurns = 3;
          break;
        }
      case 69:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 1;
          cells[2] = 4;
          cells[3] = 2;
          cells[4] = 2;
          cells[6] = 4;
          cells[7] = 4;
          cells[8] = 1;
          cells[10] = 4;
          cells[11] = 3;
          cells[12] = 2;
          cells[13] = 4;
          cells[14] = 3;
          cells[15] = 3;
          cells[16] = 4;
          cells[17] = 4;
          cells[18] = 1;
          cells[19] = 1;
          cells[20] = 4;
          cells[21] = 2;
          cells[22] = 3;
          cells[23] = 3;
          cells[24] = 4;
          cells[25] = 2;
          cells[26] = 2;
          cells[27] = 4;
          cells[28] = 1;
          cells[29] = 1;
          board = cells;
          MaxLevelTurns = 2;
          break;
        }
      case 70:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 1;
          cells[2] = 2;
          cells[3] = 4;
          cells[4] = 2;
          cells[5] = 4;
          cells[6] = 4;
          cells[7] = 2;
          cells[8] = 4;
          cells[9] = 3;
          cells[10] = 4;
          cells[12] = 2;
          cells[14] = 2;
          cells[15] = 2;
          cells[18] = 2;
          cells[19] = 2;
          cells[21] = 4;
          cells[23] = 3;
          cells[24] = 3;
          cells[25] = 4;
          cells[26] = 4;
          cells[27] = 2;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      // This case sets the same cells and the same limit as level 70. Editing one does not change
      // the other.
      case 71:
        {
          int[] cells = new int[36];
          cells[0] = 4;
          cells[1] = 1;
          cells[2] = 2;
          cells[3] = 4;
          cells[4] = 2;
          cells[5] = 4;
          cells[6] = 4;
          cells[7] = 2;
          cells[8] = 4;
          cells[9] = 3;
          cells[10] = 4;
          cells[12] = 2;
          cells[14] = 2;
          cells[15] = 2;
          cells[18] = 2;
          cells[19] = 2;
          cells[21] = 4;
          cells[23] = 3;
          cells[24] = 3;
          cells[25] = 4;
          cells[26] = 4;
          cells[27] = 2;
          cells[29] = 3;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 72:
        {
          int[] cells = new int[36];
          cells[0] = 3;
          cells[1] = 2;
          cells[2] = 3;
          cells[3] = 3;
          cells[4] = 2;
          cells[7] = 3;
          cells[8] = 2;
          cells[10] = 1;
          cells[12] = 3;
          cells[13] = 1;
          cells[14] = 4;
          cells[16] = 3;
          cells[19] = 1;
          cells[20] = 3;
          cells[21] = 3;
          cells[22] = 3;
          cells[24] = 4;
          cells[25] = 1;
          cells[26] = 3;
          cells[27] = 1;
          cells[28] = 4;
          cells[31] = 4;
          cells[32] = 3;
          cells[33] = 2;
          cells[34] = 3;
          board = cells;
          MaxLevelTurns = 5;
          break;
        }
      case 73:
        {
          int[] cells = new int[36];
          cells[0] = 1;
          cells[1] = 4;
          cells[2] = 1;
          cells[3] = 2;
          cells[4] = 4;
          cells[5] = 2;
          cells[7] = 4;
          cells[9] = 3;
          cells[11] = 2;
          cells[13] = 3;
          cells[14] = 2;
          cells[15] = 3;
          cells[16] = 1;
          cells[18] = 4;
          cells[20] = 2;
          cells[21] = 4;
          cells[22] = 2;
          cells[23] = 4;
          cells[25] = 2;
          cells[26] = 4;
          cells[28] = 2;
          cells[29] = 4;
          board = cells;
          MaxLevelTurns = 4;
          break;
        }
      case 74:
        {
          int[] cells = new int[36];
          cells[0] = 2;
          cells[1] = 3;
          cells[2] = 3;
          cells[3] = 3;
          cells[4] = 1;
          cells[6] = 1;
          cells[9] = 4;
          cells[10] = 1;
          cells[12] = 1;
          cells[14] = 3;
          cells[15] = 3;
          cells[16] = 4;
          cells[18] = 3;
          cells[19] = 3;
          cells[21] = 4;
          cells[22] = 4;
          cells[24] = 1;
          cells[25] = 3;
          cells[27] = 4;
          cells[28] = 2;
          cells[30] = 1;
          cells[31] = 3;
          cells[32] = 3;
          cells[33] = 1;
          board = cells;
          MaxLevelTurns = 5;
          break;
        }
      // For an out-of-range level no array is built and both fields keep their previous values.
      // Those are null and 0 if no level has been loaded yet.
      default:
        break;
    }
    // This runs on every call, after the switch, so it sees the layout and limit just assigned.
    // For an out-of-range level it gets the previous board unchanged, or null if no level was ever
    // loaded.
    flipBoard();
  }

}
