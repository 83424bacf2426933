/*
 * Holds fixed integer grids that other code reads as tableNN[row][col]; nothing here computes or
 * checks anything. Rows run 0 to 5, and columns run 0 to 4 or 0 to 5 depending on the table. Any
 * other index throws ArrayIndexOutOfBoundsException. Every entry is between 0 and 9, but the
 * largest value differs by table, so code that relies on a bound must check the table it uses. The
 * final modifier fixes only the field references, so all readers share the same row arrays and
 * would all see a write to an element.
 */
package app;

// Sixty constant lookup tables of six rows each: table01 to table30 have
// five columns, table31 to table60 have six.
public final class LookupTables
{
    /**
     * Values run from 1 to 6 with no zero. For example, table01[1][2] is 6, the largest entry.
     */
    public static final int[][] table01 = {
        {3, 3, 3, 1, 4},
        {5, 2, 6, 2, 1},
        {2, 1, 4, 3, 4},
        {1, 2, 5, 6, 6},
        {1, 1, 4, 1, 6},
        {3, 4, 5, 5, 5}
    };

    /**
     * Values run from 0 to 7; table02[2][1] and table02[5][0] both give 7.
     */
    public static final int[][] table02 = {
        {1, 1, 3, 3, 0},
        {1, 4, 3, 3, 4},
        {1, 7, 0, 7, 3},
        {3, 0, 0, 6, 6},
        {6, 1, 6, 4, 4},
        {7, 7, 0, 4, 4}
    };

    /**
     * Largest value is 5 and zeros are common; table03[1][3] is 0.
     */
    public static final int[][] table03 = {
        {5, 2, 1, 3, 4},
        {0, 1, 3, 0, 0},
        {1, 2, 4, 0, 1},
        {3, 4, 2, 5, 3},
        {5, 4, 1, 0, 3},
        {5, 4, 2, 0, 3}
    };

    /**
     * Values reach 8, and rows 0 and 1 are identical, so lookups in either row return the same
     * result.
     */
    public static final int[][] table04 = {
        {5, 1, 2, 5, 6},
        {5, 1, 2, 5, 6},
        {1, 8, 0, 1, 2},
        {8, 1, 8, 5, 0},
        {0, 6, 2, 6, 0},
        {8, 2, 2, 2, 0}
    };

    /**
     * Values run from 0 to 6; table05[0][0] to [0][2] are all 6.
     */
    public static final int[][] table05 = {
        {6, 6, 6, 1, 3},
        {1, 4, 5, 4, 3},
        {1, 1, 6, 0, 4},
        {3, 1, 3, 3, 5},
        {4, 5, 4, 4, 0},
        {0, 4, 5, 1, 0}
    };

    /**
     * Largest value is 7; row 3 is all 2 except a 0 in column 1.
     */
    public static final int[][] table06 = {
        {5, 2, 4, 4, 3},
        {7, 7, 2, 7, 3},
        {5, 5, 5, 3, 4},
        {2, 0, 2, 2, 2},
        {0, 0, 4, 0, 4},
        {7, 7, 7, 3, 4}
    };

    /**
     * Values run from 0 to 6; table07[5][1] is 6.
     */
    public static final int[][] table07 = {
        {1, 4, 5, 5, 2},
        {1, 2, 0, 2, 2},
        {6, 4, 0, 1, 6},
        {5, 0, 4, 5, 0},
        {0, 1, 1, 1, 5},
        {4, 6, 6, 1, 5}
    };

    /**
     * Largest value is 5; row 3 begins with three zeros.
     */
    public static final int[][] table08 = {
        {1, 1, 2, 3, 1},
        {2, 2, 3, 4, 4},
        {5, 2, 5, 0, 1},
        {0, 0, 0, 4, 5},
        {3, 3, 1, 5, 3},
        {0, 1, 5, 4, 2}
    };

    /**
     * Values run from 0 to 6, and column 0 holds 6 in rows 0 to 2.
     */
    public static final int[][] table09 = {
        {6, 2, 3, 4, 4},
        {6, 0, 4, 3, 4},
        {6, 0, 1, 2, 1},
        {4, 6, 3, 0, 6},
        {2, 1, 2, 0, 3},
        {1, 0, 3, 0, 3}
    };

    /**
     * Values run from 0 to 6, and column 4 holds 6 in rows 2, 3 and 5.
     */
    public static final int[][] table10 = {
        {1, 3, 3, 2, 1},
        {1, 0, 2, 0, 5},
        {0, 6, 1, 3, 6},
        {2, 3, 5, 3, 6},
        {3, 5, 0, 5, 5},
        {5, 2, 2, 3, 6}
    };

    /**
     * Largest value is 7, and column 4 holds 7 in rows 3 to 5.
     */
    public static final int[][] table11 = {
        {5, 4, 3, 2, 5},
        {4, 5, 3, 5, 4},
        {7, 2, 7, 7, 0},
        {2, 2, 4, 5, 7},
        {2, 3, 0, 3, 7},
        {4, 0, 0, 0, 7}
    };

    /**
     * Values run from 0 to 6; table12[3][1] is 6.
     */
    public static final int[][] table12 = {
        {2, 2, 3, 0, 4},
        {3, 1, 3, 3, 6},
        {2, 0, 4, 2, 2},
        {0, 6, 6, 2, 2},
        {4, 4, 0, 4, 1},
        {6, 6, 0, 1, 1}
    };

    /**
     * Largest value is 5; row 5 is 4 followed by three zeros and a 1.
     */
    public static final int[][] table13 = {
        {4, 4, 2, 1, 3},
        {5, 3, 5, 0, 1},
        {0, 1, 2, 4, 3},
        {0, 3, 5, 1, 5},
        {2, 2, 2, 0, 1},
        {4, 0, 0, 0, 1}
    };

    /**
     * Values run from 0 to 6, and column 0 stays at 1 for rows 0 to 3.
     */
    public static final int[][] table14 = {
        {1, 0, 0, 1, 2},
        {1, 0, 6, 3, 6},
        {1, 1, 2, 4, 4},
        {1, 0, 6, 2, 2},
        {2, 3, 4, 3, 0},
        {4, 3, 6, 3, 0}
    };

    /**
     * Largest value is 5; table15[0][4] is 5.
     */
    public static final int[][] table15 = {
        {1, 2, 1, 2, 5},
        {2, 4, 0, 1, 4},
        {2, 0, 1, 2, 1},
        {3, 5, 0, 2, 0},
        {3, 3, 2, 3, 5},
        {3, 4, 4, 5, 0}
    };

    /**
     * Largest value is 5, and column 4 holds 5 in rows 0 to 2.
     */
    public static final int[][] table16 = {
        {4, 3, 4, 2, 5},
        {2, 0, 3, 4, 5},
        {2, 2, 4, 1, 5},
        {2, 5, 3, 5, 3},
        {4, 0, 0, 1, 1},
        {4, 0, 3, 1, 1}
    };

    /**
     * Values run from 1 to 6 with no zero, like table01.
     */
    public static final int[][] table17 = {
        {1, 1, 3, 2, 2},
        {4, 2, 2, 6, 2},
        {2, 1, 3, 5, 5},
        {6, 6, 4, 6, 5},
        {4, 4, 2, 4, 5},
        {5, 1, 3, 3, 3}
    };

    /**
     * Largest value is 5; row 2 is mostly zeros.
     */
    public static final int[][] table18 = {
        {1, 1, 2, 3, 3},
        {1, 3, 1, 1, 5},
        {0, 0, 2, 0, 1},
        {5, 4, 5, 1, 4},
        {5, 3, 4, 0, 2},
        {5, 1, 4, 0, 2}
    };

    /**
     * Largest value is 5; table19[2][0] and table19[2][4] are 0.
     */
    public static final int[][] table19 = {
        {4, 2, 0, 5, 4},
        {4, 2, 4, 4, 5},
        {0, 5, 1, 5, 0},
        {5, 2, 3, 3, 4},
        {1, 1, 0, 2, 1},
        {5, 3, 2, 0, 3}
    };

    /**
     * Largest value is 5; table20[1][2] and table20[1][3] are 5.
     */
    public static final int[][] table20 = {
        {3, 2, 5, 2, 2},
        {4, 4, 5, 5, 4},
        {3, 0, 1, 2, 0},
        {5, 3, 4, 2, 2},
        {1, 0, 0, 2, 4},
        {1, 0, 1, 3, 4}
    };

    /**
     * Values run from 1 to 8 with no zero, and column 2 holds 8 in rows 0, 2, 3 and 5.
     */
    public static final int[][] table21 = {
        {1, 4, 8, 1, 4},
        {5, 6, 4, 4, 4},
        {5, 7, 8, 7, 5},
        {1, 6, 8, 1, 6},
        {4, 7, 5, 6, 7},
        {7, 5, 8, 1, 7}
    };

    /**
     * Values run from 0 to 7; table22[0][1] is 7.
     */
    public static final int[][] table22 = {
        {1, 7, 4, 4, 3},
        {1, 0, 3, 0, 3},
        {5, 7, 5, 4, 5},
        {1, 0, 7, 1, 3},
        {0, 5, 7, 4, 4},
        {0, 0, 5, 4, 4}
    };

    /**
     * Values run from 0 to 6, and column 2 is 0 in rows 0, 2, 3 and 5.
     */
    public static final int[][] table23 = {
        {2, 3, 0, 2, 3},
        {2, 0, 6, 1, 3},
        {0, 1, 0, 3, 3},
        {6, 4, 0, 1, 3},
        {4, 1, 4, 2, 4},
        {2, 2, 0, 6, 6}
    };

    /**
     * Values reach 9, the top of the overall range; table24[2][1] is 9.
     */
    public static final int[][] table24 = {
        {3, 3, 3, 2, 2},
        {1, 2, 1, 1, 1},
        {5, 9, 3, 5, 0},
        {0, 5, 0, 1, 5},
        {2, 2, 0, 9, 9},
        {2, 0, 3, 5, 9}
    };

    /**
     * Values run from 0 to 6, and column 2 holds 6 in rows 2, 4 and 5.
     */
    public static final int[][] table25 = {
        {5, 0, 4, 0, 1},
        {1, 5, 0, 1, 1},
        {6, 2, 6, 0, 2},
        {4, 0, 4, 5, 3},
        {3, 2, 6, 3, 3},
        {4, 0, 6, 5, 3}
    };

    /**
     * Largest value is 5, and column 3 is 0 in rows 0, 1, 2 and 5.
     */
    public static final int[][] table26 = {
        {1, 5, 3, 0, 1},
        {2, 1, 2, 0, 4},
        {4, 0, 1, 0, 4},
        {0, 5, 3, 4, 4},
        {1, 2, 4, 2, 5},
        {3, 3, 3, 0, 5}
    };

    /**
     * Values run from 0 to 6; table27[1][0] is 6.
     */
    public static final int[][] table27 = {
        {2, 3, 0, 2, 2},
        {6, 2, 3, 4, 4},
        {5, 3, 0, 4, 0},
        {2, 4, 6, 0, 3},
        {2, 6, 5, 5, 2},
        {6, 0, 5, 5, 6}
    };

    /**
     * Values run from 0 to 7; table28[0][0] is 7.
     */
    public static final int[][] table28 = {
        {7, 2, 6, 6, 7},
        {1, 3, 2, 3, 7},
        {0, 0, 7, 1, 6},
        {3, 3, 1, 3, 2},
        {2, 0, 6, 0, 6},
        {2, 1, 1, 1, 6}
    };

    /**
     * Largest value is 5; table29[0][3] and table29[0][4] are 0.
     */
    public static final int[][] table29 = {
        {5, 3, 4, 0, 0},
        {5, 4, 2, 5, 4},
        {5, 5, 2, 4, 0},
        {4, 3, 4, 5, 4},
        {2, 4, 0, 4, 4},
        {2, 3, 2, 3, 3}
    };

    /**
     * This is the last five-column table; its values run from 0 to 6, and index 5 in any row is
     * out of range.
     */
    public static final int[][] table30 = {
        {3, 2, 6, 5, 5},
        {3, 6, 0, 3, 4},
        {3, 3, 0, 4, 5},
        {6, 2, 6, 3, 6},
        {0, 4, 5, 4, 4},
        {0, 2, 0, 2, 2}
    };

    /**
     * This is the first six-column table; column index 5 is valid from here on. Values run from 1
     * to 6 with no zero.
     */
    public static final int[][] table31 = {
        {3, 3, 4, 5, 2, 6},
        {5, 1, 5, 1, 2, 1},
        {4, 4, 3, 1, 4, 1},
        {5, 4, 6, 2, 4, 4},
        {3, 6, 1, 5, 1, 1},
        {6, 1, 1, 6, 1, 2}
    };

    /**
     * Values run from 1 to 7 with no zero; table32[1][0] is 7.
     */
    public static final int[][] table32 = {
        {5, 2, 2, 4, 5, 3},
        {7, 7, 4, 4, 1, 7},
        {3, 1, 1, 3, 1, 1},
        {4, 5, 1, 5, 2, 4},
        {7, 2, 3, 2, 5, 2},
        {7, 7, 7, 3, 1, 5}
    };

    /**
     * Values run from 1 to 7 with no zero; row 2 alternates between 5 or 4 and 7.
     */
    public static final int[][] table33 = {
        {1, 3, 2, 7, 4, 3},
        {1, 3, 5, 2, 3, 4},
        {5, 7, 4, 7, 4, 7},
        {7, 3, 5, 2, 3, 2},
        {2, 1, 5, 1, 7, 7},
        {2, 4, 3, 5, 5, 5}
    };

    /**
     * Values run from 0 to 7; table34[3][3] is 7.
     */
    public static final int[][] table34 = {
        {5, 5, 3, 5, 2, 0},
        {5, 0, 5, 5, 2, 5},
        {5, 3, 3, 0, 2, 5},
        {3, 5, 3, 7, 7, 4},
        {4, 0, 2, 4, 4, 5},
        {5, 5, 7, 5, 2, 7}
    };

    /**
     * Values run from 0 to 6; table35[1][1] is 6.
     */
    public static final int[][] table35 = {
        {3, 1, 4, 0, 5, 5},
        {3, 6, 6, 1, 6, 6},
        {5, 0, 5, 5, 3, 3},
        {6, 1, 6, 6, 0, 1},
        {3, 3, 4, 3, 6, 5},
        {5, 5, 0, 4, 4, 4}
    };

    /**
     * Values run from 0 to 8; table36[1][0] is 8.
     */
    public static final int[][] table36 = {
        {4, 1, 5, 0, 7, 4},
        {8, 4, 0, 8, 4, 1},
        {4, 1, 7, 4, 5, 8},
        {0, 4, 0, 1, 0, 5},
        {7, 5, 5, 8, 5, 5},
        {7, 7, 5, 4, 0, 0}
    };

    /**
     * Largest value is 5; table37[1][0] is 5.
     */
    public static final int[][] table37 = {
        {1, 2, 3, 4, 4, 4},
        {5, 5, 5, 3, 5, 1},
        {0, 5, 1, 2, 0, 1},
        {5, 5, 3, 4, 0, 3},
        {2, 2, 0, 5, 2, 2},
        {4, 4, 3, 0, 0, 1}
    };

    /**
     * Largest value is 5; table38[4][4] is 0.
     */
    public static final int[][] table38 = {
        {3, 4, 5, 4, 5, 3},
        {4, 5, 5, 3, 2, 3},
        {1, 5, 3, 4, 5, 2},
        {5, 5, 2, 0, 2, 3},
        {5, 5, 1, 1, 0, 1},
        {5, 0, 2, 4, 5, 0}
    };

    /**
     * Values reach 9, and column 0 holds 9 in rows 0 to 2.
     */
    public static final int[][] table39 = {
        {9, 2, 2, 5, 1, 2},
        {9, 1, 5, 1, 1, 1},
        {9, 3, 0, 2, 0, 3},
        {5, 9, 5, 2, 5, 5},
        {1, 0, 2, 3, 5, 2},
        {1, 3, 0, 9, 5, 2}
    };

    /**
     * Values reach 9; table40[0][3] is 9.
     */
    public static final int[][] table40 = {
        {3, 3, 3, 9, 3, 5},
        {6, 9, 8, 0, 6, 6},
        {8, 6, 3, 9, 5, 5},
        {6, 9, 8, 6, 8, 0},
        {3, 3, 8, 3, 5, 3},
        {0, 0, 8, 9, 5, 3}
    };

    /**
     * Values run from 1 to 7 with no zero.
     */
    public static final int[][] table41 = {
        {7, 1, 4, 4, 4, 4},
        {1, 3, 4, 3, 2, 7},
        {5, 1, 2, 4, 7, 2},
        {4, 5, 4, 2, 5, 2},
        {1, 1, 7, 1, 7, 1},
        {3, 3, 5, 5, 2, 7}
    };

    /**
     * Values run from 0 to 7; table42[2][0] is 7.
     */
    public static final int[][] table42 = {
        {1, 1, 2, 7, 1, 2},
        {4, 4, 7, 4, 1, 2},
        {7, 5, 7, 7, 2, 2},
        {4, 1, 4, 0, 5, 4},
        {0, 5, 0, 5, 1, 5},
        {7, 7, 5, 1, 5, 0}
    };

    /**
     * Holds only 0, 1, 2, 3 and 9, so no entry is between 4 and 8.
     */
    public static final int[][] table43 = {
        {3, 2, 3, 1, 1, 2},
        {3, 9, 3, 0, 2, 9},
        {3, 1, 1, 1, 9, 3},
        {0, 9, 0, 2, 2, 0},
        {2, 2, 9, 3, 1, 9},
        {1, 9, 3, 2, 9, 1}
    };

    /**
     * Largest value is 5; table44[1][0] is 5.
     */
    public static final int[][] table44 = {
        {3, 3, 4, 0, 2, 5},
        {5, 4, 1, 5, 2, 5},
        {0, 3, 3, 0, 2, 4},
        {4, 4, 5, 4, 1, 5},
        {0, 2, 0, 4, 2, 1},
        {0, 2, 1, 1, 1, 3}
    };

    /**
     * Values run from 0 to 8; table45[2][2] is 8.
     */
    public static final int[][] table45 = {
        {6, 1, 1, 7, 0, 6},
        {6, 0, 3, 3, 0, 3},
        {7, 7, 8, 6, 0, 8},
        {7, 7, 1, 8, 8, 1},
        {3, 0, 0, 3, 1, 3},
        {6, 0, 8, 7, 1, 8}
    };

    /**
     * Values run from 0 to 6; table46[0][3] is 6.
     */
    public static final int[][] table46 = {
        {5, 2, 3, 6, 0, 6},
        {5, 4, 0, 2, 2, 2},
        {5, 4, 4, 2, 3, 5},
        {0, 2, 6, 6, 0, 3},
        {3, 6, 3, 5, 5, 3},
        {6, 6, 4, 6, 0, 5}
    };

    /**
     * Values run from 0 to 7; table47[0][5] is 7.
     */
    public static final int[][] table47 = {
        {4, 5, 3, 5, 3, 7},
        {7, 3, 3, 4, 7, 3},
        {3, 5, 3, 5, 3, 6},
        {5, 0, 7, 4, 0, 4},
        {3, 0, 3, 6, 7, 7},
        {3, 0, 5, 5, 6, 6}
    };

    /**
     * Values run from 0 to 6, and column 5 is 0 in rows 0, 2 and 3.
     */
    public static final int[][] table48 = {
        {3, 2, 2, 4, 4, 0},
        {4, 3, 1, 6, 1, 1},
        {6, 2, 2, 4, 3, 0},
        {6, 3, 4, 3, 3, 0},
        {4, 0, 4, 6, 1, 4},
        {1, 1, 2, 6, 3, 1}
    };

    /**
     * Values run from 0 to 6; table49[2][0] is 6.
     */
    public static final int[][] table49 = {
        {2, 4, 4, 3, 4, 3},
        {0, 5, 5, 0, 5, 3},
        {6, 6, 2, 3, 6, 3},
        {6, 4, 2, 4, 2, 0},
        {4, 5, 0, 0, 3, 3},
        {5, 6, 0, 3, 6, 4}
    };

    /**
     * Values run from 0 to 6; table50[1][0] and table50[1][1] are 0.
     */
    public static final int[][] table50 = {
        {1, 1, 3, 0, 4, 4},
        {0, 0, 1, 5, 1, 1},
        {5, 0, 5, 6, 1, 5},
        {4, 4, 3, 4, 5, 5},
        {5, 3, 3, 3, 6, 3},
        {3, 5, 5, 6, 1, 6}
    };

    /**
     * Values run from 0 to 6. Rows 4 and 5 differ only in column 1, which holds 4 and 3.
     */
    public static final int[][] table51 = {
        {2, 2, 4, 0, 0, 4},
        {6, 3, 6, 0, 4, 5},
        {3, 4, 4, 3, 0, 3},
        {2, 0, 2, 5, 5, 2},
        {6, 4, 5, 0, 5, 3},
        {6, 3, 5, 0, 5, 3}
    };

    /**
     * Largest value is 5; table52[0][5] is 5.
     */
    public static final int[][] table52 = {
        {2, 2, 1, 2, 3, 5},
        {4, 1, 3, 1, 4, 4},
        {5, 2, 3, 5, 4, 4},
        {2, 5, 4, 1, 3, 1},
        {3, 3, 0, 4, 0, 3},
        {3, 0, 0, 5, 1, 1}
    };

    /**
     * Values run from 1 to 9 with no zero; table53[1][2] is 9.
     */
    public static final int[][] table53 = {
        {2, 3, 1, 5, 5, 5},
        {3, 8, 9, 1, 9, 8},
        {3, 5, 2, 5, 3, 2},
        {2, 2, 8, 2, 2, 1},
        {1, 9, 3, 1, 5, 1},
        {8, 9, 2, 3, 3, 5}
    };

    /**
     * Values reach 9, and row 0 is all 9 except a 6 and an 8.
     */
    public static final int[][] table54 = {
        {9, 9, 9, 6, 9, 8},
        {0, 9, 0, 8, 0, 8},
        {6, 6, 5, 8, 7, 5},
        {6, 9, 0, 7, 8, 8},
        {9, 5, 6, 0, 7, 8},
        {8, 7, 5, 6, 9, 9}
    };

    /**
     * Values run from 1 to 9 with no zero; row 0 holds 9 in columns 1 to 4.
     */
    public static final int[][] table55 = {
        {1, 9, 9, 9, 9, 3},
        {1, 2, 6, 2, 2, 3},
        {3, 9, 3, 6, 7, 3},
        {1, 9, 3, 1, 2, 1},
        {6, 6, 7, 9, 7, 6},
        {3, 9, 2, 7, 7, 7}
    };

    /**
     * Values reach 9; table56[0][0] is 9.
     */
    public static final int[][] table56 = {
        {9, 2, 2, 4, 6, 4},
        {6, 9, 4, 9, 4, 9},
        {4, 2, 5, 9, 2, 5},
        {5, 6, 6, 0, 4, 2},
        {5, 4, 4, 0, 0, 9},
        {5, 0, 4, 4, 6, 6}
    };

    /**
     * Values run from 0 to 7; table57[0][0] is 7.
     */
    public static final int[][] table57 = {
        {7, 7, 5, 3, 4, 5},
        {7, 7, 7, 2, 4, 4},
        {0, 3, 0, 5, 5, 0},
        {2, 2, 4, 2, 4, 5},
        {3, 2, 3, 0, 7, 3},
        {5, 3, 4, 2, 3, 3}
    };

    /**
     * Values run from 0 to 8; table58[0][1] is 8.
     */
    public static final int[][] table58 = {
        {1, 8, 1, 8, 7, 3},
        {0, 1, 7, 0, 3, 7},
        {8, 8, 1, 5, 1, 8},
        {7, 7, 7, 7, 3, 1},
        {0, 7, 8, 0, 5, 5},
        {7, 7, 3, 8, 5, 1}
    };

    /**
     * Values run from 0 to 8; table59[1][0] is 8.
     */
    public static final int[][] table59 = {
        {4, 4, 6, 4, 5, 6},
        {8, 2, 8, 6, 6, 4},
        {0, 4, 5, 0, 5, 4},
        {6, 6, 6, 2, 2, 6},
        {6, 8, 6, 8, 5, 8},
        {0, 0, 2, 6, 5, 8}
    };

    /**
     * Values run from 0 to 8; table60[1][0] is 8, and table60[0][5] is 0.
     */
    public static final int[][] table60 = {
        {4, 6, 3, 4, 7, 0},
        {8, 4, 0, 4, 7, 4},
        {7, 4, 4, 6, 3, 4},
        {0, 7, 0, 4, 7, 4},
        {6, 0, 6, 8, 6, 6},
        {8, 8, 3, 3, 6, 4}
    };
}
