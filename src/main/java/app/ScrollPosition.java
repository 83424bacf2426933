package app;

/**
 * Scroll offsets, in pixels, of the About and Help page. MenuCanvas sets both to 0 before it
 * opens a page, and PlayState scrolls with scrollerY.
 */
public final class ScrollPosition {

    public static int scrollerX;

    public static int scrollerY;
}
