/*
 * Walks the level select screen: pages of 18 levels, a row of seven page dots, locked cells, and
 * arrow taps at the screen edges. It ends by starting level 1 from its cell. Progress comes from
 * the static ProgressStore shared with the other tests.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelSelectTest {

    /** The colour of the dot of each page, 1 to 7. */
    private static String dots(Screen screen) {
        // The dot of page n (from 0) sits at x 61 + 18n on row 11. A 0x0000ff dot marks the
        // current page, so page 1 reads "o......".
        String dots = "";
        for (int page = 0; page < 7; page++) {
            dots += screen.rgb(61 + 18 * page, 11) == 0x0000ff ? "o" : ".";
        }
        return dots;
    }

    @Test
    public void levelsShowInPagesOf18WithLocksAndArrowsAndAnUnlockedCellStartsItsLevel() {
        MenuCanvas menu = Phone.startToMenu();
        Phone.tap(120, 100);
        assertSame(menu.selectScreen, Phone.current());
        Screen screen = Phone.look();
        assertEquals("o......", dots(screen));
        assertTrue(screen.shows("1") && screen.shows("18") && !screen.shows("19"));
        assertEquals(0x2277cc, screen.rgb(30, 40));
        assertEquals(0x555555, screen.rgb(95, 40));

        // A tap in the first row beside level 1 must leave the select screen showing.
        Phone.tap(119, 49);
        assertSame(menu.selectScreen, Phone.current());

        Phone.tap(230, 160);
        screen = Phone.look();
        assertEquals(".o.....", dots(screen));
        assertTrue(screen.shows("19") && screen.shows("36") && !screen.shows("18"));
        // Eight more taps of the right arrow from page 2: five reach page 7, and the other three
        // leave it there.
        for (int tap = 0; tap < 8; tap++) {
            Phone.tap(230, 160);
        }
        screen = Phone.look();
        assertEquals("......o", dots(screen));
        assertTrue(screen.shows("109") && screen.shows("120") && !screen.shows("121"));
        // Past level 120 the cells are blank and start nothing
        ProgressStore.unlockedFlags[119] = true;
        // Even with index 119 unlocked, the cell at y 49 + 41*4 on page 7 is past level 120, so it
        // starts nothing.
        Phone.tap(54, 49 + 41 * 4);
        assertSame(menu.selectScreen, Phone.current());
        // The left arrow at x 10 goes back one page, to 6.
        Phone.tap(10, 160);
        assertEquals(".....o.", dots(Phone.look()));

        Phone.tap(225, 305);
        assertSame(menu, Phone.current());
        Phone.tap(120, 100);
        // Reopening from the menu starts on page 1 again.
        assertEquals("o......", dots(Phone.look()));
        Phone.tap(54, 49);
        assertSame(menu.stageScreen, Phone.current());
        assertEquals(1, menu.stageScreen.level);
        // Level 1 opens with 3 rows and nothing linked.
        assertEquals(3, CutButtonsCanvas.rows);
        assertFalse(menu.stageScreen.linking);
    }
}
