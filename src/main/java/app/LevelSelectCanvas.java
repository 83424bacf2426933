/*
 * Paged grid of level buttons, six rows by three columns per page, showing each level as unlocked
 * (number in yellow, plus its best stars) or locked, using ProgressStore. paint draws the current
 * page and also records each cell's 1-based level number in levelGrid. pointerReleased reads that
 * grid to map a tap to a level, so a tap uses whatever page was last painted. The side arrows
 * change currentPage, the corner button returns to the menu, and tapping an unlocked level loads
 * it and switches to the stage screen.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LevelSelectCanvas extends Canvas {

    private MenuCanvas menu;
    private int rows;
    private int columns;
    private int cellSpacingX, cellSpacingY;
    private int gridLeft, gridTop;
    private int pageCount, levelCount, currentPage;
    private int cellWidth, cellHeight, starWidth, starHeight;
    private int[][] levelGrid;
    private Image starImage;
    LevelLoader levelData;

    /**
     *
     * @param menu MenuCanvas
     */
    public LevelSelectCanvas(MenuCanvas menu) {
        currentPage = 1;
        this.menu = menu;
        this.setFullScreenMode(true);
        levelData = new LevelLoader(this.menu.stageScreen);
        try {
            starImage = Image.createImage("/smallstar.png");
        } catch (IOException e) {
            e.printStackTrace();
        }

        rows = 6;

        columns = 3;

        cellSpacingX = 5;
        cellSpacingY = 7;
        levelCount = 120;
        // pageCount is the ceiling of levelCount over cells per page. 120 / 18 is 6 in integer
        // division, but the float quotient 6.67 is larger, so pageCount becomes 7. An exact
        // multiple such as 108 would stay at 6.
        pageCount = levelCount / (rows * columns);
        float f = (float) levelCount / (rows * columns);
        System.out.println("SSSSSSS " + f);
        if (f > pageCount) {
            pageCount = (int) (f + 1);
        } else {
            pageCount = levelCount / (rows * columns);
        }
        cellWidth = GameImages.unlockImage.getWidth();
        cellHeight = GameImages.unlockImage.getHeight();
        starWidth = starImage.getWidth();
        starHeight = starImage.getHeight();
        // gridLeft centres the three columns with their spacing, then shifts half a spacing right.
        // For a 240-pixel width and 60-pixel cells: (240 - 65 * 3) / 2 + 5 / 2 = 22 + 2 = 24.
        gridLeft = (this.getWidth() -
                    ((cellWidth + cellSpacingX) * columns)) / 2 +
                   cellSpacingX / 2;
        // The grid starts a tenth of the way down, leaving room for the page dots drawn 25 pixels
        // above it.
        gridTop = this.getHeight() / 10;
        levelGrid = new int[rows][columns];
    }

    /**
     *
     * @param g Graphics
     * @param totalItem int
     * @param currentIndex int
     */
    private void drawPageIndicator(Graphics g, int totalItem,
                                   int currentIndex) {
        // Dots are 8 pixels wide and 18 pixels apart, starting half the total span left of centre.
        // Seven pages on a 240-pixel screen start at 120 - 63 = 57.
        int dotX = this.getWidth() / 2 -
                            ((totalItem * 18) / 2);
        int dotY = gridTop - 25;
        for (int i = 1; i <= totalItem; i++) {
            if (i != currentIndex) {
                g.setColor(0x000000);
            } else {
                // The current page's dot uses colour 255, which is pure blue in 0xRRGGBB; the
                // others are black.
                g.setColor(255);
            }
            g.fillRoundRect(dotX,
                            dotY, 8, 8, 8, 8);
            dotX += 18;
        }
    }

    /**
     *
     * @param g Graphics
     * @param x int
     * @param y int
     * @param number int
     */
    private void drawStars(Graphics g, int x, int y, int number) {
        // Stars are drawn left to right, starWidth apart, from the given top-left corner; a number
        // of 0 draws nothing.
        for (int i = 0; i < number; i++) {
            g.drawImage(starImage, x + (i * starWidth), y, Graphics.TOP | Graphics.LEFT);

        }
    }

    /**
     *
     * @param g Graphics
     */
    protected final void paint(Graphics g) {
        // The canvas is cleared to white first, so any area the centred background image doesn't
        // cover stays white.
        g.setColor(16777215);
        g.setClip(0, 0, this.getWidth(), this.getHeight());
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setFont(TextResources.largeBoldFont);

        g.drawImage(GameImages.gameBackground, this.getWidth() / 2,
                    this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);

        // Arrows show only with more than one page: the left one after page 1, the right one
        // before the last page. Both are centred vertically using rightArrow's height.
        if (pageCount > 1) {
            if (currentPage > 1) {
                g.drawImage(GameImages.leftArrow, 0,
                            this.getHeight() / 2 -
                            (GameImages.rightArrow.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

            }
            if (currentPage < pageCount) {
                g.drawImage(GameImages.rightArrow, this.getWidth() -
                            GameImages.rightArrow.getWidth(),
                            this.getHeight() / 2 -
                            (GameImages.rightArrow.getHeight() / 2), Graphics.TOP | Graphics.LEFT);

            }
        }

        // levelIndex is the 0-based index of the first level on this page, e.g. 18 * (3 - 1) = 36
        // on page 3. It advances by one for each level cell drawn.
        int levelIndex = rows * columns * (currentPage - 1);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < columns; col++) {
                // levelGrid is written before the range check, and levelIndex stops advancing at
                // levelCount. So on page 7 (levels 109 to 120), the six cells after the last level
                // all hold 121. pointerReleased relies on these values.
                levelGrid[row][col] = levelIndex + 1;
                int cellX = gridLeft + ((cellWidth + cellSpacingX) * col);
                int cellY = gridTop + ((cellHeight + cellSpacingY) * row);
                if (levelIndex < levelCount) {
                    // unlockedFlags and bestStars are indexed by 0-based level and need at least
                    // levelCount entries.
                    if (ProgressStore.unlockedFlags[levelIndex]) {
                        g.drawImage(GameImages.unlockImage, cellX,
                                    cellY, Graphics.TOP | Graphics.LEFT);
                        int levNo = (levelIndex + 1);
                        // Unlocked numbers are yellow and locked ones black. Both are centred in
                        // the cell using largeBoldFont, which paint set as the current font.
                        g.setColor(0xFFFF00);
                        g.drawString(levNo + "",
                                     cellX +
                                     (cellWidth / 2 -
                                      TextResources.largeBoldFont.stringWidth(
                                             levNo + "") / 2),
                                     cellY +
                                     (cellHeight / 2 -
                                      TextResources.largeBoldFont.getHeight() /
                                      2),
                                     Graphics.TOP | Graphics.LEFT);

                        // bestStars holds the star count. The stars are centred across the cell
                        // and overlap its bottom edge by half a star height.
                        if (ProgressStore.bestStars[levelIndex] > 0) {
                            drawStars(g, cellX +
                                      (cellWidth / 2 -
                                       ((starWidth *
                                         ProgressStore.bestStars[levelIndex]) /
                                        2)),
                                      cellY + cellHeight -
                                      (starHeight / 2),
                                      ProgressStore.bestStars[levelIndex]);

                        }
                    } else {
                        g.drawImage(GameImages.lockImage, cellX,
                                    cellY, Graphics.TOP | Graphics.LEFT);
                        int levNo = (levelIndex + 1);
                        g.setColor(0);
                        g.drawString(levNo + "",
                                     cellX +
                                     (cellWidth / 2 -
                                      TextResources.largeBoldFont.stringWidth(
                                             levNo + "") / 2),
                                     cellY +
                                     (cellHeight / 2 -
                                      TextResources.largeBoldFont.getHeight() /
                                      2),
                                     Graphics.TOP | Graphics.LEFT);

                    }

                    levelIndex++;
                }
            }
        }
        drawPageIndicator(g, pageCount, currentPage);
        if (null != GameImages.cornerButton) {
            g.drawImage(GameImages.cornerButton, this.getWidth(), this.getHeight(),
                            Graphics.BOTTOM | Graphics.RIGHT);

        }
    }

    /**
     * Taps act only on release; the press itself does nothing.
     */
    protected final void pointerPressed(int x, int y) {

    }

    /**
     *
     * @param x int
     * @param y int
     */
    protected final void pointerReleased(int x, int y) {
        if (pageCount > 1) {
            // Each arrow hit box is an arrow-wide strip at the screen edge, in a band around the
            // vertical middle. The band's top uses rightArrow's height and its bottom leftArrow's,
            // and the right box uses leftArrow's width. A tap changes the page only when that
            // arrow is shown.
            if ((x > 0 && x < GameImages.leftArrow.getWidth()) &&
                ((y > this.getHeight() / 2 -
                  (GameImages.rightArrow.getHeight() / 2)) &&
                 (y < this.getHeight() / 2 +
                  (GameImages.leftArrow.getHeight() / 2)))) {
                if (currentPage > 1) {
                    currentPage--;
                }

            } else if ((x < this.getWidth() &&
                        x > this.getWidth() -
                        GameImages.leftArrow.getWidth()) &&
                       ((y > this.getHeight() / 2 -
                         (GameImages.rightArrow.getHeight() / 2)) &&
                        (y < this.getHeight() / 2 +
                         (GameImages.leftArrow.getHeight() / 2)))) {
                if (currentPage < pageCount) {
                    currentPage++;
                }

            }
        }

        // The corner button is tested whether or not an arrow was hit. It resets to page 1 before
        // handing back to the menu, so the next visit starts on the first page.
        if ((x > this.getWidth() - GameImages.cornerButton.getWidth()) &&
            (x < this.getWidth()) && (y < this.getHeight()) &&
            (y > this.getHeight() - GameImages.cornerButton.getHeight())) {
            currentPage = 1;
            menu.resetToMenu();
        } else {
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < columns; col++) {
                    // Cell hit boxes repeat paint's layout with strict bounds, so a tap on a cell
                    // edge or in the spacing between cells selects nothing.
                    if ((x > gridLeft + ((cellWidth + cellSpacingX) * col)) &&
                        (x < gridLeft +
                         ((cellWidth + cellSpacingX) * col) + cellWidth) &&
                        (y > gridTop + ((cellHeight + cellSpacingY) * row)) &&
                        (y < gridTop + ((cellHeight + cellSpacingY) * row) +
                         cellHeight)) {
                        // Cells past the last level hold levelCount + 1 and are skipped. The
                        // unlock flag is read with the 0-based index, one below the stored level
                        // number.
                        if (levelGrid[row][col] <= levelCount) {

                            if (ProgressStore.unlockedFlags[levelGrid[row][col] -
                                1]) {
                                int level = levelGrid[row][col];
                                // The chosen level is stored on the stage screen and its data
                                // loaded before reset runs and before the stage screen becomes
                                // current.
                                menu.stageScreen.level = level;
                                this.levelData.loadLevel(level);
                                currentPage = 1;
                                menu.stageScreen.reset();
                                this.menu.splash.midlet.setScreen(menu.stageScreen);

                            }

                        }
                        System.out.println("TotalScreen " + pageCount);
                        System.out.println("currentScreen " + currentPage);
                        System.out.println("CurentIndex " + levelGrid[row][col]);
                        System.out.println("---------------------");

                    }
                }
            }
        }
        this.repaint();
    }

}
