/*
 * Checks the level clock and the end screen that shows it. It covers real play time, a clock
 * pushed forward by calling the board's tick directly once its timer is stopped, the stars earned
 * against board size, and the buttons of the last level. Each test fixes the board with
 * Phone.setBoard before Phone.openLevel, so the cell indices it links are known.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClockTest extends GameTest {
    /** Stops the board's timer and counts the clock up to that many seconds, 12 ticks a second. */
    private static void setClock(CutButtonsCanvas stage, int seconds) {
        // Runs on the UI thread, and stopping the timer first means only these calls move the
        // clock; for example, 3661 seconds make 43932 calls.
        Phone.ui(() -> {
            stage.stopTimer();
            for (int tick = 0; tick < seconds * 12; tick++) {
                stage.tick(12);
            }
        });
    }


    /** A board of six rows of one digit each: six links, one a row, clear it. */
    private static final String[] SIX_ROWS = {"000000", "111111", "222222", "333333", "444444", "555555"};

    /**
     * Each link joins the six cells of one row, from row*6 to row*6+5, so the sixth empties the
     * board and the state must be 3. The Screen returned is a fresh look taken after that, not the
     * last link's screen.
     */
    private static Screen clearRows(CutButtonsCanvas stage) {
        Screen screen = null;
        for (int row = 0; row < 6; row++) {
            screen = Phone.link(stage, row * 6, row * 6 + 5);
        }
        assertEquals(3, CutButtonsCanvas.state);
        return Phone.look();
    }

    @Test
    public void theClockCountsSecondsWhilePlaying() throws InterruptedException {
        Phone.setBoard(LookupTables.table33, Phone.ONE_LINK);
        CutButtonsCanvas stage = Phone.openLevel(93);
        // Three real seconds pass on the running timer before the single link, so the seconds
        // should be one digit; the check accepts 1 to 6 rather than exactly 3.
        Thread.sleep(3000);
        Phone.link(stage, 14, 2);
        Screen screen = Phone.playUntil(() -> CutButtonsCanvas.state == 6);
        String time = screen.strings.stream().filter(s -> s.startsWith("Time: 00:00:0")).findFirst().get();
        // The last character of "Time: 00:00:0N" is the digit N, turned into a number by
        // subtracting '0'.
        int seconds = time.charAt(time.length() - 1) - '0';
        assertTrue(time, seconds >= 1 && seconds <= 6);
    }

    @Test
    public void theClockRollsSecondsIntoMinutesAndMinutesIntoHours() {
        Phone.setBoard(LookupTables.table33, Phone.ONE_LINK);
        CutButtonsCanvas stage = Phone.openLevel(93);
        // 3600 + 60 + 1 seconds is one hour, one minute and one second, so both the seconds and
        // the minutes must carry at 60 to show 01:01:01.
        setClock(stage, 3600 + 60 + 1);
        Phone.link(stage, 14, 2);
        assertTrue(Phone.playUntil(() -> CutButtonsCanvas.state == 6).shows("Time: 01:01:01"));
    }

    @Test
    public void starsGoByTimeAgainstTheBoardSizeAndTheBestIsKept() {
        Phone.setBoard(LookupTables.table34, SIX_ROWS);
        CutButtonsCanvas stage = Phone.openLevel(94);
        // 36 tiles: three stars under 108 seconds, two under 216, else one
        int[][] cases = {{107, 3}, {108, 2}, {215, 2}, {216, 1}};
        // The same stage serves every case: set the clock, clear the board, then tap (105, 215)
        // and expect state 2 before the next case.
        for (int[] clock : cases) {
            setClock(stage, clock[0]);
            Screen screen = clearRows(stage);
            // Screen.count must find 30 pixels of 0xffd700 per star: 90 for 107 s, 60 for 108 s
            // and 215 s, and 30 for 216 s.
            assertEquals(clock[0] + " s", 30 * clock[1], screen.count(0xffd700, 0, 130, 240));
            // Builds minutes and seconds, with a zero added under 10 seconds: 107 gives 00:01:47
            // and 215 gives 00:03:35.
            assertTrue(screen.shows("Time: 00:0" + clock[0] / 60 + ":" + (clock[0] % 60 < 10 ? "0" : "") + clock[0] % 60));
            Phone.tap(105, 215);
            assertEquals(2, CutButtonsCanvas.state);
        }
        // Index 93 belongs to level 94. The best result, 3 stars from 107 s, is kept although the
        // later cases earned fewer.
        assertEquals(3, ProgressStore.bestStars[93]);
    }

    @Test
    public void theLastLevelEndsWithReplayAndMenuOnly() {
        Phone.setBoard(LookupTables.table60, SIX_ROWS);
        CutButtonsCanvas stage = Phone.openLevel(120);
        Screen screen = clearRows(stage);
        // Only two buttons follow the last level, with colours at x 85 and 140 and 0x444466 at
        // 180. Level 1's end screen has three, at 65, 105 and 160.
        assertEquals(0x800080, screen.rgb(85, 215));
        assertEquals(0xffa500, screen.rgb(140, 215));
        assertEquals(0x444466, screen.rgb(180, 215));
        // The tap at 85 replays: the level stays 120 and the state returns to 2.
        Phone.tap(85, 215);
        assertEquals(120, stage.level);
        assertEquals(2, CutButtonsCanvas.state);
        // The corner button pauses, and the pause button at 160 leads back to the menu.
        Phone.tap(225, 305);
        Phone.tap(160, 215);
        assertEquals(menu, Phone.current());
    }
}
