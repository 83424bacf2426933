package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Renderer;

public class StartTest {

    @Test
    public void splashFillsItsBarInFourFramesThenOpensTheLanguageListOrElseTheMainMenu() {
        Phone.start();
        assertTrue(Phone.current() instanceof Renderer);
        assertTrue(SplashCanvas.ready);

        // The frames of a splash that is not on show, painted one by one
        String[] texts = TextResources.mainMenuItems;
        SplashCanvas splash = new SplashCanvas(Phone.midlet);
        // Its loader sets ready again before it reloads the texts
        Phone.waitFor(() -> TextResources.mainMenuItems != texts);
        for (int frame = 0; frame <= 4; frame++) {
            Screen screen = new Screen();
            Phone.ui(() -> splash.paint(screen));
            assertEquals(50 * frame, screen.count(0xcc9900, 21, 306, 200));
            assertEquals(frame < 4 ? 0x3090c7 : 0xffffff, screen.rgb(120, 160));
        }
        Phone.settle();
        assertSame(splash.renderer, Phone.current());

        SplashCanvas.ready = false;
        Phone.ui(() -> splash.paint(new Screen()));
        Phone.settle();
        assertSame(splash.menuCanvas, Phone.current());
    }
}
