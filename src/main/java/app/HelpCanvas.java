/*
 * Full-screen help page that draws a scrollable PlayState panel above a corner button. setHelpText
 * must run before the first paint or input, because every handler uses the panel it creates. Drags
 * and keys reach the panel as key codes, and key -7, which a tap on the corner button also sends,
 * returns to the menu.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class HelpCanvas extends Canvas {

    private MenuCanvas menu;
    private int dragStartY = 0;

    private PlayState helpPanel;

    /**
     *
     * @param menu MenuCanvas
     */
    public HelpCanvas(MenuCanvas menu) {
        this.menu = menu;
        this.setFullScreenMode(true);
    }

    /**
     *
     * @param text String String
     */
    public final void setHelpText(String text) {
        // Text of one character or less gets a fallback message instead. The panel height leaves
        // the bottom strip free for the corner button.
        if (text.length() > 1) {
            helpPanel = new PlayState(text, this.getWidth(),
                    this.getHeight() - GameImages.cornerButton.getHeight());

        } else {
            helpPanel = new PlayState("No Help file found", this.getWidth(),
                    this.getHeight() - GameImages.cornerButton.getHeight());

        }
    }

    /**
     *
     * @param g Graphics
     */
    public final void paint(Graphics g) {
        g.setFont(TextResources.plainFont);
        g.setColor(0x000000);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        helpPanel.paint(g);
        g.setColor(0xFFFFFF);
        g.setFont(TextResources.boldFont);


        // The clip is reset to the whole canvas so the corner button is drawn whatever clip the
        // panel painting left.
        g.setClip(0, 0, this.getWidth(), this.getHeight());

        g.drawImage(GameImages.cornerButton, this.getWidth(), this.getHeight(),
                        Graphics.BOTTOM | Graphics.RIGHT);


    }

    /**
     *
     * @param x int
     * @param y int
     */
    protected final void pointerPressed(int x, int y) {
        dragStartY = y;
        this.repaint();
    }

    /**
     *
     * @param x int
     * @param y int
     */
    protected final void pointerDragged(int x, int y) {
        // The drag is compared with the press point, not with the previous drag event, so each
        // move event sends one more -2 or -1 while the finger stays below or above where it
        // pressed.
        if (y > dragStartY) {
            helpPanel.handleKey(-2);
        } else if (y < dragStartY) {
            helpPanel.handleKey(-1);
        }
        this.repaint();
    }

    /**
     *
     * @param x int
     * @param y int
     */
    protected final void pointerReleased(int x, int y) {
        // A release inside the corner button's rectangle at the bottom right acts like key -7.
        if (x > this.getWidth() - GameImages.cornerButton.getWidth() &&
            y > this.getHeight() - GameImages.cornerButton.getHeight()) {
            this.keyPressed(-7);
        }
        this.repaint();
    }

    /**
     *
     * @param keyCode int
     */
    public final void keyPressed(int keyCode) {
        helpPanel.handleKey(keyCode);
        if (keyCode == -7) {
            menu.resetToMenu();
        }
        this.repaint();
    }

}
