package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * A tile drawn from digitImages[index]. Once cut, drawAt skips it and only drawLinked
 * still paints it.
 */
public final class AnimatedSprite {
    protected Sprite sprite;
    protected int row, col;
    protected int index;
    protected boolean cut;
    protected int dropOffset;
    private static int dropStep = 19;

    /**
     *
     * @param row int
     * @param col int
     * @param index int
     * @param layer CutButtonsCanvas
     */
    public AnimatedSprite(int row, int col, int index, CutButtonsCanvas layer) {
        this.row = row;
        this.col = col;
        this.index = index;
        // An index past the end leaves sprite null, so callers must keep index below
        // digitImages.length.
        if (index < GameImages.digitImages.length) {
            sprite = new Sprite(GameImages.digitImages[index]);
        }
        this.cut = false;
    }

    /**
     *
     * @param g Graphics
     * @param x int
     * @param y int
     */
    protected final void drawAt(Graphics g, int x, int y) {
        if (!cut) {
            sprite.setRefPixelPosition(x, y);
            sprite.paint(g);
            g.drawImage(GameImages.threadImage2, x, y, Graphics.TOP | Graphics.LEFT);

        }
    }

    /**
     *
     * @param g Graphics
     * @param x int
     * @param y int
     */
    protected final void drawLinked(Graphics g, int x, int y) {
        // dropOffset grows by dropStep on every call, so a cut tile slides down 19
        // pixels per frame. After three frames it sits 57 pixels below y.
        if (cut) {
            sprite.setRefPixelPosition(x, y + dropOffset);
            sprite.paint(g);
            dropOffset += dropStep;
        } else {
            sprite.setRefPixelPosition(x, y);
            sprite.paint(g);
            g.drawImage(GameImages.threadImage2, x, y, Graphics.TOP | Graphics.LEFT);

        }
    }
}
