/*
 * Stand-in for the exit screen of a banner-ad SDK that can't be had here. The SDK turns
 * menuEnabled on when it has an exit screen to show; this stand-in never does, so Exit ends the
 * MIDlet. The screen itself draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.MenuCanvas;

public final class AppMenu extends Canvas {

    public static boolean menuEnabled = false;

    public AppMenu(MenuCanvas menu) {
    }

    protected void paint(Graphics g) {
    }
}
