package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * A tile drawn from digitImages[index]. Once highlighted, drawAt skips it and only drawStacked
 * still paints it.
 */
public final class AnimatedSprite {
    protected Sprite sprite;
    protected int x, y;
    protected int index;
    protected boolean highlighted;
    protected int stackOffset;
    private static int stackStep = 19;

    /**
     *
     * @param x int
     * @param y int
     * @param index int
     * @param layer CutButtonsCanvas
     */
    public AnimatedSprite(int x, int y, int index, CutButtonsCanvas layer) {
        this.x = x;
        this.y = y;
        this.index = index;
        // An index past the end leaves sprite null, so callers must keep index below
        // digitImages.length.
        if (index < GameImages.digitImages.length) {
            sprite = new Sprite(GameImages.digitImages[index]);
        }
        this.highlighted = false;
    }

    /**
     *
     * @param g Graphics
     * @param x int
     * @param y int
     */
    protected final void drawAt(Graphics g, int x, int y) {
        if (!highlighted) {
            sprite.setRefPixelPosition(x, y);
            sprite.paint(g);
            // Anchor 20 is TOP | LEFT.
            g.drawImage(GameImages.threadImage2, x, y, 20);

        }
    }

    /**
     *
     * @param g Graphics
     * @param x int
     * @param y int
     */
    protected final void drawStacked(Graphics g, int x, int y) {
        // stackOffset grows by stackStep on every call, so a highlighted tile slides down 19
        // pixels per frame. After three frames it sits 57 pixels below y.
        if (highlighted) {
            sprite.setRefPixelPosition(x, y + stackOffset);
            sprite.paint(g);
            stackOffset += stackStep;
        } else {
            sprite.setRefPixelPosition(x, y);
            sprite.paint(g);
            g.drawImage(GameImages.threadImage2, x, y, 20);

        }
    }
}
