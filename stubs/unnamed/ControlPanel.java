/*
 * Stand-in for the control panel of a banner-ad SDK that can't be had here. The SDK keeps two ad
 * bars, top and bottom, refreshed by tick and opened on a tap. Ad services are not rebuilt: this
 * stand-in never loads an ad, so the bars take no room, are never ready and draw nothing, and the
 * calls that would move or open them do nothing. Only the members the game calls are here.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class ControlPanel {

    public static boolean leftPressed;
    public static boolean rightPressed;
    public static boolean topPressed;
    public static boolean bottomPressed;

    public ControlPanel(MIDlet midlet) {
    }

    public static void init(int width, int height, int bars, int interval) {
    }

    public static void start() {
    }

    /**** Would refresh the loaded ads*/
    public static void tick() {
    }

    public static void layout(int width, int height, int bars, int bottom) {
    }

    public static void drawBars(int width, int height, int top, int bottom) {
    }

    public static void setBackgroundColor(int color) {
    }

    public static void drawLeft(Graphics g) {
    }

    public static void drawRight(Graphics g) {
    }

    public static void drawPanel(Graphics g) {
    }

    public static void drawControls(Graphics g) {
    }

    public static int topBarHeight() {
        return 0;
    }

    public static int bottomBarHeight() {
        return 0;
    }

    public static int getTopHeight() {
        return 0;
    }

    public static int getBottomHeight() {
        return 0;
    }

    public static boolean canMoveLeft() {
        return false;
    }

    public static boolean canMoveRight() {
        return false;
    }

    public static boolean isTopReady() {
        return false;
    }

    public static boolean isBottomReady() {
        return false;
    }

    public static void setLeftPressed(boolean pressed) {
        leftPressed = pressed;
    }

    public static void setRightPressed(boolean pressed) {
        rightPressed = pressed;
    }

    public static void setTopHighlight(boolean pressed) {
        topPressed = pressed;
    }

    public static void setBottomHighlight(boolean pressed) {
        bottomPressed = pressed;
    }

    public static void moveLeft() {
    }

    public static void moveRight() {
    }

    public static void triggerTop() {
    }

    public static void triggerBottom() {
    }
}
