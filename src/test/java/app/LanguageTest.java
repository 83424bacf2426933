/*
 * Drives the language list that opens after the splash and checks the texts each language loads.
 * One test taps from the list to the main menu, then through Options back to the list. The other
 * loads all six languages in turn, building LanguageManager and then TextResources in the order
 * Renderer uses on a tap.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.LanguageManager;
import unnamed.Renderer;

public class LanguageTest {

    @Test
    public void aTapOnALanguageShowsItsTextsThenTheMainMenu() {
        Phone.start();
        Renderer list = (Renderer) Phone.current();
        // A tap at y 80 hits no language, so the same list stays and the texts stay English.
        Phone.tap(120, 80);
        assertSame(list, Phone.current());
        assertEquals("Play", TextResources.mainMenuItems[0]);

        // The tap at y 100 picks French, whose words are then checked on the menu and in
        // TextResources.
        Phone.tap(120, 100);
        MenuCanvas menu = (MenuCanvas) Phone.current();
        assertTrue(Phone.look().shows("Jouer"));
        assertEquals("Niveau", TextResources.levelLabel);
        assertEquals("Temps", TextResources.timeLabel);
        assertTrue(TextResources.helpText.contains("tuile"));

        Phone.tap(120, 180);
        assertTrue(Phone.look().shows("Langue"));
        // Options, then y 120, returns to the same Renderer instance, and y 60 switches back to
        // English.
        Phone.tap(120, 120);
        assertSame(list, Phone.current());
        assertTrue(Phone.look().shows("Русский"));
        Phone.tap(120, 60);
        assertSame(menu, Phone.current());
        assertTrue(Phone.look().shows("Play"));
    }

    @Test
    public void everyLanguageHoldsEveryText() {
        // A null splash is enough, since only the language field and the two constructors are
        // used, never paint or the pointer handlers.
        Renderer renderer = new Renderer(null);
        for (int language = 0; language < 6; language++) {
            renderer.language = language;
            new LanguageManager(renderer);
            new TextResources();
            String[] texts = {TextResources.rateItMessage1, TextResources.rateItMessage2, TextResources.gameOverText,
                TextResources.levelCompleteText, TextResources.timeLabel, TextResources.levelLabel, TextResources.pausedText};
            for (String text : texts) {
                assertNotNull(text);
            }
            for (String[] list : new String[][] {TextResources.languageNames, TextResources.mainMenuItems, TextResources.settingMenuItems}) {
                for (String text : list) {
                    assertNotNull(text);
                }
            }
            // More than 40 characters rules out an empty or cut-short help text.
            assertTrue(TextResources.helpText.length() > 40);
        }
    }
}
