/*
 * Plays links on boards without the hand hint. A tap selects a tile, a second tap on the same
 * digit in a straight line starts the scissors, and the cut empties the cells in between. Boards
 * are six strings of six digits, so cell n is row n/6, column n%6.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FreePlayTest extends GameTest {
    /**
     * Reads the colour at a cell's centre from a new screenshot; comparing it before and after a
     * tap shows whether the selection changed the tile.
     */
    private static int centre(int cell) {
        return Phone.look().rgb(Phone.cellX(cell), Phone.cellY(cell));
    }

    @Test
    public void aTapSelectsAndASameDigitInLineSendsTheScissorsThatCutTheLineOffTheBoard() {
        // The link from 8 to 10 must also cover 9 between them, while 11 beside it and 4 above it
        // stay filled.
        CutButtonsCanvas stage = Phone.openLevel(5);
        int tile = centre(8);
        Phone.tapCell(8);
        assertNotEquals(tile, centre(8));
        Phone.tapCell(10);
        assertTrue(stage.linking && stage.scissors != null);
        assertEquals("8 9 10", Phone.linked(stage));
        Screen screen = Phone.cutDone(stage);
        assertTrue(Phone.empty(screen, 8) && Phone.empty(screen, 9) && Phone.empty(screen, 10));
        assertFalse(Phone.empty(screen, 11) || Phone.empty(screen, 4));
        assertEquals(2, CutButtonsCanvas.state);
    }

    @Test
    public void aLinkWorksInEachOfTheEightDirectionsAndWithNoMoveLeftTheGameIsOver() {
        // Each triple runs end, middle, then centre cell 14 (row 2, column 2): {2, 8, 14} goes
        // straight up, {4, 9, 14} up-right, {16, 15, 14} right, then round to {0, 7, 14} up-left.
        int[][] lines = {{2, 8, 14}, {4, 9, 14}, {16, 15, 14}, {28, 21, 14}, {26, 20, 14}, {24, 19, 14}, {12, 13, 14}, {0, 7, 14}};
        for (int direction = 0; direction < 8; direction++) {
            String[] rows = {"012012", "345345", "678678", "012012", "345345", "678678"};
            // The three cells of the line become '9', a digit the base rows never use, so the one
            // link the test makes lies along that line.
            for (int cell : lines[direction]) {
                char[] row = rows[cell / 6].toCharArray();
                row[cell % 6] = '9';
                rows[cell / 6] = new String(row);
            }
            Phone.setBoard(LookupTables.table31, rows);
            CutButtonsCanvas stage;
            // The first direction opens level 91. Later ones reuse the stage and tap (85, 215) on
            // the game over screen, which starts level 91 again with the board set just above.
            if (direction == 0) {
                stage = Phone.openLevel(91);
            } else {
                stage = menu.stageScreen;
                Phone.tap(85, 215);
            }
            int target = lines[direction][0];
            Phone.tapCell(14);
            Phone.tapCell(target);
            assertEquals("direction " + direction, "14 " + lines[direction][1] + " " + target, Phone.linked(stage));
            Phone.cutDone(stage);
            Screen screen = Phone.playUntil(() -> CutButtonsCanvas.state == 6);
            assertTrue(screen.shows("Game Over") && screen.shows("Level: 91"));
            assertEquals(0x800080, screen.rgb(85, 215));
            assertEquals(0xffa500, screen.rgb(140, 215));
        }
        // After the last replay, cell 14 is filled again. The corner button and a tap at (140,
        // 215) then return to the menu.
        Phone.tap(85, 215);
        assertEquals(2, CutButtonsCanvas.state);
        assertFalse(Phone.empty(Phone.look(), 14));
        Phone.tap(225, 305);
        Phone.tap(140, 215);
        assertSame(menu, Phone.current());
    }

    @Test
    public void aLinkFailsOutOfLineOrAcrossAnotherDigitAnotherDigitMovesTheSelectionAndEmptyCellsLink() {
        // Cells 0 and 2 hold 9 with a 1 between them, so that link fails. Cell 8 (row 1, column 2)
        // is not in line with 0, so that fails too.
        Phone.setBoard(LookupTables.table32, "919012", "319345", "678678", "012012", "345345", "678678");
        CutButtonsCanvas stage = Phone.openLevel(92);
        Phone.tapCell(0);
        Phone.tapCell(2);
        assertFalse(stage.linking);
        assertEquals("", Phone.linked(stage));
        Phone.tapCell(0);
        Phone.tapCell(8);
        assertFalse(stage.linking);

        Phone.tapCell(0);
        // Cell 1 holds another digit, so tapping it moves the selection there instead of linking;
        // 7, directly below, holds the same 1 and links.
        Phone.tapCell(1);
        Phone.tapCell(7);
        assertEquals("1 7", Phone.linked(stage));
        Phone.cutDone(stage);
        assertEquals(2, CutButtonsCanvas.state);

        // With cell 1 cut out, the empty cell between the two 9s at 0 and 2 no longer blocks them.
        Phone.tapCell(0);
        Phone.tapCell(2);
        assertEquals("0 2", Phone.linked(stage));
        Phone.cutDone(stage);
    }
}
