package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The body of the About and Help page. Each '>' in the text starts a new line, and a line wider
 * than the page wraps at spaces. The page scrolls a line at a time by ScrollPosition.scrollerY.
 */
public final class PlayState {

    private Vector lines;
    private int width;
    private int height;

    /**
     *
     * @param text String
     * @param width int
     * @param height int
     */
    public PlayState(String text, int width, int height) {
        this.width = width;
        this.height = height;
        lines = new Vector();
        Font font = TextResources.plainFont;
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('>', start);
            if (end < 0) {
                end = text.length();
            }
            String line = text.substring(start, end);
            // Cut at the last space that leaves a part within the width; a word wider than the
            // page stays whole.
            while (font.stringWidth(line) > width) {
                int cut = line.lastIndexOf(' ');
                while (cut > 0 && font.stringWidth(line.substring(0, cut)) > width) {
                    cut = line.lastIndexOf(' ', cut - 1);
                }
                if (cut <= 0) {
                    break;
                }
                lines.addElement(line.substring(0, cut));
                line = line.substring(cut + 1);
            }
            lines.addElement(line);
            start = end + 1;
        }
    }

    /**
     *
     * @param g Graphics
     */
    public final void paint(Graphics g) {
        int lineHeight = TextResources.plainFont.getHeight();
        g.setClip(0, 0, width, height);
        g.setColor(0xFFFFFF);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), 0, i * lineHeight - ScrollPosition.scrollerY,
                    Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * -1 scrolls up a line and -2 down a line, until the first line is at the top or the last
     * line shows at the bottom. Other keys do nothing.
     *
     * @param keyCode int
     */
    public final void handleKey(int keyCode) {
        int lineHeight = TextResources.plainFont.getHeight();
        if (keyCode == -1 && ScrollPosition.scrollerY > 0) {
            ScrollPosition.scrollerY -= lineHeight;
        } else if (keyCode == -2 && ScrollPosition.scrollerY < lines.size() * lineHeight - height) {
            ScrollPosition.scrollerY += lineHeight;
        }
    }
}
