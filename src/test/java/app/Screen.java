/*
 * Gives tests a Graphics they can hand to a paint method and then inspect. Every drawing call is
 * forwarded to the Graphics of an offscreen 240x320 image, so pixels can be read back afterwards
 * with rgb and count. The text of drawString and drawSubstring is also kept in a list that shows
 * searches. Colour, clip, font, stroke and translation all live in the inner Graphics, so the
 * getters report what the painter last set.
 */
package app;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A 240x320 screen for the tests to paint on: it keeps the pixels and the strings drawn. */
final class Screen extends Graphics {
    /**
     * This is the mutable image the painted frame lands on, and tests read it after paint returns.
     */
    final Image image = Image.createImage(240, 320);
    /**
     * Holds text in draw order with duplicates kept. Only drawString and drawSubstring add to it,
     * so shows does not find text drawn with drawChar or drawChars.
     */
    final List<String> strings = new ArrayList<>();
    /**
     * Every override hands its call to this Graphics, so colour, clip, font, stroke and
     * translation are its state, and the getters read them back from it.
     */
    private final Graphics g = image.getGraphics();

    boolean shows(String text) {
        return strings.contains(text);
    }

    int rgb(int x, int y) {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte that getRGB returns, so results compare with plain
        // 0xRRGGBB values such as 0x113311. The point must lie inside the image.
        return pixel[0] & 0xffffff;
    }

    /** How many pixels of a row, from x to x + width, have that colour. */
    int count(int rgb, int x, int y, int width) {
        int found = 0;
        // Reads width pixels starting at x, e.g. count(0xffd700, 24, 66, 60) checks x 24 to 83 on
        // row 66.
        for (int i = x; i < x + width; i++) {
            found += rgb(i, y) == rgb ? 1 : 0;
        }
        return found;
    }

    @Override public void drawString(String s, int x, int y, int anchor) { strings.add(s); g.drawString(s, x, y, anchor); }
    /**
     * Keeps only the part drawn, e.g. offset 6 and length 2 of "Level 12" record "12".
     */
    @Override public void drawSubstring(String s, int o, int l, int x, int y, int a) { strings.add(s.substring(o, o + l)); g.drawSubstring(s, o, l, x, y, a); }
    @Override public void drawChar(char c, int x, int y, int a) { g.drawChar(c, x, y, a); }
    @Override public void drawChars(char[] c, int o, int l, int x, int y, int a) { g.drawChars(c, o, l, x, y, a); }
    @Override public void drawImage(Image img, int x, int y, int a) { g.drawImage(img, x, y, a); }
    @Override public void drawRegion(Image img, int sx, int sy, int w, int h, int t, int x, int y, int a) { g.drawRegion(img, sx, sy, w, h, t, x, y, a); }
    @Override public void drawRGB(int[] rgb, int o, int sl, int x, int y, int w, int h, boolean alpha) { g.drawRGB(rgb, o, sl, x, y, w, h, alpha); }
    @Override public void clipRect(int x, int y, int w, int h) { g.clipRect(x, y, w, h); }
    @Override public void setClip(int x, int y, int w, int h) { g.setClip(x, y, w, h); }
    @Override public int getClipX() { return g.getClipX(); }
    @Override public int getClipY() { return g.getClipY(); }
    @Override public int getClipWidth() { return g.getClipWidth(); }
    @Override public int getClipHeight() { return g.getClipHeight(); }
    @Override public void drawArc(int x, int y, int w, int h, int s, int a) { g.drawArc(x, y, w, h, s, a); }
    @Override public void fillArc(int x, int y, int w, int h, int s, int a) { g.fillArc(x, y, w, h, s, a); }
    @Override public void drawLine(int x1, int y1, int x2, int y2) { g.drawLine(x1, y1, x2, y2); }
    @Override public void drawRect(int x, int y, int w, int h) { g.drawRect(x, y, w, h); }
    @Override public void fillRect(int x, int y, int w, int h) { g.fillRect(x, y, w, h); }
    @Override public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { g.drawRoundRect(x, y, w, h, aw, ah); }
    @Override public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { g.fillRoundRect(x, y, w, h, aw, ah); }
    @Override public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) { g.fillTriangle(x1, y1, x2, y2, x3, y3); }
    @Override public void copyArea(int x, int y, int w, int h, int dx, int dy, int a) { g.copyArea(x, y, w, h, dx, dy, a); }
    @Override public void setColor(int rgb) { g.setColor(rgb); }
    @Override public void setColor(int r, int gr, int b) { g.setColor(r, gr, b); }
    @Override public int getColor() { return g.getColor(); }
    @Override public int getRedComponent() { return g.getRedComponent(); }
    @Override public int getGreenComponent() { return g.getGreenComponent(); }
    @Override public int getBlueComponent() { return g.getBlueComponent(); }
    @Override public void setGrayScale(int v) { g.setGrayScale(v); }
    @Override public int getGrayScale() { return g.getGrayScale(); }
    @Override public int getDisplayColor(int rgb) { return g.getDisplayColor(rgb); }
    @Override public void setFont(Font font) { g.setFont(font); }
    @Override public Font getFont() { return g.getFont(); }
    @Override public void setStrokeStyle(int style) { g.setStrokeStyle(style); }
    @Override public int getStrokeStyle() { return g.getStrokeStyle(); }
    /**
     * Shifts later drawing inside the image, while rgb reads untranslated image pixels.
     */
    @Override public void translate(int x, int y) { g.translate(x, y); }
    @Override public int getTranslateX() { return g.getTranslateX(); }
    @Override public int getTranslateY() { return g.getTranslateY(); }
}
