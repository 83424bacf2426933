/*
 * Runs one level of a tile-matching board: a grid of tiles showing digit images, where the player
 * picks a tile and then a tile with the same image lying straight up, down, sideways or diagonally
 * from it, with only empty cells or more same-image tiles in between. A successful link gathers
 * every same-image tile along that ray into linkedTiles and starts a scissors animation. paint
 * then lets those tiles fall and removes them, and it ends the level when the board is empty or
 * declares game over when no cell has a match left. The static state field selects what paint
 * draws and how taps are handled: 2 is playing, 3 is complete, 4 is paused and 6 is game over,
 * while 5 is only handled on release. reset must run before play, because it loads the settings
 * and the level, builds the board, zeroes the clock and starts the Timer that runs a RepaintTask.
 * The first levels follow a scripted move list that puts a pulsing hand on the next cell to tap.
 */
package app;

import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.ControlPanel;

public final class CutButtonsCanvas extends Canvas {

    private MenuCanvas menu;
    private Timer timer;
    private SoundPlayer sound;
    private SettingsStore settings;
    /**
     * Set once in the constructor after full-screen mode is on; buildBoard, lineEdgeY and the
     * scissors start positions all measure from it.
     */
    public static int screenWidth;
    public static int screenHeight;
    private boolean[] unlockedLevels;
    /**
     * Read and written from outside this class as well; 2 means playing, 3 level complete, 4
     * paused and 6 game over. 5 is only reacted to in pointerReleased.
     */
    public static int state;
    /**
     * rows and cols are read here but not assigned in this class; they must match layout and the
     * level before buildBoard runs.
     */
    public static int rows;
    public static int cols;
    private int boardX;
    private int boardY;
    public int level;
    /**
     * Row and column of the selected tile in free play, or of the next scripted move in guided
     * levels.
     */
    private int cursorRow;
    private int cursorCol;
    private boolean selected;
    /**
     * True from the second tap until tryLink fails; while set, pointerPressed ignores board and
     * soft-key taps and paint draws the scissors.
     */
    protected boolean linking;
    protected Scissors scissors;
    private int linkDirection;
    /**
     * Filled by tryLink with the origin tile first and then each same-image tile up to the target;
     * paint drops these tiles and counts them as they leave the board.
     */
    protected Vector linkedTiles;
    private Sprite arrowSprite;
    /**
     * A null cell is empty, either because layout left it out or because its tile has fallen off.
     */
    private AnimatedSprite[][] tiles;
    /**
     * Holds one value per cell that picks a slot in the shuffled digit list; any value at or above
     * the number of digit images leaves that cell empty.
     */
    public int[][] layout;
    /**
     * Starts at rows * cols and drops by one per fallen tile; the level completes when it reaches
     * zero.
     */
    private int remainingTiles;
    private boolean hasSolution;
    /**
     * Indexed by level - 1 and walked by moveCount; a level has a script only when level <=
     * solutions.length.
     */
    private int[][] solutions;
    private Random random;
    /**
     * Counts the tiles of the current cut that have fallen; when it equals linkedTiles.size() the
     * board is searched for a remaining move.
     */
    private int clearedCount;
    private boolean pulseUp;
    /**
     * Horizontal offset of the hint hand, bounced between -2 and 14 by drawPulse.
     */
    private int pulseOffset;
    private int stars;
    private int hours;
    private int minutes;
    private int seconds;
    /**
     * Counts tick calls; every 12th call adds one second to the clock.
     */
    private int frameTicks;
    /**
     * After collectMatches it holds eight slots in direction order (0 up, 1 up-right, 2 right, 3
     * down-right, 4 down, 5 down-left, 6 left, 7 up-left). Each slot is either the farthest
     * reachable same-image tile in that direction or the origin tile itself.
     */
    private Vector hintPath;
    /**
     * Number of scripted selections made so far; advanceSolution reads solutions[level -
     * 1][moveCount].
     */
    private int moveCount;
    /**
     * Only grows, in countTick, which uses it to pace ControlPanel.tick.
     */
    private int idleTicks;

    public CutButtonsCanvas(MenuCanvas menu) {
        // Guided move sequences for the first levels; each entry is row * cols + col
        solutions = new int[][]{
                    {0, 4, 3, 6},
                    {6, 0, 3, 7},
                    {0, 6, 4, 1},
                    {12, 14, 8, 2, 0, 7, 1, 3},};
        random = new Random();
        clearedCount = 0;
        hintPath = new Vector();
        idleTicks = 0;
        this.menu = menu;
        // Full-screen mode is switched on before the size is read, so screenWidth and screenHeight
        // cover the whole display.
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        // Only the array reference is copied, so every write to unlockedLevels in pointerReleased
        // also changes ProgressStore.unlockedFlags.
        unlockedLevels = ProgressStore.unlockedFlags;
        sound = new SoundPlayer(this);
        settings = new SettingsStore(this);

        // The arrow image is cut into eight equal frames across its width, one per direction;
        // frame i matches hintPath slot i.
        arrowSprite = new Sprite(GameImages.arrowImage, GameImages.arrowImage.getWidth() / 8, GameImages.arrowImage.getHeight());
        // Centring the reference pixel lets setRefPixelPosition place the arrow on a cell centre
        // (cell corner + 19).
        arrowSprite.defineReferencePixel(arrowSprite.getWidth() / 2, arrowSprite.getHeight() / 2);

    }

    /**
     * Restarts the current level from scratch; it is also how next level, retry and restart are
     * carried out after level has been changed.
     */
    protected final void reset() {
        settings.loadSetting();
        if (SettingsStore.soundEnabled) {

            sound.loadSounds();
        }

        // Runs before buildBoard, which reads layout, rows and cols.
        menu.selectScreen.levelData.loadLevel(level);

        linkedTiles = new Vector();
        selected = false;
        scissors = null;
        linking = false;

        buildBoard();
        stars = 0;
        hours = 0;
        minutes = 0;
        seconds = 0;
        frameTicks = 0;
        cursorCol = 0;
        cursorRow = 0;
        clearedCount = 0;
        moveCount = 0;
        // With four scripted entries, levels 1 to 4 are guided and level 5 or later is free play;
        // advanceSolution then puts the cursor on the first scripted cell.
        if (solutions.length >= level) {
            hasSolution = true;
            advanceSolution();
        } else {
            hasSolution = false;
        }
        linkedTiles.removeAllElements();
        // Clears the slots of the previous round, so no arrows or stale targets carry over.
        hintPath.removeAllElements();
        moveCount = 0;
        // startTimer does nothing if a timer is already running, so calling reset during play
        // keeps one timer.
        state = 2;
        startTimer();
    }

    protected final void playScissorsSound() {
        if (SettingsStore.soundEnabled) {
            SoundPlayer.stopPlayer(sound.scissorsPlayer);
            SoundPlayer.playLooped(sound.scissorsPlayer, 1);
        }
    }

    /**
     * Lays out a grid of 38-pixel cells centred on the screen; with a screen 240 wide and 5
     * columns, boardX = 120 - 190 / 2 = 25.
     */
    private void buildBoard() {
        boardX = screenWidth / 2 - ((cols * 38) / 2);
        boardY = screenHeight / 2 - ((rows * 38) / 2);
        remainingTiles = rows * cols;

        // Select random digit indices for tiles
        int maxDigits = GameImages.digitImages.length;
        // Builds a random permutation of the image indices: when a draw matches an earlier entry
        // it is redrawn and j = -1 restarts the scan from 0 after j++. The same layout value
        // therefore maps to a different but distinct image each time the board is built.
        int[] digitIndices = new int[maxDigits];
        for (int i = 0; i < maxDigits; i++) {
            int digit = random.nextInt(maxDigits);
            for (int j = 0; j < i; j++) {
                if (digit == digitIndices[j]) {
                    digit = random.nextInt(maxDigits);
                    j = -1;
                }
            }
            digitIndices[i] = digit;
        }

        // Create tiles
        tiles = new AnimatedSprite[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Values past the last image index leave the cell null, and that cell is drawn as
                // an empty thread.
                if (layout[r][c] < GameImages.digitImages.length) {
                    tiles[r][c] = new AnimatedSprite(r, c, digitIndices[layout[r][c]], this);
                }
            }
        }


    }

    /**
     * Here x is the row and y the column. The hand sits at the left of the cell plus pulseOffset,
     * halfway down it.
     */
    private void drawPulse(Graphics g, int x, int y) {
        g.drawImage(GameImages.handImage, boardX + y * 38 + pulseOffset, boardY + x * 38 + 19, Graphics.TOP | Graphics.LEFT);

        // The offset moves by 2 each call: up to 14, where it flips downward, then down to -2,
        // where it flips back up. Each paint call that draws the hand moves it once.
        if (pulseUp) {
            pulseOffset += 2;
            if (pulseOffset > 12) {
                pulseUp = false;
            }
        } else {
            pulseOffset -= 2;
            if (pulseOffset < 0) {
                pulseUp = true;
            }
        }
    }

    protected final void paint(Graphics g) {
        //clear background
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);

        g.drawImage(GameImages.gameBackground, 0, 0, Graphics.TOP | Graphics.LEFT);


        // Only the playing state draws the board; the other states draw the background, the dialog
        // and text.
        if (state == 2) {
            g.drawImage(GameImages.buttonBackground, boardX + (cols * 38) / 2, boardY + (rows * 38) / 2, Graphics.VCENTER | Graphics.HCENTER);

            // Draw cells and tiles
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < cols; x++) {

                    // The thread is drawn under every cell, including empty ones, so gaps stay
                    // visible.
                    g.drawImage(GameImages.threadImage, boardX + x * 38, boardY + y * 38, Graphics.TOP | Graphics.LEFT);

                    if (tiles[y][x] != null) {
                        tiles[y][x].drawAt(g, boardX + x * 38, boardY + y * 38);
                    }

                }
            }

            // Selection ring
            if (selected) {
                g.drawImage(GameImages.ballSelection, boardX + 38 * cursorCol + 19, boardY + 38 * cursorRow + 19, Graphics.VCENTER | Graphics.HCENTER);
            }

            // In guided play the hand points at the scripted cell until it is tapped.
            if (!selected && !linking && hasSolution) {
                drawPulse(g, cursorRow, cursorCol);
            }


            AnimatedSprite t;
            // Runs after the scripted cell is selected, when collectMatches has just filled all
            // eight hintPath slots. Slots that still hold the origin are skipped, and every other
            // slot gets a line from the origin, a directional arrow and, on the first such slot
            // only, the pulsing hand.
            if (hasSolution && selected && !linking) {
                g.setColor(255, 255, 255);

                g.setStrokeStyle(Graphics.SOLID);
                int count = 0;
                for (int i = 0; i < 8; i++) {
                    t = (AnimatedSprite) hintPath.elementAt(i);

                    if (cursorRow != t.row || cursorCol != t.col) {
                        g.drawLine(boardX + 38 * cursorCol + 19, boardY + 38 * cursorRow + 19, boardX + 38 * t.col + 19, boardY + 38 * t.row + 19);
                        if (count == 0) {
                            drawPulse(g, t.row, t.col);
                        }
                        count++;


                        arrowSprite.setRefPixelPosition(boardX + 38 * t.col + 19, boardY + 38 * t.row + 19);
                        // Frame i is the arrow drawn for direction slot i.
                        arrowSprite.setFrame(i);
                        arrowSprite.paint(g);


                    }

                }
            }





            // Scissors animation
            if (linking && scissors != null) {
                scissors.updateAndDraw(g);
            }

            //Linking seq,Draw uncut linked tiles
            int linkedCount = linkedTiles.size();
            // Uncut linked tiles are drawn first so the cut ones in the second
            // pass stay on top.
            for (int i = 0; i < linkedCount; i++) {
                AnimatedSprite tile;
                if ((tile = (AnimatedSprite) linkedTiles.elementAt(i)).cut) {
                    continue;
                }
                
                tile.drawLinked(g, boardX + 38 * tile.col, boardY + 38 * tile.row);
            }

            //Ensure cut tiles are on top

            for (int i = 0; i < linkedCount; i++) {
                AnimatedSprite tile = (AnimatedSprite) linkedTiles.elementAt(i);
                // A tile that has fallen is set to null here, so later frames skip it and each
                // tile is counted only once.
                if (tiles[tile.row][tile.col] != null) {
                    if (tile.cut) {
                        tile.drawLinked(g, boardX + 38 * tile.col, boardY + 38 * tile.row);
                    }

                    // Tile has fallen past the bottom of the board
                    if (boardY + 38 * tile.row + tile.dropOffset > screenHeight - 38) {
                        clearedCount++;
                        tiles[tile.row][tile.col] = null;
                        remainingTiles--;

                        if (remainingTiles == 0) {
                            // Stars are based on elapsed seconds against the number of cells: on a
                            // 4X4 board, under 48 s gives 3, under 96 s gives 2 and anything
                            // longer gives 1.
                            int time = hours * 3600 + minutes * 60 + seconds;
                            if (time < rows * cols * 3) {
                                stars = 3;
                            } else if (time < rows * cols * 6) {
                                stars = 2;
                            } else if (time >= rows * cols * 6) {
                                stars = 1;
                            }


                            state = 3;

                            // Level 120 gets its own completion menu; pointerReleased handles it
                            // separately, with no next-level step.
                            if (level == 120) {
                                menu.gameScene.showDialog(GameImages.dialogBox, GameImages.lastLevelMenu, 0, getWidth(), 0, getHeight());

                            } else {
                                menu.gameScene.showDialog(GameImages.dialogBox, GameImages.levelCompleteMenu, 0, getWidth(), 0, getHeight());
                            }


                        } else if (clearedCount == linkedTiles.size()) {

                            clearedCount = 0;

                            boolean hasMove = false;
                            // Look for any remaining move on the board
                            search:
                    		    for (int r = 0; r < rows; r++) {
				                        for (int j = 0; j < cols; j++) {
				                           
				                            if (tiles[r][j] != null) {
				                                
				                                 int count = 0;
				                                // collectMatches overwrites hintPath on each call;
				                                // the first hit clears it again, so no arrows are
				                                // left from the scan.
				                                collectMatches(r, j);
				                                for (int k = 0; k < hintPath.size(); k++) {
				                                    AnimatedSprite h = (AnimatedSprite) hintPath.
				                                            elementAt(k);
				                                    if (r != h.row || j != h.col) {
				                                        count++;
				                                    }
				                                }
				
				                                if (count > 0) {
				                                    hintPath.removeAllElements();
				                                    hasMove = true;
				                                    break search;
				                                }
				                            } else {
				                                System.out.print(" ,");
				                            }
				                        }
				                       System.out.println();
				                    }

                            // No occupied cell has a same-image tile in reach, so the level ends
                            // in game over even though tiles remain.
                            if (!hasMove) {
                               menu.gameScene.showDialog(GameImages.dialogBox, GameImages.gameOverMenu, 0, getWidth(), 0, getHeight());
                              state = 6;
                            }
                        }
                    }
                }
            }


             

             
            g.setColor(225, 225, 225);
            g.drawString(TextResources.levelLabel + ": " + level, screenWidth, ControlPanel.getTopHeight(), Graphics.TOP | Graphics.RIGHT);
            // Shows the board size as rows X cols in the top-left corner.
            g.drawString(rows + "X" + cols, 0, ControlPanel.getTopHeight(), Graphics.TOP | Graphics.LEFT);

            // Right Button
            g.drawImage(GameImages.rightSoftKey, screenWidth, screenHeight - ControlPanel.getBottomHeight(), Graphics.BOTTOM | Graphics.RIGHT);
            // Left Button
            g.drawImage(GameImages.leftSoftKey, 0, screenHeight - ControlPanel.getBottomHeight(), Graphics.BOTTOM | Graphics.LEFT);

            // The clip is set to the full canvas before the ControlPanel bars, panel and controls
            // are drawn over everything else.
            g.setClip(0, 0, getWidth(), getHeight());
            ControlPanel.drawBars(getWidth(), getHeight(), 0, getHeight());
            ControlPanel.setBackgroundColor(TextResources.backgroundColor);

            ControlPanel.drawPanel(g);
            ControlPanel.drawControls(g);


        } else if (state == 4) {

            // Paused: the board is not redrawn; the overlay image and the pause dialog from
            // gameScene are drawn over the background.
            g.drawImage(GameImages.transparentImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(GameImages.transparentImage, 0, 0, Graphics.TOP | Graphics.LEFT);


            menu.gameScene.draw(g);
            drawResultText(g, TextResources.pausedText, "", "", "");
            g.setClip(0, 0, getWidth(), getHeight());
            ControlPanel.drawBars(getWidth(), getHeight(), 0, getHeight());
            ControlPanel.setBackgroundColor(TextResources.backgroundColor);

            ControlPanel.drawPanel(g);
            ControlPanel.drawControls(g);

        } else if (state == 6) {

            g.drawImage(GameImages.transparentImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            menu.gameScene.draw(g);

            // Game over shows the level and the elapsed time formatted by formatTime.
            drawResultText(g, TextResources.gameOverText, TextResources.levelLabel + ": " + level, TextResources.timeLabel + ": " + formatTime(), "");
            g.setClip(0, 0, getWidth(), getHeight());
            ControlPanel.drawBars(getWidth(), getHeight(), 0, getHeight());
            ControlPanel.setBackgroundColor(TextResources.backgroundColor);

            ControlPanel.drawPanel(g);
            ControlPanel.drawControls(g);


        } else if (state == 3) {

            g.drawImage(GameImages.transparentImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            menu.gameScene.draw(g);
            // Level complete uses an empty status line, leaving room for the stars that
            // drawResultText adds in state 3.
            drawResultText(g, "", TextResources.levelCompleteText, TextResources.levelLabel + ": " + level, TextResources.timeLabel + ": " + formatTime());
            g.setClip(0, 0, getWidth(), getHeight());
            ControlPanel.drawBars(getWidth(), getHeight(), 0, getHeight());
            ControlPanel.setBackgroundColor(TextResources.backgroundColor);

            ControlPanel.drawPanel(g);
            ControlPanel.drawControls(g);
        }
    }

    /**
     * The delta argument is unused; time advances by counting calls, 12 per second.
     */
    protected final void tick(int delta) {
        frameTicks++;

        if (frameTicks % 12 == 0) {
            seconds++;
            // The minutes check comes after the seconds rollover, so 0:59:59 becomes 1:00:00 in a
            // single call.
            if (seconds == 60) {
                minutes += 1;
                seconds = 0;
            }
            if (minutes == 60) {
                hours += 1;
                minutes = 0;
            }
            // Zeroing the counter keeps frameTicks small; the % 12 test still fires every 12th
            // call.
            frameTicks = 0;
        }
    }

    /**
     * Pads each part to two digits, e.g. 1 h 5 min 9 s gives "01:05:09"; hours of 100 or more
     * print in full.
     */
    private String formatTime() {
        String h, m, s;
        if (hours < 10) {
            h = "0" + hours;
        } else {
            h = hours + "";
        }
        if (minutes < 10) {
            m = "0" + minutes;
        } else {
            m = minutes + "";
        }
        if (seconds < 10) {
            s = "0" + seconds;
        } else {
            s = seconds + "";
        }
        return h + ":" + m + ":" + s;
    }

    /**
     * Centres a five-bold-line block vertically. line1, line2 and line3 are plain-font lines at
     * startY plus 2, 3 and 4 bold heights, and status is in the alternate bold font two bold
     * heights above the centre.
     */
    private void drawResultText(Graphics g, String status, String line1, String line2, String line3) {
        int blockHeight = 5 * TextResources.boldFont.getHeight();
        int startY = (getHeight() / 2) - (blockHeight / 2);

        g.setColor(255, 255, 255);
        g.setFont(TextResources.plainFont);
        int textHeight = TextResources.plainFont.getHeight();


        g.drawString(line3, getWidth() / 2 - TextResources.plainFont.stringWidth(line3) / 2, startY + TextResources.boldFont.getHeight() + (3 * TextResources.boldFont.getHeight()), Graphics.TOP | Graphics.LEFT);
        g.drawString(line2, getWidth() / 2 - TextResources.plainFont.stringWidth(line2) / 2, startY + TextResources.boldFont.getHeight() + (2 * TextResources.boldFont.getHeight()), Graphics.TOP | Graphics.LEFT);
        g.drawString(line1, getWidth() / 2 - TextResources.plainFont.stringWidth(line1) / 2, startY + TextResources.boldFont.getHeight() + (TextResources.boldFont.getHeight()), Graphics.TOP | Graphics.LEFT);


        g.setFont(TextResources.boldFontAlt);
        g.drawString(status, getWidth() / 2 - TextResources.boldFontAlt.stringWidth(status) / 2, (getHeight() / 2) - (2 * TextResources.boldFont.getHeight()), Graphics.TOP | Graphics.LEFT);

        Image star = GameImages.starImage;
        // Stars are drawn only on the level-complete screen, in one row above the text.
        if (state == 3) {
            int y = screenHeight / 2 - 3 * textHeight;

             {
                if (star != null) {
                    int width = star.getWidth();
                    int spacing = width / 3;
                    // Each star takes its width plus a third of it as spacing. The half-spacing
                    // shift centres the visible row, since the last star has no gap after it:
                    // width 30, spacing 10 and 3 stars give a row of 110 pixels starting at the
                    // centre - 55.
                    int totalWidth = (width + spacing) * stars;
                    int startX = (screenWidth / 2) - (totalWidth / 2) + (spacing / 2);

                    for (int t = 1; t <= stars; t++) {
                        g.drawImage(star, startX, y, Graphics.TOP | Graphics.LEFT);
                        startX += width + spacing;
                    }
                }
            }
        }

    }

    /**
     * x is the row and y the column, and tiles[x][y] must be non-null. Each of the eight scans
     * starts at length 0, which is the origin itself, so slot k first gets the origin. It then
     * skips empty cells and replaces slot k with each farther same-image tile, stopping at the
     * board edge or at a tile with a different image. In the row [A, _, A, B, A] scanned right
     * from column 0, slot 2 ends on the A at column 2, because B blocks the A at column 4.
     */
    private void collectMatches(int x, int y) {
        int up = 0;
        boolean upGo = true;
        // Clearing first keeps the slots in direction order; each removeElementAt/insertElementAt
        // pair at index k replaces slot k.
        hintPath.removeAllElements();
        while (upGo) {
            if (x - up > -1) {
                if (tiles[x - up][y] == null) {
                    up++;
                } else {
                    if (tiles[x][y].index == tiles[x - up][y].index) {
                        if (hintPath.size() > 0) {
                            hintPath.removeElementAt(0);
                        }

                        hintPath.insertElementAt(tiles[x - up][y], 0);
                        up++;
                    } else {
                        upGo = false;
                    }
                }
            } else {
                upGo = false;
            }
        }

        int length = 0;
        boolean loop = true;
        while (loop) {
            if (x - length <= -1 || y + length >= cols) {
                loop = false;
            } else if (tiles[x - length][y + length] == null) {
                length++;
            } else {
                if (tiles[x][y].index == tiles[x - length][y + length].index) {
                    if (hintPath.size() > 1) {
                        hintPath.removeElementAt(1);
                    }
                    hintPath.insertElementAt(tiles[x - length][y + length], 1);

                    length++;
                } else {
                    loop = false;
                }
            }
        }
        length = 0;
        loop = true;
        while (loop) {
            if (y + length >= cols) {
                loop = false;
            } else if (tiles[x][y + length] == null) {
                length++;
            } else {
                if (tiles[x][y].index == tiles[x][y + length].index) {
                    if (hintPath.size() > 2) {
                        hintPath.removeElementAt(2);
                    }
                    hintPath.insertElementAt(tiles[x][y + length], 2);

                    length++;
                } else {
                    loop = false;
                }
            }
        }

        length = 0;
        loop = true;
        while (loop) {
            if (x + length >= rows || y + length >= cols) {
                loop = false;
            } else if (tiles[x + length][y + length] == null) {
                length++;
            } else {
                if (tiles[x][y].index == tiles[x + length][y + length].index) {
                    if (hintPath.size() > 3) {
                        hintPath.removeElementAt(3);
                    }
                    hintPath.insertElementAt(tiles[x + length][y + length], 3);

                    length++;
                } else {
                    loop = false;
                }
            }
        }

        length = 0;
        loop = true;
        while (loop) {
            if (x + length >= rows) {
                loop = false;
            } else if (tiles[x + length][y] == null) {
                length++;
            } else {
                if (tiles[x][y].index == tiles[x + length][y].index) {
                    if (hintPath.size() > 4) {
                        hintPath.removeElementAt(4);
                    }
                    hintPath.insertElementAt(tiles[x + length][y], 4);

                    length++;
                } else {
                    loop = false;
                }
            }
        }



        length = 0;
        loop = true;
        while (loop) {
            if (x + length >= rows || y - length <= -1) {
                loop = false;
            } else if (tiles[x + length][y - length] == null) {
                length++;
            } else {
                if (tiles[x][y].index == tiles[x + length][y - length].index) {
                    if (hintPath.size() > 5) {
                        hintPath.removeElementAt(5);
                    }
                    hintPath.insertElementAt(tiles[x + length][y - length], 5);

                    length++;
                } else {
                    loop = false;
                }
            }
        }

        length = 0;
        loop = true;
        while (loop) {
            if (y - length <= -1) {
                loop = false;
            } else if (tiles[x][y - length] == null) {
                length++;
            } else {
                if (tiles[x][y].index == tiles[x][y - length].index) {
                    if (hintPath.size() > 6) {
                        hintPath.removeElementAt(6);
                    }
                    hintPath.insertElementAt(tiles[x][y - length], 6);

                    length++;
                } else {
                    loop = false;
                }
            }
        }
        length = 0;
        loop = true;
        while (loop) {
            if (x - length <= -1 || y - length <= -1) {
                loop = false;
            } else if (tiles[x - length][y - length] == null) {
                length++;
            } else {
                if (tiles[x][y].index == tiles[x - length][y - length].index) {
                    if (hintPath.size() > 7) {
                        hintPath.removeElementAt(7);
                    }
                    hintPath.insertElementAt(tiles[x - length][y - length], 7);

                    length++;
                } else {
                    loop = false;
                }
            }
        }
    }

    /**
     * Returns the screen y where the line through (x1, y1) and (x2, y2) crosses x = -10
     * (directions 1 and 3) or x = screenWidth + 10 (directions 5 and 7), which is the start point
     * for a diagonal scissors cut. Only diagonal links call it, and for those the offsets are
     * equal multiples of 38, so the slope is exactly 1 or -1. For up-right, m = -1 and the result
     * is y1 + x1 + 10.
     */
    private static int lineEdgeY(int direction, int x1, int y1, int x2, int y2) {
        double m = (y2 - y1) / (x2 - x1);
        double b = y1 - m * x1;
        int x = 0;
        if (direction == 1 || direction == 3) {
            x = -10;
        } else if (direction == 5 || direction == 7) {
            x = screenWidth + 10;
        }
        return (int) (m * x + b);
    }

    /**
     * fx, fy are the origin row and column and tx, ty the target. The branch is picked from the
     * signs of the differences, and the walk matches collectMatches, adding the origin and each
     * same-image tile it passes to linkedTiles until it reaches the target. Then it records the
     * direction (0 up through 7 up-left, the same order as hintPath slots), builds a Scissors
     * running from off-screen to the top-left of the target cell, and returns true.
     */
    private boolean tryLink(int fx, int fy, int tx, int ty) {
        int length = 0;
        boolean loop = true;
        if (fx > tx && fy == ty) {
            // up
            while (loop) {
                if (fx - length <= -1) {
                    loop = false;
                } else if (tiles[fx - length][fy] == null) {
                    length++;
                } else {
                    if (tiles[fx][fy].index == tiles[fx - length][fy].index) {
                        linkedTiles.addElement(tiles[fx - length][fy]);
                        if (tx == fx - length) {
                            System.out.println("LINKED IN UP");
                            linkDirection = 0;
                            // An upward cut starts at the bottom edge of the screen in the
                            // origin's column.
                            scissors = new Scissors(linkDirection, boardX + cursorCol * 38, screenHeight, boardX + ty * 38, boardY + tx * 38, this);
                            return true;
                        }
                        length++;
                    } else {
                        loop = false;
                    }
                }
            }
        } else if (fx > tx && fy < ty) {
            // up-right
            while (loop) {
                if (fx - length <= -1 || fy + length >= cols) {
                    loop = false;
                } else if (tiles[fx - length][fy + length] == null) {
                    length++;
                } else {
                    if (tiles[fx][fy].index == tiles[fx - length][fy + length].index) {
                        linkedTiles.addElement(tiles[fx - length][fy + length]);
                        if (tx == fx - length && ty == fy + length) {
                            System.out.println("LINKED IN UP/RIGHT");
                            linkDirection = 1;
                            int edge = lineEdgeY(linkDirection, boardX + fy * 38, boardY + fx * 38, boardX + ty * 38, boardY + tx * 38);
                            scissors = new Scissors(linkDirection, -10, edge, boardX + ty * 38, boardY + tx * 38, this);
                            return true;
                        }
                        length++;
                    } else {
                        loop = false;
                    }
                }
            }
        } else if (fx == tx && fy < ty) {
            // right
            while (loop) {
                if (fy + length >= cols) {
                    loop = false;
                } else if (tiles[fx][fy + length] == null) {
                    length++;
                } else {
                    if (tiles[fx][fy].index == tiles[fx][fy + length].index) {
                        linkedTiles.addElement(tiles[fx][fy + length]);
                        if (ty == fy + length) {
                            System.out.println("LINKED IN RIGHT");
                            linkDirection = 2;
                            // A rightward cut starts at the left edge of the screen on the
                            // origin's row.
                            scissors = new Scissors(linkDirection, 0, boardY + fx * 38, boardX + ty * 38, boardY + tx * 38, this);
                            return true;

                        }
                        length++;
                    } else {
                        loop = false;
                    }
                }
            }
        } else if (fx < tx && fy < ty) {
            // down-right
            while (loop) {
                if (fx + length >= rows || fy + length >= cols) {
                    loop = false;
                } else if (tiles[fx + length][fy + length] == null) {
                    length++;
                } else {
                    if (tiles[fx][fy].index == tiles[fx + length][fy + length].index) {
                        linkedTiles.addElement(tiles[fx + length][fy + length]);
                        if (tx == fx + length && ty == fy + length) {
                            System.out.println("LINKED IN RIGHT/DOWN");
                            linkDirection = 3;
                            int edge = lineEdgeY(linkDirection, boardX + fy * 38, boardY + fx * 38, boardX + ty * 38, boardY + tx * 38);
                            scissors = new Scissors(linkDirection, -10, edge, boardX + ty * 38, boardY + tx * 38, this);
                            return true;
                        }
                        length++;
                    } else {
                        loop = false;
                    }
                }
            }
        } else if (fx < tx && fy == ty) {
            // down
            while (loop) {
                if (fx + length >= rows) {
                    loop = false;
                } else if (tiles[fx + length][fy] == null) {
                    length++;
                } else {
                    if (tiles[fx][fy].index == tiles[fx + length][fy].index) {
                        linkedTiles.addElement(tiles[fx + length][fy]);
                        if (tx == fx + length) {
                            System.out.println("LINKED IN DOWN");
                            linkDirection = 4;
                            // A downward cut starts at the top edge of the screen in the origin's
                            // column.
                            scissors = new Scissors(linkDirection, boardX + fy * 38, 0, boardX + ty * 38, boardY + tx * 38, this);
                            return true;
                        }
                        length++;
                    } else {
                        loop = false;
                    }
                }
            }
        } else if (fx < tx && fy > ty) {
            // down-left
            while (loop) {
                if (fx + length >= rows || fy - length <= -1) {
                    loop = false;
                } else if (tiles[fx + length][fy - length] == null) {
                    length++;
                } else {
                    if (tiles[fx][fy].index == tiles[fx + length][fy - length].index) {
                        linkedTiles.addElement(tiles[fx + length][fy - length]);
                        if (tx == fx + length && ty == fy - length) {
                            System.out.println("LINKED IN LEFT/DOWN");
                            linkDirection = 5;
                            int edge = lineEdgeY(linkDirection, boardX + fy * 38, boardY + fx * 38, boardX + ty * 38, boardY + tx * 38);
                            scissors = new Scissors(linkDirection, screenWidth + 10, edge, boardX + ty * 38, boardY + tx * 38, this);
                            return true;
                        }
                        length++;
                    } else {
                        loop = false;
                    }
                }
            }
        } else if (fx == tx && fy > ty) {
            // left
            while (loop) {
                if (fy - length <= -1) {
                    loop = false;
                } else if (tiles[fx][fy - length] == null) {
                    length++;
                } else {
                    if (tiles[fx][fy].index == tiles[fx][fy - length].index) {
                        linkedTiles.addElement(tiles[fx][fy - length]);
                        if (ty == fy - length) {
                            System.out.println("LINKED IN LEFT");
                            linkDirection = 6;
                            // A leftward cut starts at the right edge of the screen on the
                            // origin's row.
                            scissors = new Scissors(linkDirection, screenWidth, boardY + fx * 38, boardX + ty * 38, boardY + tx * 38, this);
                            return true;
                        }
                        length++;
                    } else {
                        loop = false;
                    }
                }
            }
        } else if (fx > tx && fy > ty) {
            // up-left
            while (loop) {
                if (fx - length <= -1 || fy - length <= -1) {
                    loop = false;
                } else if (tiles[fx - length][fy - length] == null) {
                    length++;
                } else {
                    if (tiles[fx][fy].index == tiles[fx - length][fy - length].index) {
                        linkedTiles.addElement(tiles[fx - length][fy - length]);
                        if (tx == fx - length && ty == fy - length) {
                            System.out.println("LINKED IN LEFT/UP");
                            linkDirection = 7;
                            int edge = lineEdgeY(linkDirection, boardX + fy * 38, boardY + fx * 38, boardX + ty * 38, boardY + tx * 38);
                            scissors = new Scissors(linkDirection, screenWidth + 10, edge, boardX + ty * 38, boardY + tx * 38, this);

                            return true;
                        }
                        length++;
                    } else {
                        loop = false;
                    }
                }
            }
        }

        // Reached when the ray is blocked, leaves the board, or misses the target. A target one
        // row up and two columns right picks the up-right branch, but the diagonal never reaches
        // it. The same cell as the origin matches no branch. In each case all link state is
        // cleared and false is returned.
        hintPath.removeAllElements();
        linkedTiles.removeAllElements();
        linking = false;

        return false;
    }

    private void saveProgress(int level) {
        // Level 1 is never written to the store; higher levels save the best-star table and the
        // shared unlock flags.
        if (level > 1) {

            menu.progressStore.
                    saveProgress(true, level, ProgressStore.bestStars, unlockedLevels, 0,
                    "Cut The Buttons ");
        }
    }

    /**
     * Turns the scripted cell index into a row and column; with 4 columns, entry 14 gives row 14 /
     * 4 = 3 and column 14 % 4 = 2. Once the script runs out, the cursor stays where it was.
     */
    protected final void advanceSolution() {
        if (hasSolution && !selected) {
            if (moveCount < solutions[level - 1].length) {
                cursorRow = solutions[level - 1][moveCount] / cols;
                cursorCol = solutions[level - 1][moveCount] % cols;
            }
        }
    }

    protected final void pointerPressed(int x, int y) {
        if (state == 2) {

            // Taps are ignored while a cut is animating, and that includes the soft keys.
            if (!linking) {
                // In guided play only the scripted cell can be selected, and then only a
                // non-origin hintPath target can be linked, so the player follows the arrows.
                if (hasSolution) {
                    AnimatedSprite e;
                    if (selected) {
                        int hintCount = hintPath.size();
                        for (int i = 0; i < hintCount; i++) {
                            e = (AnimatedSprite) hintPath.elementAt(i);
                            // The bounds are strict, so a tap exactly on a cell's edge hits
                            // neither neighbour.
                            if (x > boardX + 38 * e.col && x < boardX + 38 * e.col + 38 && y > boardY + 38 * e.row && y < boardY + 38 * e.row + 38) {

                                if (cursorRow != e.row || cursorCol != e.col) {
                                    selected = false;
                                    linking = true;
                                    tryLink(cursorRow, cursorCol, e.row, e.col);
                                    if (SettingsStore.soundEnabled) {
                                        SoundPlayer.stopPlayer(sound.tapPlayer);
                                        SoundPlayer.playLooped(sound.tapPlayer, 1);
                                    }

                                }
                            }
                        }
                    } else {
                        if (x > boardX + 38 * cursorCol && x < boardX + 38 * cursorCol + 38 && y > boardY + 38 * cursorRow && y < boardY + 38 * cursorRow + 38) {
                            selected = true;
                            // Counting the move at selection time means the next advanceSolution
                            // call reads the following scripted entry.
                            moveCount++;

                            collectMatches(cursorRow, cursorCol);
                            linkedTiles.removeAllElements();

                            if (SettingsStore.soundEnabled) {
                                SoundPlayer.stopPlayer(sound.tapPlayer);
                                SoundPlayer.playLooped(sound.tapPlayer, 1);
                            }

                            repaint();
                        }
                    }

                } else {
                    // In free play a first tap selects any tile. A second tap on a same-image tile
                    // tries to link, and a tap on a different image moves the selection there.
                    // Tapping the selected tile again also tries to link, but tryLink finds no
                    // direction and clears the selection.
                    for (int row = 0; row < rows; row++) {
                        for (int col = 0; col < cols; col++) {

                            if (x > boardX + col * 38 && x < boardX + col * 38 + 38 && y > boardY + row * 38 && y < boardY + row * 38 + 38) {

                                if (tiles[row][col] != null) {
                                    if (!selected) {
                                        selected = true;
                                        cursorRow = row;
                                        cursorCol = col;

                                        collectMatches(row, col);

                                        if (SettingsStore.soundEnabled) {
                                            SoundPlayer.stopPlayer(sound.tapPlayer);
                                            SoundPlayer.playLooped(sound.tapPlayer, 1);
                                        }


                                        linkedTiles.removeAllElements();
                                    } else {
                                        // Selection is dropped before the link attempt, so a
                                        // failed attempt leaves nothing selected.
                                        selected = false;
                                        if (tiles[row][col].index == tiles[cursorRow][cursorCol].index) {
                                            linking = true;
                                            if (tryLink(cursorRow, cursorCol, row, col)) {
                                                if (SettingsStore.soundEnabled) {
                                                    SoundPlayer.stopPlayer(sound.tapPlayer);
                                                    SoundPlayer.playLooped(sound.tapPlayer, 1);
                                                }
                                                System.out.println(">>>>>>>>>>>> LINKED><<<<<<<<<<<<");
                                            }
                                        } else {
                                            hintPath.removeAllElements();
                                            collectMatches(row, col);
                                            cursorRow = row;
                                            cursorCol = col;
                                            linking = false;
                                            selected = true;
                                            if (SettingsStore.soundEnabled) {
                                                SoundPlayer.playLooped(sound.tapPlayer, 1);
                                            }
                                        }
                                    }
                                    repaint();
                                }
                            }
                        }
                    }
                }


                // Right soft button: pause
                if (x > (screenWidth - GameImages.rightSoftKey.getWidth()) && y < screenHeight - ControlPanel.getBottomHeight() && y > (screenHeight - ControlPanel.getBottomHeight()) - GameImages.rightSoftKey.getHeight()) {
                    // Pausing stops the timer, so the clock freezes until resume calls startTimer
                    // again.
                    state = 4;
                    stopTimer();
                    menu.gameScene.releaseButton(x, y);
                    if (SettingsStore.soundEnabled) {
                        menu.gameScene.showDialog(GameImages.dialogBox, GameImages.pauseMenuSoundOn, 0, getWidth(), 0, getHeight());
                    } else {
                        menu.gameScene.showDialog(GameImages.dialogBox, GameImages.pauseMenuSoundOff, 0, getWidth(), 0, getHeight());
                    }
                    System.out.println("Clicked on pause..");
                    repaint();
                } else if (x < GameImages.leftSoftKey.getWidth() && y < screenHeight - ControlPanel.getBottomHeight() && y > (screenHeight - ControlPanel.getBottomHeight()) - GameImages.rightSoftKey.getHeight()) {
                    // Left soft button: save and restart the level
                    saveProgress(level);
                    // The left soft key saves progress and restarts the same level.
                    reset();
                }
            }


            // Taps inside the top or bottom bar only highlight it; the action fires on release in
            // pointerReleased.
            if (y > 0 && y < ControlPanel.getTopHeight()) {
                if (ControlPanel.isTopReady()) {
                    ControlPanel.setTopHighlight(true);
                    ControlPanel.setBottomHighlight(false);
                }
            } else if (y > getHeight() - ControlPanel.getBottomHeight() && y < getHeight()) {
                if (ControlPanel.isBottomReady()) {
                    ControlPanel.setBottomHighlight(true);
                    ControlPanel.setTopHighlight(false);
                }
            } else {
                ControlPanel.setBottomHighlight(false);
                ControlPanel.setTopHighlight(false);
            }

            repaint();

        } else if (state == 4 || state == 5 || state == 6 || state == 3) {


            if (y > 0 && y < ControlPanel.getTopHeight()) {
                if (ControlPanel.isTopReady()) {
                    ControlPanel.setTopHighlight(true);
                    ControlPanel.setBottomHighlight(false);
                }
            } else if (y > getHeight() - ControlPanel.getBottomHeight() && y < getHeight()) {
                if (ControlPanel.isBottomReady()) {
                    ControlPanel.setBottomHighlight(true);
                    ControlPanel.setTopHighlight(false);
                }
            } else {
                ControlPanel.setBottomHighlight(false);
                ControlPanel.setTopHighlight(false);
                // On the dialog screens, taps outside the bars go to the dialog buttons, and the
                // chosen button is read back on release.
                menu.gameScene.pressButton(x, y);
            }

            repaint();
        }
    }

    /**
     * In the playing state a release only triggers a bar that was pressed. On the dialog screens
     * it also releases the dialog button and acts on the index of the button pressed.
     */
    protected final void pointerReleased(int x, int y) {
        if (state == 2) {

            if (y > 0 && y < ControlPanel.getTopHeight()) {
                if (ControlPanel.topPressed) {
                    ControlPanel.triggerTop();
                    ControlPanel.setTopHighlight(false);
                }
            } else if (y > getHeight() - ControlPanel.getBottomHeight() && y < getHeight()) {
                if (ControlPanel.bottomPressed) {
                    ControlPanel.triggerBottom();
                    ControlPanel.setBottomHighlight(false);
                }
            }

        } else if (state == 4 || state == 3 || state == 6 || state == 5) {


            if (y > 0 && y < ControlPanel.getTopHeight()) {
                if (ControlPanel.topPressed) {
                    ControlPanel.triggerTop();
                    ControlPanel.setTopHighlight(false);
                }
            } else if (y > getHeight() - ControlPanel.getBottomHeight() && y < getHeight()) {
                if (ControlPanel.bottomPressed) {
                    ControlPanel.triggerBottom();
                    ControlPanel.setBottomHighlight(false);
                }
            }
            menu.gameScene.releaseButton(x, y);

            int buttonIndex = menu.gameScene.pressedButton;

            if (state == 4) {
                // Pause menu: 0 resumes, 1 toggles sound by saving the opposite of the current
                // setting and reloading it, and 2 returns to the menu.
                if (buttonIndex == 0) {
                    startTimer();
                    state = 2;
                } else if (buttonIndex == 1) {
                    try {
                        settings.loadSetting();
                        if (SettingsStore.soundEnabled) {
                            settings.saveSetting(false);
                        } else {
                            settings.saveSetting(true);
                        }
                        settings.loadSetting();
                        startTimer();
                    } catch (Exception exception) {

                        exception.printStackTrace();
                    }
                    startTimer();
                    state = 2;
                } else if (buttonIndex == 2) {
                    stopTimer();
                    menu.resetToMenu();
                }
            } else if (state == 3) {
                if (level == 120) {
                    if (buttonIndex == 0) { //RESTART
                        // The best-star entry is only raised, never lowered, and it is always
                        // stored under the level just finished.
                        if (ProgressStore.bestStars[level - 1] < stars) {
                            ProgressStore.bestStars[level - 1] = stars;
                        }
                        saveProgress(level);
                        reset();

                    } else if (buttonIndex == 1) {
                        unlockedLevels[level - 1] = true;
                        if (ProgressStore.bestStars[level - 1] < stars) {
                            ProgressStore.bestStars[level - 1] = stars;
                        }
                        saveProgress(level);
                        stopTimer();
                        menu.resetToMenu();
                    }
                } else {


                    // Next level: stars are recorded for the finished level before level++, then
                    // the new level is unlocked and saved, and reset loads it.
                    if (buttonIndex == 0) { //NEXT  LEVEL
                        if (ProgressStore.bestStars[level - 1] < stars) {
                            ProgressStore.bestStars[level - 1] = stars;
                        }
                        level++;
                        unlockedLevels[level - 1] = true;
                        saveProgress(level);

                        reset();
                    } else if (buttonIndex == 1) {
                        // Replay: unlockedLevels[level] is the next level's flag, which gets
                        // unlocked before the same level restarts.
                        unlockedLevels[level] = true;
                        if (ProgressStore.bestStars[level - 1] < stars) {
                            ProgressStore.bestStars[level - 1] = stars;
                        }
                        saveProgress(level);

                        reset();
                    } else if (buttonIndex == 2) {
                        if (ProgressStore.bestStars[level - 1] < stars) {
                            ProgressStore.bestStars[level - 1] = stars;
                        }
                        // Menu after completion still advances level and unlocks it, so the next
                        // level is saved as reached.
                        level++;
                        unlockedLevels[level - 1] = true;
                        saveProgress(level);

                        stopTimer();
                        menu.resetToMenu();
                    }
                }
            } else if (state == 6) {
                if (buttonIndex == 0) {
                    reset();
                } else if (buttonIndex == 1) {
                    stopTimer();
                    menu.resetToMenu();
                }
            } else if (state == 5) {
                if (buttonIndex == 0) {
                    stopTimer();

                } else if (buttonIndex == 1) {
                    stopTimer();
                    saveProgress(level);
                    menu.resetToMenu();
                }
            }
            repaint();
        }
    }

    /**
     * The timer restarts whenever the canvas is shown; the state is left unchanged, so a paused
     * game still shows its pause screen.
     */
    protected final void showNotify() {
        startTimer();

        super.showNotify();
    }

    /**
     * Stops the clock and both sound players when the canvas leaves the screen.
     */
    protected final void hideNotify() {
        stopTimer();
        if (SettingsStore.soundEnabled) {
            SoundPlayer.stopPlayer(sound.scissorsPlayer);
            SoundPlayer.stopPlayer(sound.tapPlayer);
        }

        super.hideNotify();
    }

    /**
     * The null check keeps a single timer: the first run comes after 300 ms and then every 80 ms.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new RepaintTask(this), 300L, 80L);
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so the field is cleared and startTimer creates
     * a new one.
     */
    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void countTick() {

        idleTicks++;
        // After the first 50 calls, ControlPanel.tick runs once every 300 calls.
        if (idleTicks > 50) {
            if (idleTicks % 300 == 0) {
                System.out.println(" ");
                ControlPanel.tick();
            }
        }
    }
}
