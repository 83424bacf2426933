package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows either a list of bars or a dialog with a row of buttons, whichever was set last. The
 * canvases pass their pointer events in and read back action (list) or pressedButton (dialog).
 */
public final class GameScene {

	/**** Index of the list item last released on, -1 for none*/
	public int action = -1;

	/**** Index of the dialog button last released on, -1 for none*/
	public int pressedButton = -1;

	/**** Gap between two bars of the list, or two buttons of the dialog*/
	private static int gap = 10;

	private String[] items;
	private Image pressedBar;
	private Image bar;
	private Image box;
	private Image[] buttons;
	private int boxX, boxY;
	/**** Top left corner of each bar or button*/
	private int[] partX, partY;
	/**** Index of the bar or button being pressed, -1 for none*/
	private int held = -1;

	/**
	 * Shows a list: one bar per item, stacked and centred in the area. It replaces what was shown
	 * and clears action.
	 */
	public final void setup(String[] items, Image pressedBar, Image bar, int left, int width, int top, int height) {
		this.items = items;
		this.pressedBar = pressedBar;
		this.bar = bar;
		box = null;
		buttons = null;
		action = -1;
		held = -1;
		partX = new int[items.length];
		partY = new int[items.length];
		int step = bar.getHeight() + gap;
		int y = top + (height - (items.length * step - gap)) / 2;
		for (int i = 0; i < items.length; i++) {
			partX[i] = left + (width - bar.getWidth()) / 2;
			partY[i] = y + i * step;
		}
	}

	/**
	 * Shows a dialog: the box centred in the area and the buttons side by side along its lower
	 * edge, below the text that CutButtonsCanvas writes around the screen's centre.
	 */
	public final void showDialog(Image box, Image[] buttons, int left, int width, int top, int height) {
		this.box = box;
		this.buttons = buttons;
		items = null;
		pressedButton = -1;
		held = -1;
		boxX = left + (width - box.getWidth()) / 2;
		boxY = top + (height - box.getHeight()) / 2;
		int rowWidth = -gap;
		for (int i = 0; i < buttons.length; i++) {
			rowWidth += buttons[i].getWidth() + gap;
		}
		partX = new int[buttons.length];
		partY = new int[buttons.length];
		int x = left + (width - rowWidth) / 2;
		for (int i = 0; i < buttons.length; i++) {
			partX[i] = x;
			partY[i] = boxY + box.getHeight() - gap - buttons[i].getHeight();
			x += buttons[i].getWidth() + gap;
		}
	}

	/**** The list item under the point is held*/
	public final void press(int x, int y) {
		held = partAt(x, y);
	}

	/**** action becomes the list item under the point, -1 for none*/
	public final void release(int x, int y) {
		action = items == null ? -1 : partAt(x, y);
		held = -1;
	}

	/**** The dialog button under the point is held*/
	public final void pressButton(int x, int y) {
		held = partAt(x, y);
	}

	/**** pressedButton becomes the dialog button under the point, -1 for none*/
	public final void releaseButton(int x, int y) {
		pressedButton = box == null ? -1 : partAt(x, y);
		held = -1;
	}

	private int partAt(int x, int y) {
		for (int i = 0; i < partX.length; i++) {
			Image part = box == null ? bar : buttons[i];
			if (x >= partX[i] && x < partX[i] + part.getWidth() && y >= partY[i] && y < partY[i] + part.getHeight()) {
				return i;
			}
		}
		return -1;
	}

	public final void draw(Graphics g) {
		if (box != null) {
			g.drawImage(box, boxX, boxY, Graphics.TOP | Graphics.LEFT);
			for (int i = 0; i < buttons.length; i++) {
				// A held button sits two pixels lower
				int shift = i == held ? 2 : 0;
				g.drawImage(buttons[i], partX[i] + shift, partY[i] + shift, Graphics.TOP | Graphics.LEFT);
			}
		} else if (items != null) {
			g.setFont(TextResources.boldFont);
			g.setColor(0xFFFFFF);
			for (int i = 0; i < items.length; i++) {
				g.drawImage(i == held ? pressedBar : bar, partX[i], partY[i], Graphics.TOP | Graphics.LEFT);
				g.drawString(items[i], partX[i] + bar.getWidth() / 2,
						partY[i] + (bar.getHeight() - TextResources.boldFont.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
			}
		}
	}
}
