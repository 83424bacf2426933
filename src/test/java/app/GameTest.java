package app;

import org.junit.Before;
import org.junit.BeforeClass;

/** Starts the game once for a test class, and brings each of its tests to the main menu first. */
public abstract class GameTest {
    static MenuCanvas menu;

    @BeforeClass
    public static void start() {
        menu = Phone.startToMenu();
    }

    @Before
    public void backToMainMenu() {
        Phone.ui(() -> menu.resetToMenu());
        Phone.settle();
    }
}
