/*
 * Plays levels 1 to 3, clears the progress statics and starts the splash anew, then checks from
 * painted pixels that the level grid shows the same unlocked levels and best stars.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ProgressTest {

    /** The guided moves of levels 1 to 3, cell to cell, numbered row * cols + col. */
    private static final int[][][] MOVES = {
        {{0, 2}, {4, 7}, {3, 5}, {6, 8}},
        {{6, 2}, {0, 1}, {3, 5}, {7, 8}},
        {{0, 3}, {6, 8}, {4, 2}, {1, 5}}};

    /**
     * State 3 must follow the last cut, and the tap then moves this same stage on to the next
     * level, so two calls from level 1 leave it on level 3.
     */
    private static void finishWithNext(CutButtonsCanvas stage) {
        for (int[] move : MOVES[stage.level - 1]) {
            Phone.link(stage, move[0], move[1]);
        }
        assertEquals(3, CutButtonsCanvas.state);
        Phone.tap(65, 215);
    }

    private static String locks(Screen screen) {
        String locks = "";
        for (int level = 0; level < 6; level++) {
            // Sampled 24 left and 9 above each cell centre that openLevel taps, e.g. level 4 at
            // (30, 81).
            locks += screen.rgb(30 + 65 * (level % 3), 40 + 41 * (level / 3)) == 0x2277cc ? "o" : "x";
        }
        return locks;
    }

    @Test
    public void unlockedLevelsAndBestStarsStayAcrossANewStart() {
        MenuCanvas menu = Phone.startToMenu();
        CutButtonsCanvas stage = Phone.openLevel(1);
        finishWithNext(stage);
        finishWithNext(stage);
        assertEquals(3, stage.level);

        // A new start: the statics are as a fresh process has them, and the splash builds the
        // screens anew.
        Arrays.fill(ProgressStore.bestStars, 0);
        Arrays.fill(ProgressStore.unlockedFlags, false);
        SplashCanvas again = new SplashCanvas(Phone.midlet);
        Phone.midlet.setScreen(again);
        Phone.waitFor(() -> Phone.current() == again.renderer);
        Phone.tap(120, 60);
        // The new splash builds its own menu, and its stageScreen plays level 3 below.
        menu = again.menuCanvas;
        Phone.tap(120, 100);
        assertEquals("oooxxx", locks(Phone.look()));
        // Cell 2 of the grid, which is level 3.
        Phone.tap(184, 49);
        finishWithNext(menu.stageScreen);
        Phone.tap(225, 305);
        Phone.tap(160, 215);
        Phone.tap(120, 100);
        Screen screen = Phone.look();
        assertEquals("ooooxx", locks(screen));
        for (int level = 0; level < 3; level++) {
            // The gold pixels on one row under each of levels 1 to 3 must still number 36.
            assertEquals(36, screen.count(0xffd700, 24 + 65 * level, 66, 60));
        }
    }
}
