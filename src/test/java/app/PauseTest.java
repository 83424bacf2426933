/*
 * Checks the pause screen that the corner button opens during play. It stops the clock, and its
 * middle button flips the sound choice, which is stored and read back through SettingsStore. The
 * left soft button saves progress and starts the level again.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class PauseTest extends GameTest {
    @Test
    public void pauseStopsTheClockAndOffersResumeSoundAndMenuWithTheStoredSoundChoice() throws InterruptedException {
        Phone.setBoard(LookupTables.table35, Phone.ONE_LINK);
        CutButtonsCanvas stage = Phone.openLevel(95);
        Phone.tap(225, 305);
        assertEquals(4, CutButtonsCanvas.state);
        Screen screen = Phone.look();
        assertTrue(screen.shows("Paused"));
        assertEquals(0xff00ff, screen.rgb(105, 215));
        // The 2.5 s spent paused must not count. After resuming, the timer is stopped, so the Time
        // line can only read 0 or 1 second.
        Thread.sleep(2500);
        Phone.tap(65, 215);
        assertEquals(2, CutButtonsCanvas.state);
        Phone.ui(() -> stage.stopTimer());
        Phone.link(stage, 14, 2);
        assertTrue(Phone.playUntil(() -> CutButtonsCanvas.state == 6).strings.stream()
                .anyMatch(s -> s.equals("Time: 00:00:00") || s.equals("Time: 00:00:01")));
        // Replay at (85, 215), then pause again and tap the middle button at 105 to flip the
        // sound.
        Phone.tap(85, 215);

        SettingsStore settings = new SettingsStore(stage);
        Phone.tap(225, 305);
        Phone.tap(105, 215);
        assertEquals(2, CutButtonsCanvas.state);
        // Setting the static field to true before loadSetting shows that the false read back comes
        // from storage, not from memory.
        SettingsStore.soundEnabled = true;
        settings.loadSetting();
        assertFalse(SettingsStore.soundEnabled);
        Phone.tap(225, 305);
        // The middle button now shows 0x00ffff, not the 0xff00ff seen at first, and tapping it
        // again stores sound as on.
        assertEquals(0x00ffff, Phone.look().rgb(105, 215));
        Phone.tap(105, 215);
        settings.loadSetting();
        assertTrue(SettingsStore.soundEnabled);

        Phone.tap(225, 305);
        Phone.tap(160, 215);
        assertSame(menu, Phone.current());
    }

    @Test
    public void theLeftSoftButtonSavesProgressAndStartsTheLevelAgain() {
        CutButtonsCanvas stage = Phone.openLevel(5);
        Screen screen = Phone.link(stage, 8, 10);
        assertTrue(Phone.empty(screen, 8));
        // The tap at (15, 305) refills cells 8 to 10 and clears the selection. Wiping and
        // reloading progress still finds index 4, level 5, unlocked, so it was saved.
        Phone.tap(15, 305);
        assertEquals(2, CutButtonsCanvas.state);
        assertFalse(stage.linking);
        screen = Phone.look();
        assertFalse(Phone.empty(screen, 8) || Phone.empty(screen, 9) || Phone.empty(screen, 10));
        Arrays.fill(ProgressStore.unlockedFlags, false);
        menu.progressStore.loadProgress();
        assertTrue(ProgressStore.unlockedFlags[4]);
    }
}
