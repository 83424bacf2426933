/*
 * Runs one level of a tile-linking puzzle on a grid of 38-pixel cells. The player moves a cursor,
 * selects a tile, and links it to a tile of the same color reached in a straight or diagonal line
 * across empty cells; linked tiles are removed once they are drawn past the bottom edge. restart
 * builds the grid from layout and resets the counters, keyPressed drives selection and linking
 * through collectMatches and tryLink, and paint both draws the board and advances play by removing
 * fallen tiles, rating the level and detecting when no link is left. The static screenState
 * selects play (2), level complete (3), paused (4) or game over (6); in the last three, keys steer
 * the shared dialog and two banner slots. A Timer created by startTimer and cancelled by stopTimer
 * runs while the canvas is shown and a level is active.
 */
package app;

import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.Banners;

public final class PuzzleCanvas extends Canvas {

	private GameMidlet game;
	private Timer repaintTimer;
	private Sounds soundPlayer;
	private Settings store;

	/**
	 * Canvas size, read once in the constructor after full-screen mode is switched on. It is used
	 * by paint, computeEdgeY and the centering math in assignColors.
	 */
	public static int screenWidth;
	public static int screenHeight;
	
	private boolean[] levelUnlocked;	// Level is available?
	/**
	 * 2 is playing, 3 is level complete, 4 is paused and 6 is game over. paint and keyPressed
	 * branch on this value, so it must change before a dialog opens for the next key press to
	 * reach the right handler.
	 */
	public static int screenState;
	
	// Grid size
	public static int rows;
	/**
	 * rows and cols must be set, together with layout, before restart is called, because
	 * assignColors sizes tiles and centers the grid from them.
	 */
	public static int cols;
	
	// State variables
	private int offsetX, offsetY;
	/**
	 * One-based. solutions, Scores.stars and levelUnlocked are all indexed with level-1, and 120
	 * is treated as the last level.
	 */
	public int level;				// Current game level
	private int selectedRow;		// Currently selected tiles
	private int selectedCol;		//
	private boolean hasSelection;	// True when corrent selection is active

	/**
	 * Set to true just before tryLink runs. While it is true, the cursor keys and the select key
	 * are ignored and paint draws linkPath.
	 */
	protected boolean linking;			// False when the game is idle
	/**
	 * Built by tryLink when a link succeeds and drawn by paint while linking is true. restart
	 * clears it.
	 */
	protected LinkPath linkPath;	// Line path object
	/**
	 * Direction code from 0 to 7, in the order up, up-right, right, down-right, down, down-left,
	 * left, up-left. This is the same order as the slots that collectMatches fills.
	 */
	private int linkDirection;	// Direction of current link
	/**
	 * Tiles met along a successful link, with the start tile first. paint counts them as they fall
	 * and clears each one from tiles.
	 */
	protected Vector linkedTiles;	// Current list of tiles to link
	
	/**
	 * One of eight arrow frames, chosen by direction slot, is drawn over each matching neighbor in
	 * guided mode.
	 */
	private Sprite cursorSprite;	// Arrows that point to matching neighbours

	/**
	 * Indexed [row][col]. A null entry marks an empty cell, which links may pass over and the
	 * cursor skips.
	 */
	private Tile tiles[][];	// Grid content
	/**
	 * For each cell, a color slot below Images.tileImages.length. Any larger value leaves that
	 * cell empty.
	 */
	public int layout[][];		// Tile structure
	/**
	 * Starts at rows*cols and drops by one for each removed tile. Reaching zero completes the
	 * level.
	 */
	private int remainingTiles;			// Tiles remaining for completion
	
	/**
	 * True for levels that have a row in solutions. Selection is then limited to the hinted cell
	 * and its matches.
	 */
	private boolean guided;
	// Guided moves for the first levels, as cell indices
	private int solutions[][] = 
	{
			{0,4,3,6},
			{6,0,3,7},
			{0,6,4,1},
			{12,14,8,2,0,7,1,3},
	};
	
	private Random random = new Random();	// Random generator required for
											// building tiles
	private int matchedCount = 0;
	
	
	/**
	 * pulseOffset moves 2 pixels on each drawCursor call, bouncing between -2 and 14.
	 */
	private boolean pulseUp;				// Pointer animation direction
	private int pulseOffset;				
	
	// Game related
	private int stars;
	/**
	 * Elapsed play time, advanced by updateTimer and read by formatTime and by the star rating in
	 * paint.
	 */
	private int hours;
	private int minutes;
	private int seconds;
	/**
	 * Counts updateTimer calls. Every 12th call adds a second and sets the count back to zero.
	 */
	private int tickCount;
	
	/**
	 * Filled by collectMatches with one slot per direction. A slot that holds the start tile
	 * itself means there is no match that way.
	 */
	private Vector neighbors = new Vector();
	/**
	 * Number of guided hints used so far. It indexes the current level's row in solutions.
	 */
	private int moves;
	private int cursorRow;
	private int cursorCol;
	/**
	 * Row-major index of the cursor cell, where row = cursorIndex/cols and col = cursorIndex%cols.
	 * cursorRow and cursorCol are recomputed from it after each move.
	 */
	private int cursorIndex = 0;
	/**
	 * Counts onIdle calls. This class never resets it, so banner refreshes follow a fixed count of
	 * calls.
	 */
	private int idleTicks = 0;

	/**
	 * Creates the sound and settings helpers bound to this canvas and prepares the arrow sprite.
	 * The grid itself is built later, by restart.
	 */
	public PuzzleCanvas(GameMidlet g) {
		game = g;
		
		setFullScreenMode(true);
		
		screenWidth = getWidth();
		screenHeight = getHeight();
		
		// One unlock flag for each of the 120 levels, indexed level-1.
		levelUnlocked = new boolean[120];

		soundPlayer = new Sounds(this);
		
		store = new Settings(this);
		
		// The arrows strip is cut into eight frames of equal width, so frame i drawn in paint
		// matches slot i of neighbors.
		cursorSprite = new Sprite(Images.arrows, Images.arrows.getWidth() / 8, Images.arrows.getHeight());
		// The reference pixel sits at the frame center, so setRefPixelPosition places the arrow on
		// the center of a cell.
		cursorSprite.defineReferencePixel(cursorSprite.getWidth() / 2, cursorSprite.getHeight() / 2);

	}
	
	// -------------------------------------------------
	protected final void restart()
	{
		// Reload the store
		store.reload();
		
		// The sound flag is read only after store.reload has run, so the music and clips are
		// loaded according to the reloaded setting.
		boolean sound = Settings.soundOn;
		
		// Check for sound on before starting other reloads
		if (sound)
			soundPlayer.load();
		
		
		// Sync the level list with the current level
		game.levelScreen.levelList.select(level);
		
		// Initialize the state
		linkedTiles = new Vector();
		// A fresh Vector replaces the old one here, so the removeAllElements call further down
		// finds it already empty.
		linkPath = null;
		hasSelection = false;
		linking = false;
		
		// Rebuilds tiles, the grid offsets and remainingTiles from rows, cols and layout, with a
		// new random color mapping each time.
		assignColors();
		
		hours = 0;
		minutes = 0;
		seconds = 0;
		tickCount = 0;
		
		// Grid
		selectedCol = 0;
		selectedRow = 0;
		stars = 0;
		
		matchedCount = 0;
		
		// moves and hasSelection must both be reset before selectHint runs, because it reads them
		// to choose the first hinted cell.
		moves = 0;
		
		// Guided play for the levels that have a solution
		if (solutions.length >= level)
		{
			// solutions has four rows, so levels 1 to 4 are guided and later levels play freely.
			guided = true;
			selectHint();
		}
		else
			guided = false;
		
		linkedTiles.removeAllElements();
		neighbors.removeAllElements();
		
		moves = 0;
		// Play resumes only after all state has been reset. startTimer then does nothing if a
		// timer is already running.
		screenState = 2;	// playing

		startTimer();
	}
	
	// -------------------------------------------------
	protected final void startMusic() {
		
		// Plays only when sound is on; the theme is stopped before play is called on it.
		if (Settings.soundOn)
		{
			// Start the sound theme
			Sounds.stop(soundPlayer.music);
			Sounds.play(soundPlayer.music, 1);
		}
	}
	
	// -------------------------------------------------
	private void assignColors() {
		
		// Allocate from center screen
		int gridWidth = cols*38;
		int gridHeight = rows*38;
		// Centers the grid. For example, a 240-pixel-wide screen with 4 columns gives a 152-pixel
		// grid and offsetX = 120 - 76 = 44.
		offsetX = (screenWidth/2) - (gridWidth/2);
		offsetY = (screenHeight/2) - (gridHeight/2);
		
		// Counts every cell of the grid, whether layout fills it or not.
		remainingTiles = (rows*cols);

		// c receives a random permutation of 0..total-1, so each layout slot maps to a different
		// tile image.
		int c[] = new int[Images.tileImages.length], total = Images.tileImages.length, len = total;

		// c[] now holds total INTs which are NOT duplicates
		for(int i = 0; i < len; i++ ) {
			c[i] = this.random.nextInt( total );
			
			for(int j = 0; j < i; j++ ) {
				if (c[i] == c[j] )
				{
					c[i] = this.random.nextInt( total );
					// Setting j to -1 makes the loop start again at 0 after the increment, so the
					// new value is checked against every earlier entry. With 5 images and c =
					// {3,1}, a draw of 1 is redrawn until it differs from both 3 and 1.
					j = -1;
				}
			}
		}
		
		int colors[] = c;
		// A cell stays null unless layout holds a valid slot for it, and that null is what makes
		// the cell empty for linking and for cursor moves.
		tiles = new Tile[rows][cols];
		

		// Fill the grid with game tile
		for(int startY = 0; startY < rows; startY++)
			for(int startX = 0; startX < cols; startX++)
				if (layout[startY][startX] < Images.tileImages.length)
					tiles[startY][startX] = new Tile(startY, startX, colors[layout[startY][startX]], this);
	}
	
	// -------------------------------------------------
	private void drawCursor(Graphics g, int startY, int startX) {
		
		// Draw the hint
		g.drawImage(Images.pointer, 
				offsetX + (startX * 38) + pulseOffset, 
				offsetY + (startY * 38) + (38/2), 
				 Graphics.TOP | Graphics.LEFT);
			
		// Move the pointer back and forth
		if (pulseUp)
		{
			// The pointer swings on x by 2 pixels per frame: it rises to 14, falls back to -2,
			// then rises again.
			pulseOffset += 2;
			if (pulseOffset > 12)
				pulseUp = false;
		}
		else
		{
			pulseOffset -= 2;
			if (pulseOffset < 0)
				pulseUp = true;
		}
	}
	
	// -------------------------------------------------
	protected final void paint(Graphics g) {
		
		// Fill the entire canvas with black
		g.setColor(0x000000);
		// The screen is cleared to black every frame before the background is drawn, so any area
		// the image does not cover stays black.
		g.fillRect(0, 0, screenWidth, screenHeight);
		// Draw background image
		g.drawImage(Images.background, 0, 0,
				 Graphics.LEFT | Graphics.TOP);
		
		// In play, paint both draws and advances the game, because tiles that fall past the bottom
		// are removed further down in this branch.
		if (screenState == 2)
		{
			// Draw the game background panel
			g.drawImage(Images.boardPanel, 
            		offsetX + ((cols * 38)/2), 
            		offsetY + ((rows * 38)/2), 
            		 Graphics.VCENTER | Graphics.HCENTER);
			
			// Draw cells and content
			for (int startY = 0; startY < rows; startY++)
			{
				for (int startX = 0; startX < cols; startX++)
				{
					// Draw the tile cell
					g.drawImage(Images.cell, 
	                		offsetX + (startX * 38), 
	                		offsetY + (startY * 38), 
	                		 Graphics.TOP | Graphics.LEFT);
					
					// Empty cells show only the cell frame.
					if (tiles[startY][startX] != null)
						tiles[startY][startX].paint(g, 
								offsetX + (startX * 38), 
								offsetY + (startY * 38));
					
				}
			}
			
			// Draw current selection
			if (hasSelection)
			{
				// The selection frame is drawn on the selected cell, and a second one on the
				// cursor cell below, so both show when they differ.
				g.drawImage(Images.selection, 
						offsetX + (selectedCol * 38) + (38/2), 
						offsetY + (selectedRow * 38) + (38/2),
						Graphics.HCENTER | Graphics.VCENTER);
			}

			g.drawImage(Images.selection, 
					offsetX + (cursorCol * 38)+ (38/2), 
					offsetY + (cursorRow * 38)+ (38/2),
					Graphics.HCENTER | Graphics.VCENTER);
			
		
			// Idle or busy
			if (!hasSelection && !linking)
			{
				// Draw the guided cursor
				if (guided)
					drawCursor(g, selectedRow, selectedCol);
			}
	
			
			// In guided mode, once the hinted tile is selected, lines and arrows mark its matches.
			// The loop reads eight entries, which is the count collectMatches leaves whenever its
			// start tile is not null.
			if (guided && hasSelection && !linking)
			{
				g.setColor(255, 255, 255);
				g.setStrokeStyle(Graphics.SOLID);
				
				int neighborCount = 0;
				Tile t;
				
				// Draw lines to matching neighbors
				for (int i = 0; i < 8; i++)
				{
					t = (Tile)neighbors.elementAt(i);
					
					// Slots that still hold the selected tile have no match in that direction and
					// are skipped.
					if (selectedRow != t.row || selectedCol != t.col)
					{
						g.drawLine(
								offsetX + (selectedCol * 38)+ (38/2), 
								offsetY + (selectedRow * 38)+ (38/2),
								offsetX + (t.col * 38)+ (38/2), 
								offsetY + (t.row * 38)+ (38/2));
					
						// The bouncing pointer is shown only on the first real match.
						if (neighborCount == 0)
							drawCursor(g, t.row, t.col);
						
						neighborCount++;
						
						cursorSprite.setRefPixelPosition(
								offsetX + (t.col * 38)+ (38/2), 
								offsetY + (t.row * 38)+ (38/2));
						// Frame i is the arrow for direction slot i.
						cursorSprite.setFrame(i);
						cursorSprite.paint(g);
					}
				}
			}
			
			if (linking)
			{
				// linkPath may be null while linking is true, because linking is set before
				// tryLink builds the path.
				if (linkPath != null)
					linkPath.paint(g);
			}
			
			// Render all selected links
			Tile selection;
			// Linked tiles are drawn in two passes, first those without inFront and then those
			// with it, so the front tiles overlap the others.
			int total = linkedTiles.size();
			for (int i = 0; i < total; i++)
			{
				selection = (Tile)linkedTiles.elementAt(i);
				
				if (!selection.inFront)
					selection.paintLinked(g, 
							offsetX + (selection.col * 38), 
							offsetY + (selection.row * 38));
			}
			for (int i = 0; i < total; i++)
			{
				selection = (Tile)linkedTiles.elementAt(i);
				
				// Tiles that were already removed are skipped, because linkedTiles keeps them
				// after they fall.
				if (tiles[selection.row][selection.col] != null)
				{
					// Draw the tiles that go in front
					if (selection.inFront)
							selection.paintLinked(g, 
									offsetX + (selection.col * 38), 
									offsetY + (selection.row * 38));
	
					// A linked tile counts as gone once its row y plus dropOffset passes
					// screenHeight-38, one cell height above the bottom. With screenHeight 320,
					// that cut is at 282.
					if ((offsetY + (selection.row * 38) + selection.dropOffset) > (screenHeight - 38))
					{
						matchedCount++;
						
						tiles[selection.row][selection.col] = null;
						
						// Each fallen tile is removed from the grid once, since the null check
						// above skips it afterwards.
						remainingTiles--;
						
						// The rating reads the whole time played in seconds. With a 4 by 4 grid,
						// under 48 gives three stars, under 96 gives two, and 96 or more gives one.
						if (remainingTiles == 0)
						{
							// Rate by the elapsed seconds
							int time = hours * 3600 + minutes * 60 + seconds;
							// With 16 cells, 40 seconds is below 48 and gives three stars, while
							// 100 seconds fails both earlier tests and gives one.
							if (time < (rows * cols) * 3)
								stars = 3;
							else if (time < (rows * cols) * 6)
								stars = 2;
							else if (time >= (rows * cols) * 6)
								stars = 1;
							
							// The state changes before the dialog opens, so the next paint and
							// keyPressed calls take the level-complete branch. Level 120 opens the
							// last-level menu, whose choices keyPressed handles separately.
							screenState = 3;	// level complete
							
							// Display completion messages 
							if (level == 120)
								game.dialog.open("", Images.dialogIcon,
									 Images.lastLevelMenu,
									 getWidth(), getHeight());
							else
								game.dialog.open("", Images.dialogIcon,
										 Images.levelCompleteMenu,
										 getWidth(), getHeight());
							
							
						}
						// All linked tiles have dropped
						else if (matchedCount == linkedTiles.size())
						{
							// This runs only after every tile of the current link has fallen. The
							// count starts again and the board is checked for further play.
							matchedCount = 0;
							
							// Move the cursor onto a remaining tile
							if (cursorIndex > (rows * cols) - 1)
								cursorIndex = 0;
							
							// Walks forward, wrapping to 0, until the cursor lands on a filled
							// cell.
							while (tiles[cursorIndex/cols][cursorIndex%cols] == null)
							{
								cursorIndex++;
								
								if (cursorIndex > (rows * cols) - 1)
									cursorIndex = 0;
								
							}
							cursorRow = cursorIndex/cols;
							cursorCol = cursorIndex%cols;
							
							// Check if at least one link is viable
							boolean areLinks = false;
							
							// Stops at the first filled tile whose collectMatches result holds a
							// slot other than the tile itself, which means at least one link is
							// still possible.
							searchLoop:
							for (int startY = 0; startY < rows; startY++)
							{
								for (int startX = 0; startX < cols; startX++)
								{
									if (tiles[startY][startX] != null)
									{
										int n_count = 0;
										
										collectMatches(startY, startX);
										
										for (int i2 = 0; i2 < neighbors.size(); i2++)
										{
											Tile t = (Tile)neighbors.elementAt(i2);
											
											if (startY != t.row || startX != t.col)
												n_count++;
										}
										
										if (n_count > 0)
										{
											areLinks = true;
											
											// On a hit the scan's result is cleared. With no hit,
											// neighbors keeps the slots of the last tile scanned.
											neighbors.removeAllElements();
											
											break searchLoop;
										}
									}
								}
							}
							
							// No tile has a partner of the same color in any direction, so the
							// level ends in game over.
							if (areLinks == false)
							{
								game.dialog.open("", Images.dialogIcon,
										 Images.gameOverMenu,
										 getWidth(), getHeight());
								
								screenState = 6;	// game over
							}
						}
					}
				}
			}
			
			// Draw the level
			g.setColor(225, 225, 225);
			// The level number is drawn at the top right and the grid size, such as 4X4, at the
			// top left.
			g.drawString(Texts.levelLabel + ": "+level, screenWidth, 0, Graphics.RIGHT | Graphics.TOP);
			
			// Draw the grid dimensions
			g.drawString(rows+"X"+cols, 0, 0, Graphics.LEFT | Graphics.TOP);
			
			// Draw menu buttons
    		g.drawImage(Images.rightSoftKey, screenWidth, screenHeight, Graphics.RIGHT
            		| Graphics.BOTTOM);
    		
			g.drawImage(Images.leftSoftKey, 0, screenHeight, Graphics.LEFT
            		| Graphics.BOTTOM);

		}
		else if (screenState == 4)	// paused
		{
			// Paused: the dialog is drawn over the background image instead of the board.
			g.drawImage(Images.dialogBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			
			// Draw a canvas background
			g.drawImage(Images.dialogBackground, 0, 0,
					 Graphics.TOP | Graphics.LEFT);
			game.dialog.paint(g);
			
			// Draw message
			drawMessages(g, 
					Texts.pausedTitle,
					"",
					"",
					"");
			// The clip is reset to the whole canvas before the banners are drawn, so banner
			// drawing is not limited by any clip left from the dialog or the messages.
			g.setClip(0, 0, getWidth(), getHeight());

	        Banners.setArea(getWidth(), getHeight(), 0, getHeight());
			Banners.setLabel(Texts.bannerLabel);
			Banners.paintTop(g);
			Banners.paintBottom(g);
		}
		else if (screenState == 6)	// game over
		{
			// Draw the gameover dialog
			g.drawImage(Images.dialogBackground, 0, 0,
					 Graphics.TOP | Graphics.LEFT);
			
			// Game over shows the level number and the elapsed time under the title.
			game.dialog.paint(g);
			
			// Draw message
			drawMessages(g, 
					Texts.gameOverTitle,
					Texts.levelLabel+": "+level,
					Texts.timeLabel+": "+formatTime(),
					"");
			g.setClip(0, 0, getWidth(), getHeight());

	        Banners.setArea(getWidth(), getHeight(), 0, getHeight());
			Banners.setLabel(Texts.bannerLabel);
			Banners.paintTop(g);
			Banners.paintBottom(g);
		}
		else if (screenState == 3)	// level complete
		{
			// Draw the level complete dialog
			g.drawImage(Images.dialogBackground, 0, 0,
					 Graphics.TOP | Graphics.LEFT);
			
			// Level complete leaves the title empty. drawMessages adds the star row in this state.
			game.dialog.paint(g);
			
			// Draw message
			drawMessages(g, 
					"",
					Texts.levelCompleteText,
					Texts.levelLabel+": "+level,
					Texts.timeLabel+": "+formatTime());
			g.setClip(0, 0, getWidth(), getHeight());

	        Banners.setArea(getWidth(), getHeight(), 0, getHeight());
			Banners.setLabel(Texts.bannerLabel);
			Banners.paintTop(g);
			Banners.paintBottom(g);
		}
	}
	
	// -------------------------------------------------
	protected final void updateTimer(int dt) {
		
		// Time is counted in calls: 12 calls make one second, so 720 calls make one minute.
		tickCount++;
		
		if (tickCount % 12 == 0)
		{
			seconds++;
			
			if (seconds == 60)
			{
				minutes++;
				seconds = 0;
			}
			
			// Minutes carry into hours after the seconds carry, so 0:59:59 plus one second becomes
			// 1:00:00.
			if (minutes == 60)
			{
				hours++;
				minutes = 0;
			}
			tickCount = 0;
		}
	}

	// -------------------------------------------------
	private String formatTime()
	{
		// Each part is padded to two digits. Hours 1, minutes 5 and seconds 42 give 01:05:42, and
		// hours of 100 or more print all their digits.
		String h = "";
		String m = "";
		String s = "";
		// Pad each part to two digits
		if (hours < 10)
		{
			h = "0"+hours;
		}
		else
		{
			h = ""+hours;
		}
		
		if (minutes < 10)
		{
			m = "0"+minutes;
		}
		else
		{
			m = ""+minutes;
		}
		
		if (seconds < 10)
		{
			s = "0"+seconds;
		}
		else
		{
			s = ""+seconds;
		}
		return h+":"+m+":"+s;
	}
	// -------------------------------------------------
	private void drawMessages(Graphics g, 
			String head,
			String l2, 
			String l3, 
			String l4)
	{
		// Center the dialog text
		int menuHeight = (Texts.lineFont.getHeight()*5);
		// The block is five lineFont lines tall and centered on the screen. The head sits two
		// lines above the middle, and l2, l3 and l4 sit two, three and four lines below menuY.
		int menuY = getHeight()/2 - (menuHeight/2);
		
		g.setColor(255, 255, 255);
		g.setFont(Texts.bodyFont);

		// bodyFont height, used below to place the star row.
		int h = Texts.bodyFont.getHeight();
		// Each line is centered by subtracting half its bodyFont width from the middle of the
		// screen. An empty string draws nothing visible.
		g.drawString(l4, getWidth()/2 - (Texts.bodyFont.stringWidth(l4)/2), 
				menuY + (Texts.lineFont.getHeight()*1) + (Texts.lineFont.getHeight()*3), 
				 Graphics.TOP | Graphics.LEFT);
		g.drawString(l3, getWidth()/2 - (Texts.bodyFont.stringWidth(l3)/2), 
				menuY + (Texts.lineFont.getHeight()*1) + (Texts.lineFont.getHeight()*2), 
				 Graphics.TOP | Graphics.LEFT);
		g.drawString(l2, getWidth()/2 - (Texts.bodyFont.stringWidth(l2)/2), 
				menuY + (Texts.lineFont.getHeight()*1) + (Texts.lineFont.getHeight()*1), 
				 Graphics.TOP | Graphics.LEFT);

		g.setFont(Texts.titleFont);
		g.drawString(head, getWidth()/2 - (Texts.titleFont.stringWidth(head)/2), 
				getHeight()/2 - (Texts.lineFont.getHeight()*2), 
				 Graphics.TOP | Graphics.LEFT);
		
		if (screenState == 3)
		{
			// Draw stars
			Image img = Images.star;
			// The star row sits three bodyFont lines above the middle of the screen.
			int y = (screenHeight / 2) - (h * 3);
			int numOfStar = stars;
			
			if (img != null) // must check it is loaded
			{
				int w = img.getWidth();
				int separator = w/3;
				// Centers the row. With a 24-pixel star, the separator is 8; three stars make a
				// row 96 wide, and x starts at the middle minus 48 plus 4.
				int x = (screenWidth / 2)
					- (((w + separator) * numOfStar) / 2)
					+ (separator/2);
				
				// Draws nothing when stars is 0.
				for (int n = 1; n <= numOfStar; n++)
				{
					g.drawImage(img, x, y, Graphics.LEFT | Graphics.TOP);
					x += w + separator;
				}
			}
		}
	}
	
	// -------------------------------------------------
	// Stores, for each of the 8 directions, the farthest tile of the
	// same color reachable from the start tile (or the start tile itself)
	private void collectMatches(int startY, int startX)
	{
		int distanceY = 0;
		int distanceX = 0;
		boolean linked = true;
		
		// Each direction starts at distance 0, the start tile itself, which always matches its own
		// color. So slot k is filled first with the start tile and then replaced by later matches
		// in that direction, and the result holds exactly eight entries. tiles[startY][startX]
		// must not be null.
		neighbors.removeAllElements();
		
		// Check within the top area
		while (linked)
		{
			// The scan goes on past empty cells and same-colored tiles and stops at the edge or at
			// the first tile of another color. For a start at row 3, with row 2 empty, row 1 the
			// same color and row 0 another color, slot 0 ends up holding row 1.
			linked = false;
			
			if (startY-distanceY > -1)
			{
				if (tiles[startY - distanceY][startX] == null)
				{
					distanceY++;
					linked = true;
				}
				else
				{
					// Check if the next tile has the same color
					if (tiles[startY][startX].color == tiles[startY - distanceY][startX].color)
					{
						// Clear any other previous stored element
						if (neighbors.size() > 0)
							neighbors.removeElementAt(0);
						
						// Collect it
						neighbors.insertElementAt(tiles[startY - distanceY][startX], 0);
													
						
						distanceY++;
						linked = true;
					}
				}
			}
		}
		
		// Each direction resets its distances first. The straight directions reset only the axis
		// they move on.
		linked = true;
		distanceY = 0;
		distanceX = 0;
		
		// UP/RIGHT
		while (linked)
		{
			linked = false;
			
			if (startY-distanceY > -1 && startX+distanceX < cols)
			{
				if (tiles[startY - distanceY][startX + distanceX] == null)
				{
					distanceY++;
					distanceX++;
					linked = true;
				}
				else
				{
					// Check if the next tile has the same color
					if (tiles[startY][startX].color == tiles[startY - distanceY][startX + distanceX].color)
					{
						// Replacing by index keeps each slot in place. On the first match here the
						// size is 1, so nothing is removed and the tile is inserted at 1.
						if (neighbors.size() > 1)
							neighbors.removeElementAt(1);
						
						neighbors.insertElementAt(tiles[startY - distanceY][startX + distanceX], 1);
						
						distanceY++;
						distanceX++;
						linked = true;
					}
				}
			}
		}
		
		linked = true;
		distanceX = 0;
		
		while (linked)
		{
			linked = false;
			
			// Check inside RIGHT area
			if (startX+distanceX < cols)
			{
				if (tiles[startY ][startX + distanceX] == null)
				{
					distanceX++;
					linked = true;
				}
				else
				{
					// Check if the next tile has the same color
					if (tiles[startY][startX].color == tiles[startY ][startX + distanceX].color)
					{
						if (neighbors.size() > 2)
							neighbors.removeElementAt(2);
						
						neighbors.insertElementAt(tiles[startY][startX + distanceX], 2);
						
						distanceX++;
						linked = true;
					}
				}
			}
		}
		
		
		linked = true;
		distanceY = 0;
		distanceX = 0;
		
		// Check inside DOWN/RIGHT
		while (linked)
		{
			linked = false;
			
			if (startY+distanceY < rows && startX + distanceX < cols)
			{
				if (tiles[startY + distanceY][startX + distanceX] == null)
				{
					distanceX++;
					distanceY++;
					linked = true;
				}
				else
				{
					// Check if the next tile has the same color
					if (tiles[startY][startX].color == tiles[startY + distanceY][startX + distanceX].color)
					{
						if (neighbors.size() > 3)
							neighbors.removeElementAt(3);
						
						neighbors.insertElementAt(tiles[startY + distanceY][startX + distanceX], 3);
						
						distanceX++;
						distanceY++;
						linked = true;
					}
				}
			}
		}
		
		linked = true;
		distanceY = 0;
		
		// Check inside DOWN
		while (linked)
		{
			linked = false;
			
			if (startY+distanceY < rows)
			{
				if (tiles[startY + distanceY][startX] == null)
				{
					distanceY++;
					linked = true;
				}
				else
				{
					// Check if the next tile has the same color
					if (tiles[startY][startX].color == tiles[startY + distanceY][startX].color)
					{
						if (neighbors.size() > 4)
							neighbors.removeElementAt(4);
						
						neighbors.insertElementAt(tiles[startY + distanceY][startX], 4);
						
						distanceY++;
						linked = true;
					}
				}
			}
		}
		
		linked = true;
		distanceY = 0;
		distanceX = 0;
		
		// Check inside LEFT/DOWN
		while (linked)
		{
			linked = false;
			
			if (startY+distanceY < rows && startX - distanceX > -1)
			{
				if (tiles[startY + distanceY][startX - distanceX] == null)
				{
					distanceX++;
					distanceY++;
					linked = true;
				}
				else
				{
					// Check if the next tile has the same color
					if (tiles[startY][startX].color == tiles[startY + distanceY][startX - distanceX].color)
					{
						if (neighbors.size() > 5)
							neighbors.removeElementAt(5);
						
						neighbors.insertElementAt(tiles[startY + distanceY][startX - distanceX], 5);
						
						distanceX++;
						distanceY++;
						linked = true;
					}
				}
			}
		}
		
		linked = true;
		distanceX = 0;
		
		// Check inside LEFT
		while (linked)
		{
			linked = false;
			
			if (startX-distanceX > -1)
			{
				if (tiles[startY][startX - distanceX] == null)
				{
					distanceX++;
					linked = true;
				}
				else
				{
					// Check if the next tile has the same color
					if (tiles[startY][startX].color == tiles[startY][startX - distanceX].color)
					{
						if (neighbors.size() > 6)
							neighbors.removeElementAt(6);
						
						neighbors.insertElementAt(tiles[startY][startX - distanceX], 6);
						
						distanceX++;
						linked = true;
					}
				}
			}
		}
		
		linked = true;
		distanceY = 0;
		distanceX = 0;
		
		// Check inside LEFT/UP
		while (linked)
		{
			
			linked = false;
			
			if (startY - distanceY > -1 && startX-distanceX > -1)
			{
				if (tiles[startY - distanceY][startX - distanceX] == null)
				{
					distanceX++;
					distanceY++;
					linked = true;
				}
				else
				{
					// Check if the next tile has the same color
					if (tiles[startY][startX].color == tiles[startY - distanceY][startX - distanceX].color)
					{
						if (neighbors.size() > 7)
							neighbors.removeElementAt(7);
						
						neighbors.insertElementAt(tiles[startY - distanceY][startX - distanceX], 7);
						
						distanceX++;
						distanceY++;
						linked = true;
					}
				}
			}
		}
	}

	// -------------------------------------------------
	// Y where the line through both points crosses the screen edge
	private static int computeEdgeY(int dir, int dx, int dy, int ex, int ey)
	{
		int edgeX = 0;
		// factor is the quotient of the y and x differences, computed in int arithmetic and then
		// widened to double. constant is the line's y-intercept through (dx, dy).
		double factor = (ey-dy)/(ex-dx);
		double constant = dy-(factor*dx);
			
		// Directions 1 and 3 use x = -10, left of the screen, and 5 and 7 use x = screenWidth +
		// 10, right of it. Other codes leave x at 0.
		switch (dir)
		{
			case 0: {break;}
			case 1: {edgeX = -10; break;}
			case 2: {break;}
			case 3: {edgeX = -10; break;}
			case 4: {break;}
			case 5: {edgeX = screenWidth + 10; break;}
			case 6: {break;}
			case 7: {edgeX = screenWidth + 10; break;}
		}
						
		// Returns the y of that line at the chosen x, truncated to int.
		return (int)((factor * edgeX) + constant);
	}

	// -------------------------------------------------
	private boolean tryLink(int startY, int startX, int endY, int endX) {
		
		// The branch is chosen by the signs of the row and column differences. A diagonal walk
		// reaches the end cell only when both differences are equal in size, because it steps one
		// cell on each axis.
		int distanceY = 0;
		int distanceX = 0;
		boolean linked = true;
		
		// Check within the top area
		if (startY > endY && startX == endX)
		{
			distanceY = 0;
			
			while (linked)
			{
				linked = false;
				
				if (startY-distanceY > -1)
				{
					if (tiles[startY - distanceY][startX] == null)
					{
						distanceY++;
						linked = true;
					}
					else
					{
						// Check if the next tile has the same color
						if (tiles[startY][startX].color == tiles[startY - distanceY][startX].color)
						{
							// Every same-colored tile met on the walk is added, the start tile at
							// distance 0 included. For a start at (3,1) and an end at (1,1) with
							// row 2 empty, linkedTiles gets the start tile and the end tile.
							this.linkedTiles.addElement(tiles[startY - distanceY][startX]);

							// Publish successful link
							if (endY == startY - distanceY)
							{
								System.out.println("LINKED IN UP");
								
								// Setup link path
								linkDirection = 0;
								// The path's first point lies off the board on the side it comes
								// from: for an up link, the bottom of the screen at the selected
								// column.
								linkPath = new LinkPath(linkDirection,
										offsetX + (selectedCol * 38), 
										screenHeight,
										offsetX + (endX * 38), 
										offsetY + (endY * 38),
										this);
								
								return true;
							}
							
							distanceY++;
							linked = true;
						}
					}
				}
			}
		}
		// UP/RIGHT
		else if (startY > endY && startX < endX)
		{
			distanceY = 0;
			distanceX = 0;
			
			while (linked)
			{
				linked = false;
				
				if (startY-distanceY > -1 && startX+distanceX < cols)
				{
					if (tiles[startY - distanceY][startX + distanceX] == null)
					{
						distanceY++;
						distanceX++;
						linked = true;
					}
					else
					{
						// Check if the next tile has the same color
						if (tiles[startY][startX].color == tiles[startY - distanceY][startX + distanceX].color)
						{
							this.linkedTiles.addElement(tiles[startY - distanceY][startX + distanceX]);

							// Publish successful link
							if (endY == startY - distanceY &&
								endX == startX + distanceX)
							{
								System.out.println("LINKED IN UP/RIGHT");
								
								// Setup link path
								linkDirection = 1;
								// A diagonal path starts where the line through the two tile
								// corners meets an x outside the screen, as computed by
								// computeEdgeY.
								int edgeY = computeEdgeY(linkDirection, 
										offsetX + (startX * 38), 
										offsetY + (startY * 38), 
										offsetX + (endX * 38), 
										offsetY + (endY * 38));
								linkPath = new LinkPath(linkDirection,
										-10, 
										edgeY,
										offsetX + (endX * 38), 
										offsetY + (endY * 38),
										this);
								
								return true;
							}
							
							distanceY++;
							distanceX++;
							linked = true;
						}
					}
				}
			}
		}
		// Check inside RIGHT area
		else if (startY == endY && startX < endX)
		{
			distanceX = 0;
			
			while (linked)
			{
				linked = false;
				
				if (startX+distanceX < cols)
				{
					if (tiles[startY ][startX + distanceX] == null)
					{
						distanceX++;
						linked = true;
					}
					else
					{
						// Check if the next tile has the same color
						if (tiles[startY][startX].color == tiles[startY ][startX + distanceX].color)
						{
							this.linkedTiles.addElement(tiles[startY][startX + distanceX]);

							// Publish successful link
							if (endX == startX + distanceX)
							{
								System.out.println("LINKED IN RIGHT");
								
								// Setup link path
								linkDirection = 2;
								// A right link starts at x 0 on the start row.
								linkPath = new LinkPath(linkDirection,
										0,
										offsetY + (startY * 38), 
										offsetX + (endX * 38), 
										offsetY + (endY * 38), 
										this);
								
								return true;
							}
							
							distanceX++;
							linked = true;
						}
					}
				}
			}
		}
		// Check inside DOWN/RIGHT
		else if (startY < endY && startX < endX)
		{
			distanceY = 0;
			distanceX = 0;
			
			while (linked)
			{
				linked = false;
				
				if (startY+distanceY < rows && startX + distanceX < cols)
				{
					if (tiles[startY + distanceY][startX + distanceX] == null)
					{
						distanceX++;
						distanceY++;
						linked = true;
					}
					else
					{
						// Check if the next tile has the same color
						if (tiles[startY][startX].color == tiles[startY + distanceY][startX + distanceX].color)
						{
							this.linkedTiles.addElement(tiles[startY + distanceY][startX + distanceX]);

							// Publish successful link
							if (endY == startY + distanceY &&
								endX == startX + distanceX)
							{
								System.out.println("LINKED IN RIGHT/DOWN");
								
								// Setup link path
								linkDirection = 3;
								int edgeY = computeEdgeY(linkDirection, 
										offsetX + (startX * 38), 
										offsetY + (startY * 38), 
										offsetX + (endX * 38), 
										offsetY + (endY * 38));

								
								linkPath = new LinkPath(linkDirection,
										-10, 
										edgeY,
										offsetX + (endX * 38), 
										offsetY + (endY * 38),
										this);
								return true;
							}
							
							distanceX++;
							distanceY++;
							linked = true;
						}
					}
				}
			}
		}
		// Check inside DOWN
		else if (startY < endY && startX == endX)
		{
		
			distanceY = 0;
			
			while (linked)
			{
				linked = false;
				
				if (startY+distanceY < rows)
				{
					if (tiles[startY + distanceY][startX] == null)
					{
						distanceY++;
						linked = true;
					}
					else
					{
						// Check if the next tile has the same color
						if (tiles[startY][startX].color == tiles[startY + distanceY][startX].color)
						{
							this.linkedTiles.addElement(tiles[startY + distanceY][startX]);

							// Publish successful link
							if (endY == startY + distanceY)
							{
								System.out.println("LINKED IN DOWN");
								
								// Setup link path
								linkDirection = 4;
								// A down link starts at y 0 above the start column.
								linkPath = new LinkPath(linkDirection,
										offsetX + (startX * 38), 
										0,
										offsetX + (endX * 38), 
										offsetY + (endY * 38),
										this);
								
								return true;
							}
							
							distanceY++;
							linked = true;
						}
					}
				}
			}
		}
		else if (startY < endY && startX > endX)
		{
			distanceY = 0;
			distanceX = 0;
			
			// Check inside LEFT/DOWN
			while (linked)
			{
				linked = false;
				
				if (startY+distanceY < rows && startX - distanceX > -1)
				{
					if (tiles[startY + distanceY][startX - distanceX] == null)
					{
						distanceX++;
						distanceY++;
						linked = true;
					}
					else
					{
						// Check if the next tile has the same color
						if (tiles[startY][startX].color == tiles[startY + distanceY][startX - distanceX].color)
						{
							this.linkedTiles.addElement(tiles[startY + distanceY][startX - distanceX]);

							// Publish successful link
							if (endY == startY + distanceY &&
								endX == startX - distanceX)
							{
								System.out.println("LINKED IN LEFT/DOWN");
								
								// Setup link path
								linkDirection = 5;
								int edgeY = computeEdgeY(linkDirection, 
										offsetX + (startX * 38), 
										offsetY + (startY * 38), 
										offsetX + (endX * 38), 
										offsetY + (endY * 38));
								
								
								linkPath = new LinkPath(linkDirection,
										screenWidth + 10, 
										edgeY,
										offsetX + (endX * 38), 
										offsetY + (endY * 38),
										this);
								return true;
							}
							
							distanceX++;
							distanceY++;
							linked = true;
						}
					}
				}
			}
		}
		else if (startY == endY && startX > endX)
		{
			distanceX = 0;
			
			// Check inside LEFT
			while (linked)
			{
				linked = false;
				
				if (startX-distanceX > -1)
				{
					if (tiles[startY][startX - distanceX] == null)
					{
						distanceX++;
						linked = true;
					}
					else
					{
						// Check if the next tile has the same color
						if (tiles[startY][startX].color == tiles[startY][startX - distanceX].color)
						{
							this.linkedTiles.addElement(tiles[startY][startX - distanceX]);

							// Publish successful link
							if (endX == startX - distanceX)
							{
								System.out.println("LINKED IN LEFT");
								
								// Setup link path
								linkDirection = 6;
								// A left link starts at screenWidth on the start row.
								linkPath = new LinkPath(linkDirection,
										screenWidth, 
										offsetY + (startY * 38),
										offsetX + (endX * 38), 
										offsetY + (endY * 38),
										this);
								
								return true;
							}
							
							distanceX++;
							linked = true;
						}
					}
				}
			}
		}
		else if (startY > endY && startX > endX)
		{
			distanceY = 0;
			distanceX = 0;
			
			// Check inside LEFT/UP
			while (linked)
			{
				linked = false;
				
				if (startY - distanceY > -1 && startX-distanceX > -1)
				{
					if (tiles[startY - distanceY][startX - distanceX] == null)
					{
						distanceY++;
						distanceX++;
						linked = true;
					}
					else
					{
						// Check if the next tile has the same color
						if (tiles[startY][startX].color == tiles[startY - distanceY][startX - distanceX].color)
						{
							this.linkedTiles.addElement(tiles[startY - distanceY][startX - distanceX]);
							
							// Publish successful link
							if (endY == startY - distanceY &&
								endX == startX - distanceX)
							{
								System.out.println("LINKED IN LEFT/UP");
								
								// Setup link path
								linkDirection = 7;
								int edgeY = computeEdgeY(linkDirection, 
										offsetX + (startX * 38), 
										offsetY + (startY * 38), 
										offsetX + (endX * 38), 
										offsetY + (endY * 38));
								
								linkPath = new LinkPath(linkDirection,
										screenWidth + 10, 
										edgeY,
										offsetX + (endX * 38), 
										offsetY + (endY * 38),
										this);
								return true;
							}
							
							distanceX++;
							distanceY++;
							linked = true;
						}
					}
				}
			}
		}
		
		// No links found. Reset everything
		neighbors.removeAllElements();
		// Reached when the walk hits the edge or a tile of another color before the end, or when
		// start and end are the same cell, since no branch covers that case. Any tiles added on
		// the way are cleared and linking goes back to false.
		linkedTiles.removeAllElements();
		linking = false;
		return false;
	}

	// -------------------------------------------------
	
	private void resumeSound(int level)
	{
		// Saves records only from level 2 on, passing the level, the best-star table and the
		// unlock flags. Callers that move to the next level call it after level++, so the new
		// level is the one saved.
		if (level > 1) {
			game.records.save
	    		(true, 
	    		level, 
	    		Scores.stars, 
	    		levelUnlocked,
	    		0,
	    		"Cut The Buttons ");
		}
	}
	
	
	// -------------------------------------------------
	protected final void selectHint() 
	{
		// Moves the selection to the next hinted cell, read in row-major order: with 4 columns,
		// index 6 is row 1, column 2. Does nothing while a tile is selected or once the level's
		// hints are used up.
		if (guided && 
			!hasSelection &&
			moves < solutions[level-1].length)
		{
			selectedRow = solutions[level-1][moves] / cols;
			selectedCol = solutions[level-1][moves] % cols;
		}
	}
	
	// -------------------------------------------------
	protected final void keyPressed(int keyCode) {
		
		// In play, the arrow keys move the cursor, fire selects or links, and the two soft keys
		// restart or pause. Movement is ignored while a link is running.
		if (screenState == 2)
		{
			switch (keyCode)
			{
				// UP
				case -1: case '2':
				{
					if (!linking)
					{
						if (cursorIndex >= 0 && cursorIndex < rows*cols)
						{
							// Moving up wraps from the top row to the same column of the bottom
							// row. In a 4x4 grid, index 1 becomes -3 and then 13. Empty cells are
							// skipped in the same direction.
							cursorIndex -= cols;
							
							if (cursorIndex < 0)
							{
								cursorIndex += (cols*rows);
							}
							
							while (tiles[cursorIndex/cols][cursorIndex%cols] == null)
							{
								cursorIndex -= cols;
								
								if (cursorIndex < 0)
								{
									cursorIndex += (cols*rows);
								}
							}
						}
						cursorRow = cursorIndex/cols;
						cursorCol = cursorIndex%cols;
					}
					
					break;
				}
				// Right
				case -4: case '6':
				{
					if (!linking)
					{
						// Right and left step through the row-major order, so they wrap from the
						// end of one row to the start of the next, and from the last cell to the
						// first.
						cursorIndex++;
						
						if (cursorIndex > (rows * cols) - 1)
							cursorIndex = 0;
						
						while (tiles[cursorIndex/cols][cursorIndex%cols] == null)
						{
							cursorIndex++;
							
							if (cursorIndex > (rows * cols) - 1)
								cursorIndex = 0;
							
						}
						cursorRow = cursorIndex/cols;
						cursorCol = cursorIndex%cols;

					}
					
					break;
				}
				// DOWN
				case -2: case '8':
				{
					if (!linking)
					{
						if (cursorIndex >= 0 && cursorIndex < rows*cols)
						{
							cursorIndex += cols;
							
							if (cursorIndex > (rows * cols) - 1)
							{
								// Moving past the bottom takes the cursor to the same column in
								// the top row. In a 4x4 grid, 13 + 4 = 17 goes back to 13, and 13
								// % 4 = 1.
								cursorIndex -= cols;
								cursorIndex = (cursorIndex % cols);
							}
							
							while (tiles[cursorIndex/cols][cursorIndex%cols] == null)
							{
								cursorIndex += cols;
								
								if (cursorIndex > (rows * cols) - 1)
								{
									cursorIndex -= cols;
									cursorIndex = (cursorIndex % cols);
								}
							}
						}
						cursorRow = cursorIndex/cols;
						cursorCol = cursorIndex%cols;
					}
					break;
				}
				// LEFT
				case -3: case '4':
				{
					if (!linking)
					{
						cursorIndex--;

						if (cursorIndex < 0)
							cursorIndex = (rows * cols) - 1;
						
						while (tiles[cursorIndex/cols][cursorIndex%cols] == null)
						{
							cursorIndex--;
							
							if (cursorIndex < 0)
								cursorIndex = (rows * cols) - 1;
						}
						cursorRow = cursorIndex/cols;
						cursorCol = cursorIndex%cols;
					}
					
					break;
				}
				case -6:	// Soft Label One
				{
					// Soft key one restarts the level, saving records first when level is above 1.
					resumeSound(level);
					restart();
					break;
				}
				case -7:	// Soft Label Two
				{
					// Pausing cancels the timer, so the play clock stops, and opens the pause menu
					// that matches the current sound setting.
					screenState = 4;
					stopTimer();
	
					// Display message
	    			if (Settings.soundOn)
	    				game.dialog.open("",
	    						 Images.dialogIcon,
	    						 Images.pauseMenuSoundOn,
			 					  getWidth(), getHeight());
	    			else
	    				game.dialog.open("",
	    						 Images.dialogIcon,
	    						 Images.pauseMenuSoundOff,
			 					  getWidth(), getHeight());
	    			
	    			System.out.println("Clicked on pause..");
					
					repaint();
					break;
				}
				case -5: case '5':
				{
					if (!linking)
					{
						// Guided play accepts the first press only on the hinted cell, and the
						// second press only on one of that cell's matches.
						if (guided)
						{							
							if (!hasSelection)
							{
								linkedTiles.removeAllElements();
								
								if (cursorRow == selectedRow &&
									cursorCol == selectedCol)
								{
									hasSelection = true;
									
									// moves now points to the next hint index, which selectHint
									// reads.
									moves++;
									collectMatches(selectedRow, selectedCol);
									
									linkedTiles.removeAllElements();
								
									if (Settings.soundOn)
									{
										Sounds.stop(soundPlayer.click);
										Sounds.play(soundPlayer.click, 1);
									}
									// Re-paint
									repaint();
								}
							}
							else
							{
								int neighborsCount = neighbors.size();
								
								for (int i = 0; i < neighborsCount; i++)
								{
									Tile t = (Tile)neighbors.elementAt(i);
									
									if (cursorRow == t.row &&
										cursorCol == t.col)
									{
										// A slot that still holds the selected tile is not a
										// match, so pressing on the selected cell does nothing.
										if (!(selectedRow == t.row &&
											  selectedCol == t.col))
										{
											hasSelection = false;
											
											// Link to the neighbor
											linking = true;
											
											tryLink(selectedRow, selectedCol, t.row, t.col);
											if (Settings.soundOn)
											{
												Sounds.stop(soundPlayer.click);
												Sounds.play(soundPlayer.click, 1);
											}
										}
									}
								}
							}
						}
						else
						{
							// Do nothing on empty tiles...
							if (tiles[cursorRow][cursorCol] != null)
							{
								// The first press selects the cursor tile and gathers its matches.
								// A second press either links to it or moves the selection.
								if (!hasSelection)
								{
									// Clear first
									linkedTiles.removeAllElements();
									
									// Activate selections
									selectedRow = cursorRow;
									selectedCol = cursorCol;
									hasSelection = true;
									
									collectMatches(cursorRow, cursorCol);
									
									if (Settings.soundOn)
									{
										Sounds.stop(soundPlayer.click);
										Sounds.play(soundPlayer.click, 1);
									}
									linkedTiles.removeAllElements();
									
									// Re-paint
									repaint();
								}
								else
								{
									
									// Disregard the previously selected tile
									hasSelection = false;
									
									// Check if selected tile is the same as current one.
									if (tiles[cursorRow][cursorCol].color == tiles[selectedRow][selectedCol].color)
									{	
										// LINK!
										linking = true;
										
										// Test for path availability
										if (tryLink(selectedRow, selectedCol, cursorRow, cursorCol))
										{
											// A failed tryLink has already reset linking and the
											// link lists, so the player is left with no selection.
											// Pressing the selected tile a second time ends the
											// same way, because start and end are the same cell.
											if (Settings.soundOn)
											{
												Sounds.stop(soundPlayer.click);
												Sounds.play(soundPlayer.click, 1);
											}
											
											System.out.println(">>>>>>>>>>>> LINKED><<<<<<<<<<<<");
										}
									}
									else
									{
										// Nullify everything
										linkedTiles.removeAllElements();
										// A tile of a different color becomes the new selection,
										// and its matches replace the old ones.
										neighbors.removeAllElements();
										
										// Re-collect neighbors of the current tile
										collectMatches(cursorRow, cursorCol);
										
										// Update selections
										selectedRow = cursorRow;
										selectedCol = cursorCol;
										
										linking = false;
										
										// Reaffirm
										hasSelection = true;
										
										if (Settings.soundOn)
										{
											Sounds.play(soundPlayer.click, 1);
										}
									}
									
									repaint();
								}
							}
						}
					}
					break;
				}
			}
		}
		else if (screenState == 4 || 
				 screenState == 3 ||
				 screenState == 6)
		{
			switch (keyCode)
			{
				case '5': case -5:
				{
					// selected is -1 for the top banner, itemCount for the bottom banner, and 0 to
					// itemCount-1 for the dialog items.
					int cmd = game.dialog.selected;
					
					if (screenState == 4)
					{
						if (cmd == -1) {
		                	Banners.openTop();
		                	Banners.selectTop(false);
		                	Banners.selectBottom(false);
		                	// After a banner opens, the selection goes back to the first item.
		                	game.dialog.selected = 0;
						}else if (cmd == game.dialog.itemCount) {
		                	Banners.openBottom();
		                	Banners.selectTop(false);
		                	Banners.selectBottom(false);
		                	game.dialog.selected = 0;
						}else if (cmd == 0)
						{
							// Item 0 resumes play and restarts the clock.
							startTimer();
							screenState = 2;
						}
						else if (cmd == 1)
						{
							try {

								// Reload the store, then toggle the sound flag
								store.reload();
								
								// Item 1 flips the stored sound setting between two reloads of the
								// store.
								if (Settings.soundOn)
									store.setSound(false);
								else
									store.setSound(true);
								
								// Reload the store
								store.reload();
								
								startTimer();
							
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							
							// startTimer does nothing when a timer already exists, so calling it
							// again after the try adds no second timer.
							startTimer();
							
							screenState = 2;
						}
						else if (cmd == 2) // Main menu
						{
							// Back to the main menu
							stopTimer();
							// The timer is stopped before the main menu is shown, so the level
							// clock does not keep running.
							game.showMainMenu();
						}
					}
					else if (screenState == 3)
					{
						if (cmd == -1) {
		                	Banners.openTop();
		                	Banners.selectTop(false);
		                	Banners.selectBottom(false);
		                	game.dialog.selected = 0;
						}else if (cmd == game.dialog.itemCount) {
		                	Banners.openBottom();
		                	Banners.selectTop(false);
		                	Banners.selectBottom(false);
		                	game.dialog.selected = 0;
						}else {
							if (level == 120)
							{
								if (cmd == 0)
								{
									// Only a better star count replaces the stored one.
									if (Scores.stars[level-1] < stars)
										Scores.stars[level-1] = stars;

									resumeSound
									(level);
									restart();
								}
								else if (cmd == 1)
								{
									levelUnlocked[level-1] = true;
									if (Scores.stars[level-1] < stars)
										Scores.stars[level-1] = stars;

									resumeSound
									(level);
									stopTimer();
									game.showMainMenu();
								}
							}
							else
							{
								if (cmd == 0)
								{
									if (Scores.stars[level-1] < stars)
										Scores.stars[level-1] = stars;
									
									// Item 0 moves to the next level, unlocks and saves it, then
									// restart builds that level from the current rows, cols and
									// layout.
									level++;
									levelUnlocked[level-1] = true;
									resumeSound
									(level);
									restart();
								}
								else if (cmd == 1)
								{
									// Item 1 replays the same level. levelUnlocked[level] is the
									// flag for the next level, since flags are indexed level-1.
									levelUnlocked[level] = true;
									if (Scores.stars[level-1] < stars)
										Scores.stars[level-1] = stars;
									resumeSound
									(level);

									restart();
								}
								else if (cmd == 2)
								{
									if (Scores.stars[level-1] < stars)
										Scores.stars[level-1] = stars;
									
									// Item 2 moves to and unlocks the next level like item 0, but
									// then returns to the main menu.
									level++;
									levelUnlocked[level-1] = true;
									resumeSound
									(level);
									stopTimer();
									game.showMainMenu();
								}
							}
						}
					}
					else if (screenState == 6)
					{
						if (cmd == -1) {
		                	Banners.openTop();
		                	Banners.selectTop(false);
		                	Banners.selectBottom(false);
		                	game.dialog.selected = 0;
						}else if (cmd == game.dialog.itemCount) {
		                	Banners.openBottom();
		                	Banners.selectTop(false);
		                	Banners.selectBottom(false);
		                	game.dialog.selected = 0;
						}else {
						
							// In game over, item 0 replays the level and item 1 returns to the
							// main menu.
							if (cmd == 0)
							{
								restart();
							}
							else if (cmd == 1)
							{
								stopTimer();
								game.showMainMenu();
							}
						}
					}
					
					repaint();
					break;
				}
				// RIGHT
				case -4: case '6':
				{
					// Moving right from the last item goes to the bottom banner if there is one,
					// otherwise to the top banner. With no banners, the dialog moves its own
					// selection.
					if (game.dialog.selected == game.dialog.itemCount - 1)
					{
						if (Banners.hasBottom()) {
							game.dialog.selected = game.dialog.itemCount;
							Banners.selectBottom(true);
							Banners.selectTop(false);
						} else if (Banners.hasTop()) {
							game.dialog.selected = -1;
							Banners.selectTop(true);
							Banners.selectBottom(false);
						}else {
							Banners.selectTop(false);
							Banners.selectBottom(false);
							game.dialog.moveSelection(keyCode);
						}
					}
					else if (game.dialog.selected == game.dialog.itemCount)
					{
						// From the bottom banner, right goes to the top banner if there is one,
						// otherwise back to item 0.
						if (Banners.hasTop()) {
							game.dialog.selected = -1;
							Banners.selectTop(true);
							Banners.selectBottom(false);
						} else {
							Banners.selectTop(false);
							Banners.selectBottom(false);
							game.dialog.selected = 0;
						}
					}else {
						Banners.selectBottom(false);
						Banners.selectTop(false);
						game.dialog.moveSelection(keyCode);
					}
					
					repaint();
					break;
				}
				// LEFT
				case -3: case '4':
				{
					// Moving left from the first item goes to the top banner if there is one,
					// otherwise to the bottom banner, otherwise the dialog moves its own
					// selection.
					if (game.dialog.selected == 0)
					{
						if (Banners.hasTop()) {
							game.dialog.selected = -1;
							Banners.selectTop(true);
							Banners.selectBottom(false);
						} else if (Banners.hasBottom()) {
							game.dialog.selected = game.dialog.itemCount;
							Banners.selectBottom(true);
							Banners.selectTop(false);
						}else {
							Banners.selectBottom(false);
							Banners.selectTop(false);
							game.dialog.moveSelection(keyCode);
						}
					}
					else if (game.dialog.selected == -1)
					{
						// From the top banner, left goes to the bottom banner if there is one.
						if (Banners.hasBottom()) {
							game.dialog.selected = game.dialog.itemCount;
							Banners.selectBottom(true);
							Banners.selectTop(false);
						} else {
							Banners.selectBottom(false);
							Banners.selectTop(false);
							game.dialog.moveSelection(keyCode);
						}
					}else {
						Banners.selectBottom(false);
						Banners.selectTop(false);
						game.dialog.moveSelection(keyCode);
					}
					
					repaint();
					break;
				}
			}
		}
	}

	// -------------------------------------------------
	protected final void showNotify() {

		// Becoming visible restarts the timer if none is running.
		startTimer();
	
		super.showNotify();
	}
	// -------------------------------------------------
	protected final void hideNotify() {
		
		// Hiding the canvas stops the timer, and both sounds when sound is on, so no play time is
		// added while it is hidden.
		stopTimer();
	
		if (Settings.soundOn)
	    {
			Sounds.stop(soundPlayer.music);
			Sounds.stop(soundPlayer.click);
	    }
		
		super.hideNotify();
	}
	// -------------------------------------------------
	private void startTimer() {
		
		// Only one timer exists at a time. Its first tick runs after 300 ms and then every 80 ms.
		if (repaintTimer == null)
		{				
			//	Create the tick timer
			repaintTimer = new Timer();
			
			//	Schedule the tick task
			repaintTimer.schedule
				(new TickTask(this), 
						300L,
						80L); 
		}
	}
	// -------------------------------------------------
	public final void stopTimer() {
		
		// Release timer
		if (repaintTimer != null)
		{
			repaintTimer.cancel();
			// A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and
			// the next startTimer creates a new one.
			repaintTimer = null;
		}
	}

	// -------------------------------------------------
	public final void onIdle() {
		
		idleTicks++;
		
		// Once past 30 calls, banners refresh on every 300th call, that is at calls 300, 600 and
		// so on.
		if (idleTicks > 30)
		{
			if (idleTicks % 300 == 0)
			{
				System.out.println
				(" ");
				Banners.refresh();
			}
		}
	}
}
