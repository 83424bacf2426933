/*
 * Plays with sound on and with the ad calls of ControlPanel, which loads no ad, checking that
 * neither one changes what the player sees or can do.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.ControlPanel;

public class SoundAndAdsTest extends GameTest {
    @Test
    public void withSoundOnTheClipsLoadThroughMmapiAndTheEmulatorPlaysNoneSoPlayGoesOnSilently() {
        assertTrue(SettingsStore.soundEnabled);
        assertNotNull(getClass().getResourceAsStream("/sound/tap.mp3"));
        assertNotNull(getClass().getResourceAsStream("/sound/scissors.mp3"));
        CutButtonsCanvas stage = Phone.openLevel(5);
        SoundPlayer sound = new SoundPlayer(stage);
        sound.loadSounds();
        // The clips are on the classpath, yet in the emulator neither player gets made, and the
        // cut still plays through and empties cell 9.
        assertNull(sound.tapPlayer);
        assertNull(sound.scissorsPlayer);
        assertTrue(Phone.empty(Phone.link(stage, 8, 10), 9));
    }

    @Test
    public void theAdBarsRunThroughTheStandInAndShowNothing() {
        // Runs sixty menu ticks. The taps on the top and bottom edges must then leave the menu on
        // show with no arrow flag set.
        for (int second = 0; second < 60; second++) {
            menu.onTick();
        }
        Phone.tap(120, 1);
        Phone.tap(120, 288);
        assertSame(menu, Phone.current());
        assertFalse(ControlPanel.leftPressed || ControlPanel.rightPressed);
        Screen screen = Phone.look();
        // The top edge paints like the menu below it, since the bars draw nothing.
        assertEquals(screen.rgb(120, 40), screen.rgb(120, 1));

        CutButtonsCanvas stage = Phone.openLevel(5);
        // The ticks run on the event thread so they do not overlap a paint.
        Phone.ui(() -> {
            for (int tick = 0; tick < 600; tick++) {
                stage.countTick();
            }
        });
        Phone.tap(120, 1);
        Phone.tap(120, 319);
        assertEquals(2, CutButtonsCanvas.state);
        assertFalse(ControlPanel.topPressed || ControlPanel.bottomPressed);
    }
}
