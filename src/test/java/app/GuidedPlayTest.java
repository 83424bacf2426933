/*
 * Plays level 1, where a drawn hand marks the tile to tap next, then checks what finishing a level
 * shows and stores. The hand is found by 0xffcc99 pixels near a cell, and only the hinted tile
 * answers a tap. After four links, the end screen, the saved stars and the next unlock are
 * checked.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class GuidedPlayTest extends GameTest {
    /**
     * Counts 0xffcc99 pixels from the point cellX - 19, cellY + 10 with extent 50; any hit means
     * the hand is on that cell.
     */
    private static boolean handOn(Screen screen, int cell) {
        return screen.count(0xffcc99, Phone.cellX(cell) - 19, Phone.cellY(cell) + 10, 50) > 0;
    }

    @Test
    public void theHandPointsAtTheHintedTileOnlyItSelectsAndTheHintMovesOnAfterTheCut() {
        CutButtonsCanvas stage = Phone.openLevel(1);
        assertTrue(handOn(Phone.look(), 0));
        int tile = Phone.look().rgb(Phone.cellX(2), Phone.cellY(2));

        // While the hand is on cell 0, taps on 1 and 2 neither select nor link, and cell 2 keeps
        // its colour.
        Phone.tapCell(1);
        Phone.tapCell(2);
        assertFalse(stage.linking);
        assertEquals(tile, Phone.look().rgb(Phone.cellX(2), Phone.cellY(2)));

        Phone.tapCell(0);
        // Once 0 is selected, cell 2's centre turns 0xffffff before it is tapped.
        assertEquals(0xffffff, Phone.look().rgb(Phone.cellX(2), Phone.cellY(2)));
        Phone.tapCell(2);
        assertTrue(stage.linking);
        assertEquals("0 1 2", Phone.linked(stage));
        Phone.cutDone(stage);
        Screen screen = Phone.look();
        assertTrue(Phone.empty(screen, 0) && Phone.empty(screen, 1) && Phone.empty(screen, 2));
        // After the cut the hand moves to cell 4, where the next link, 4 to 7, begins.
        assertTrue(handOn(screen, 4));
        assertSame(stage, menu.stageScreen);
    }

    @Test
    public void finishingALevelShowsNextReplayMenuAndStoresItsStarsAndTheNextUnlock() {
        CutButtonsCanvas stage = Phone.openLevel(1);
        // Four links, each taking the hinted pair in turn, clear level 1's board and leave state
        // 3.
        Phone.link(stage, 0, 2);
        Phone.link(stage, 4, 7);
        Phone.link(stage, 3, 5);
        Screen screen = Phone.link(stage, 6, 8);
        assertEquals(3, CutButtonsCanvas.state);
        screen = Phone.look();
        assertTrue(screen.shows("Level Complete") && screen.shows("Level: 1"));
        assertTrue(screen.strings.stream().anyMatch(s -> s.startsWith("Time: 00:00:")));
        // 90 pixels of 0xffd700 means three stars at 30 each. The three buttons sit at x 65, 105
        // and 160.
        assertEquals(90, screen.count(0xffd700, 0, 130, 240));
        assertEquals(0xffff00, screen.rgb(65, 215));
        assertEquals(0x800080, screen.rgb(105, 215));
        assertEquals(0xffa500, screen.rgb(160, 215));

        Phone.tap(65, 215);
        assertEquals(2, stage.level);
        assertEquals(2, CutButtonsCanvas.state);
        // Wiping the static arrays before reloading proves the values come from storage: 3 stars
        // at index 0 for level 1, and the flag at index 1 for level 2.
        Arrays.fill(ProgressStore.bestStars, 0);
        Arrays.fill(ProgressStore.unlockedFlags, false);
        menu.progressStore.loadProgress();
        assertEquals(3, ProgressStore.bestStars[0]);
        assertTrue(ProgressStore.unlockedFlags[1]);

        Phone.tap(225, 305);
        Phone.tap(160, 215);
        assertSame(menu, Phone.current());
        Phone.tap(120, 100);
        screen = Phone.look();
        // On the select screen, cell 2 at (95, 40) now has the colour of the open first cell,
        // while (160, 40) is still 0x555555.
        assertEquals(36, screen.count(0xffd700, 24, 66, 60));
        assertEquals(0x2277cc, screen.rgb(95, 40));
        assertEquals(0x555555, screen.rgb(160, 40));
    }
}
