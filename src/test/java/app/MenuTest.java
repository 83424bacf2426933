/*
 * Exercises the main menu, the Options list and the About and Help pages with taps, drags and keys
 * on the emulator. Play, More Apps and Options are tapped at y 100, 140 and 180. The last test
 * builds its own help text to check the wrapping and scrolling that PlayState does.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Font;

import org.junit.Test;
import org.microemu.app.ui.Message;

public class MenuTest extends GameTest {
    @Test
    public void eachMainMenuItemDoesItsActionAndATapBetweenItemsNothing() {
        Screen screen = Phone.look();
        assertTrue(screen.shows("Play") && screen.shows("More Apps") && screen.shows("Options") && screen.shows("Exit"));
        // y 120 falls between two menu bars, so no item fires and the menu stays.
        Phone.tap(120, 120);
        assertSame(menu, Phone.current());
        assertTrue(Phone.look().shows("Play"));

        Phone.tap(120, 100);
        assertSame(menu.selectScreen, Phone.current());
        Phone.tap(225, 305);
        assertSame(menu, Phone.current());
    }

    @Test
    public void moreAppsHandsTheUrlToThePlatformAndTheMenuStays() {
        List<String> said = new ArrayList<>();
        // More Apps reaches the emulator's Message listeners. Their texts are collected so the
        // test can wait for the first one and check its ending.
        Message.addListener((level, title, text, error) -> said.add(text));
        Phone.tap(120, 140);
        Phone.waitFor(() -> !said.isEmpty());
        assertTrue(said.get(0).endsWith("http://games.example/index.xhtml"));
        assertSame(menu, Phone.current());
        assertTrue(Phone.look().shows("More Apps"));
    }

    @Test
    public void optionsListLanguageAboutHelpAndTheCornerButtonGoesBack() {
        Phone.tap(120, 180);
        Screen screen = Phone.look();
        assertTrue(screen.shows("Language") && screen.shows("About") && screen.shows("Help"));
        assertFalse(screen.shows("Play"));
        Phone.tap(225, 305);
        assertSame(menu, Phone.current());
        assertTrue(Phone.look().shows("Play"));
    }

    @Test
    public void aboutAndHelpShowTheirLinesAndGoBackByTheCornerButtonOrKeyMinus7() {
        Phone.tap(120, 180);
        // After Options, y 160 opens About; later, y 200 opens Help.
        Phone.tap(120, 160);
        assertTrue(Phone.current() instanceof HelpCanvas);
        Screen about = Phone.look();
        assertTrue(about.shows("     All Rights Reserved "));
        assertTrue(about.shows("     www.studio.example "));
        // This drag direction scrolls up, and the page is already at its top, so scrollerY stays
        // 0.
        Phone.drag(100, 200, 150);
        assertEquals(0, ScrollPosition.scrollerY);
        Phone.tap(225, 305);
        assertSame(menu, Phone.current());

        Phone.tap(120, 180);
        Phone.tap(120, 200);
        assertTrue(Phone.look().shows("Tap a tile to select it. "));
        // Key -7 leaves the page just as the corner button does.
        Phone.key(-7);
        assertSame(menu, Phone.current());
    }

    @Test
    public void helpPageWrapsLongLinesAtSpacesAndScrollsALineADragNotPastEitherEnd() {
        // A built text: an empty first line from the leading '>', 60 words that must wrap, a
        // 50-character word with no space, and then 30 short lines.
        HelpCanvas page = new HelpCanvas(menu);
        StringBuilder text = new StringBuilder(">" + "word ".repeat(60) + ">" + "x".repeat(50));
        for (int line = 1; line <= 30; line++) {
            text.append(">line ").append(line);
        }
        ScrollPosition.scrollerY = 0;
        page.setHelpText(text.toString());
        Phone.midlet.setScreen(page);
        Phone.settle();

        List<String> lines = Phone.look().strings;
        Font font = TextResources.plainFont;
        assertEquals("", lines.get(0));
        String joined = "";
        int line = 1;
        // Every wrapped part fits in 240 pixels, and joining the parts with spaces gives back all
        // 60 words, so no word is lost or split.
        for (; lines.get(line).startsWith("word"); line++) {
            assertTrue(font.stringWidth(lines.get(line)) <= 240);
            joined += lines.get(line) + " ";
        }
        assertEquals("word ".repeat(60).trim(), joined.trim());
        // The 50 x's have no space to cut at, so they stay on one line whatever their width.
        assertEquals("x".repeat(50), lines.get(line));
        assertEquals("line 30", lines.get(lines.size() - 1));

        int lineHeight = font.getHeight();
        // The last scroll stop is the text height less the page height of 320 - 30; for example,
        // 40 lines of 16 pixels give 640 - 290 = 350.
        int end = lines.size() * lineHeight - (320 - 30);
        Phone.drag(100, 200, 150);
        assertEquals(0, ScrollPosition.scrollerY);
        Phone.drag(100, 150, 200);
        assertEquals(lineHeight, ScrollPosition.scrollerY);
        // More drags than lines push past the end. handleKey adds a line only while scrollerY is
        // below the end, so it stops within one line past it, on a multiple of the line height.
        for (int drag = 0; drag < lines.size(); drag++) {
            Phone.drag(100, 150, 200);
        }
        assertTrue(ScrollPosition.scrollerY >= end && ScrollPosition.scrollerY < end + lineHeight);
        assertEquals(0, ScrollPosition.scrollerY % lineHeight);
        Phone.key(-7);
        assertSame(menu, Phone.current());
    }
}
