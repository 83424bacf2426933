package app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.Renderer;

/**
 * Starts the game in the headless emulator as the phone does, and acts as the player: taps,
 * drags and keys go through the emulator's event queue to the screen on show.
 */
final class Phone {
    static StartMidlet midlet;
    static DisplayAccess access;

    /** Starts the game and waits through the splash for the language list. */
    static void start() {
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "app.StartMidlet"});
        midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
        access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        waitFor(() -> current() instanceof Renderer);
    }

    /** Starts the game and picks English: the main menu is on show. */
    static MenuCanvas startToMenu() {
        start();
        tap(120, 60);
        return (MenuCanvas) current();
    }

    static Displayable current() {
        return midlet.display.getCurrent();
    }

    /** Runs the action on the emulator's event thread, after all that is queued there. */
    static void ui(Runnable action) {
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] error = new Throwable[1];
        midlet.display.callSerially(() -> {
            try {
                action.run();
            } catch (Throwable t) {
                error[0] = t;
            } finally {
                done.countDown();
            }
        });
        try {
            assertTrue("the event thread answers", done.await(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
    }

    static void tap(int x, int y) {
        access.pointerPressed(x, y);
        access.pointerReleased(x, y);
        settle();
    }

    static void drag(int x, int fromY, int toY) {
        access.pointerPressed(x, fromY);
        access.pointerDragged(x, toY);
        access.pointerReleased(x, toY);
        settle();
    }

    static void key(int code) {
        access.keyPressed(code);
        access.keyReleased(code);
        settle();
    }

    /** Waits for the events queued so far, and for those that their handling queued in turn. */
    static void settle() {
        ui(() -> { });
        ui(() -> { });
    }

    /** Paints the screen on show once, as the phone would, and returns what it drew. */
    static Screen look() {
        Screen screen = new Screen();
        ui(() -> access.paint(screen));
        return screen;
    }

    /** Paints frame after frame until the condition holds. */
    static Screen playUntil(BooleanSupplier condition) {
        for (int frame = 0; frame < 2000; frame++) {
            Screen screen = new Screen();
            boolean[] held = new boolean[1];
            ui(() -> {
                access.paint(screen);
                held[0] = condition.getAsBoolean();
            });
            if (held[0]) {
                return screen;
            }
        }
        fail("the condition never held");
        return null;
    }

    /** From the main menu: Play, then a tap on the level's cell, paging there with the right arrow. */
    static CutButtonsCanvas openLevel(int level) {
        tap(120, 100);
        ProgressStore.unlockedFlags[level - 1] = true;
        for (int page = 0; page < (level - 1) / 18; page++) {
            tap(230, 160);
        }
        int cell = (level - 1) % 18;
        tap(54 + 65 * (cell % 3), 49 + 41 * (cell / 3));
        CutButtonsCanvas stage = (CutButtonsCanvas) current();
        assertTrue(stage.level == level && CutButtonsCanvas.state == 2);
        return stage;
    }

    /** A board that one link, cells 14 to 2, leaves with no move. */
    static final String[] ONE_LINK = {"019012", "349345", "679678", "012012", "345345", "678678"};

    /** Writes a board, one string of digits a row, into a level's table. */
    static void setBoard(int[][] table, String... rows) {
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length(); c++) {
                table[r][c] = rows[r].charAt(c) - '0';
            }
        }
    }

    /** Screen centre of a board cell, numbered row * cols + col. */
    static int cellX(int cell) {
        return 120 - CutButtonsCanvas.cols * 19 + cell % CutButtonsCanvas.cols * 38 + 19;
    }

    static int cellY(int cell) {
        return 160 - CutButtonsCanvas.rows * 19 + cell / CutButtonsCanvas.cols * 38 + 19;
    }

    static void tapCell(int cell) {
        tap(cellX(cell), cellY(cell));
    }

    /** The linked tiles, as cells numbered row * cols + col. */
    static String linked(CutButtonsCanvas stage) {
        String cells = "";
        for (Object tile : stage.linkedTiles) {
            AnimatedSprite t = (AnimatedSprite) tile;
            cells += (t.row * CutButtonsCanvas.cols + t.col) + " ";
        }
        return cells.trim();
    }

    /** Taps two cells, then plays the cut through. */
    static Screen link(CutButtonsCanvas stage, int from, int to) {
        tapCell(from);
        tapCell(to);
        return cutDone(stage);
    }

    /** Plays until the scissors have left and the cut tiles dropped off, or a dialog ends the level. */
    static Screen cutDone(CutButtonsCanvas stage) {
        return playUntil(() -> CutButtonsCanvas.state != 2 || !stage.linking && fallen(stage));
    }

    private static boolean fallen(CutButtonsCanvas stage) {
        for (Object tile : stage.linkedTiles) {
            AnimatedSprite t = (AnimatedSprite) tile;
            if (160 - CutButtonsCanvas.rows * 19 + 38 * t.row + t.dropOffset <= 320 - 38) {
                return false;
            }
        }
        return true;
    }

    /** The buttonbg colour: a cell with no tile. */
    static boolean empty(Screen screen, int cell) {
        return screen.rgb(cellX(cell), cellY(cell)) == 0x113311;
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
