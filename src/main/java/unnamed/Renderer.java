package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.GameImages;
import app.GameScene;
import app.SplashCanvas;
import app.TextResources;

/**
 * The language list, shown after the splash and from Options > Language. A tap on a language
 * loads its texts and opens the main menu.
 */
public final class Renderer extends Canvas {

    private SplashCanvas splash;

    /**** Current language, an index of TextResources.languageNames; English until one is picked*/
    public int language = 0;

    /**
     *
     * @param splash SplashCanvas
     */
    public Renderer(SplashCanvas splash) {
        this.splash = splash;
        setFullScreenMode(true);
    }

    protected final void paint(Graphics g) {
        g.setColor(TextResources.backgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(GameImages.backgroundImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        splash.menuCanvas.gameScene.draw(g);
    }

    protected final void pointerPressed(int x, int y) {
        splash.menuCanvas.gameScene.press(x, y);
        repaint();
    }

    protected final void pointerReleased(int x, int y) {
        GameScene scene = splash.menuCanvas.gameScene;
        scene.release(x, y);
        if (scene.action >= 0) {
            language = scene.action;
            // TextResources reads its strings from LanguageManager, so that comes first.
            new LanguageManager(this);
            new TextResources();
            splash.menuCanvas.resetToMenu();
        }
        repaint();
    }
}
