/*
 * MIDlet entry point. The constructor shows a SplashCanvas, startApp creates and starts the
 * ControlPanel, and setScreen switches the displayed screen.
 */
package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.ControlPanel;

public class StartMidlet extends MIDlet {
    private SplashCanvas splash;
    public Display display;

    public StartMidlet() {
        System.gc();
        splash = new SplashCanvas(this);
        System.out.println("Welcome pageeeeeeeee=" + splash);
        // display must be set before setScreen, which calls display.setCurrent.
        display = Display.getDisplay(this);
        setScreen(splash);
    }

    public void startApp() {
        try {
            System.gc();
            new ControlPanel(this);
            ControlPanel.init(240, 320, 2, 300);
            ControlPanel.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        try {
            System.gc();
            // notifyDestroyed tells the platform the MIDlet has finished; any exception is
            // ignored.
            this.notifyDestroyed();
        } catch (Exception e) {
        }
    }

    public final void setScreen(Displayable screen) {
        display.setCurrent(screen);
    }
}
