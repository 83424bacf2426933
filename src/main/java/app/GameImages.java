/*
 * Loads every bitmap the game draws into static fields when an instance is constructed, so
 * painting code reads them directly as GameImages fields without further I/O. Most button, arrow
 * and soft-key images are cut from one sheet, /buttons.png, treated as a grid four cells wide and
 * three high; the rest come from their own resource files. Several menu arrays share the same
 * Image objects rather than holding separate ones. Loading happens in one try block, so the first
 * failure leaves that field and every later one in the constructor without a new image.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// The function of GameImages is to load and store every image used in the game at the start, and keep it available in memory for fast drawing whenever needed.
public final class GameImages {

	// Background image for the game area
	public static Image backgroundImage;
	public static Image gameBackground;
	protected static Image transparentImage;
	private static Image buttonSheet;
	protected static Image ballSelection;
	protected static Image buttonBackground;
	protected static Image scissorImage1;
	protected static Image scissorImage2;
	protected static Image scissorImage3;
	protected static Image scissorImage4;
	protected static Image threadImage;
	protected static Image threadImage1;
	protected static Image threadImage2;
	protected static Image arrowImage;
	protected static Image lockImage;
	protected static Image unlockImage;
	public static Image leftArrow;
	public static Image rightArrow;
	protected static Image leftSoftKey;
	protected static Image dialogBox;
	protected static Image starImage;
	protected static Image handImage;
	/**
	 * Index i holds /i.png, for i from 0 to 9, so a digit value indexes its own image directly.
	 */
	protected static Image[] digitImages;
	public static Image rightSoftKey;
	public static Image selectedButton;
	public static Image selectedButtonFrame;
	// Button rows of the dialogs: level complete, game over, last level, pause with sound on or off
	protected static Image[] levelCompleteMenu;
	protected static Image[] gameOverMenu;
	protected static Image[] lastLevelMenu;
	protected static Image[] pauseMenuSoundOn;
	protected static Image[] pauseMenuSoundOff;
	public static Image cornerButton;
	/**
	 * Column 2 cells of the bottom row (element 0, also published as selectedButton) and of the
	 * top row (element 1).
	 */
	private static Image[] sheetParts;
	
	// Menu bar images
	public static Image menuBar;
	public static Image menuBarAlt;

	/**
	 * Instances hold no state; constructing one only fills the static fields. SplashCanvas does
	 * this before building MenuCanvas, whose paint and pointer handlers read cornerButton.
	 */
	protected GameImages() {
		try {			            			   
			buttonSheet = Image.createImage("/buttons.png");
			// Prepare all button frame variants from the sprite sheet
			pauseMenuSoundOn = new Image[3];
			// Cells are width/4 wide and height/3 tall. With a 200x90 sheet a cell is 50x30 and
			// column 2 starts at x=100. Elements 0 and 1 instead use height/3 for both sides,
			// giving 30x30 squares at (0,0) and (50,30).
			pauseMenuSoundOn[0] = cropImage(buttonSheet, 0, 0,buttonSheet.getHeight()/3, buttonSheet.getHeight()/3);
			pauseMenuSoundOn[1] = cropImage(buttonSheet, ((buttonSheet.getWidth())/4), buttonSheet.getHeight()/3,buttonSheet.getHeight()/3, buttonSheet.getHeight()/3);
			pauseMenuSoundOn[2] = cropImage(buttonSheet, 2*((buttonSheet.getWidth())/4), buttonSheet.getHeight()/3,buttonSheet.getWidth()/4, buttonSheet.getHeight()/3);
			
			pauseMenuSoundOff = new Image[3];
			// Same top-left square as pauseMenuSoundOn[0] but a separate Image; element 1 comes
			// from column 0 of the middle row instead of column 1, which is the only cell that
			// differs between the two pause sets.
			pauseMenuSoundOff[0] = cropImage(buttonSheet, 0, 0,buttonSheet.getHeight()/3, buttonSheet.getHeight()/3);
			pauseMenuSoundOff[1] = cropImage(buttonSheet, 0, (buttonSheet.getHeight())/3,buttonSheet.getHeight()/3, buttonSheet.getHeight()/3);
			pauseMenuSoundOff[2] = cropImage(buttonSheet, 2*((buttonSheet.getWidth())/4), buttonSheet.getHeight()/3,buttonSheet.getWidth()/4, buttonSheet.getHeight()/3);
      
			levelCompleteMenu = new Image[3];
			levelCompleteMenu[0] = cropImage(buttonSheet, 3*((buttonSheet.getWidth())/4), 0,buttonSheet.getHeight()/3, buttonSheet.getHeight()/3);
			levelCompleteMenu[1] = cropImage(buttonSheet, 3*((buttonSheet.getWidth())/4), (buttonSheet.getHeight())/3,buttonSheet.getHeight()/3, buttonSheet.getHeight()/3);
			// Shares the very Image object of pauseMenuSoundOff[2], as do gameOverMenu[1] and
			// lastLevelMenu[1] below, so all four rows end with the same button.
			levelCompleteMenu[2] = pauseMenuSoundOff[2];
			                      
			gameOverMenu = new Image[2];
			// Crops the same column 3, middle-row square as levelCompleteMenu[1] and leftSoftKey,
			// each as its own Image.
			gameOverMenu[0] = cropImage(buttonSheet, 3*((buttonSheet.getWidth())/4), (buttonSheet.getHeight())/3,buttonSheet.getHeight()/3, buttonSheet.getHeight()/3);
			gameOverMenu[1] = pauseMenuSoundOff[2];
			
			lastLevelMenu = new Image[2];
			lastLevelMenu[0] = levelCompleteMenu[1];
			lastLevelMenu[1] = pauseMenuSoundOff[2];
			                          
			sheetParts = new Image[2];
			sheetParts[0] = cropImage(buttonSheet, 2*((buttonSheet.getWidth())/4), 2*(buttonSheet.getHeight())/3,buttonSheet.getWidth()/4, buttonSheet.getHeight()/3);
			sheetParts[1] = cropImage(buttonSheet, 2*((buttonSheet.getWidth())/4), 0,buttonSheet.getWidth()/4, buttonSheet.getHeight()/3);
			selectedButton = sheetParts[0];
			// This aliases pauseMenuSoundOn[2], the middle-row cell in column 2.
			selectedButtonFrame = pauseMenuSoundOn[2];
			cornerButton = cropImage(buttonSheet, 3*((buttonSheet.getWidth())/4), 2*(buttonSheet.getHeight())/3,buttonSheet.getWidth()/4, buttonSheet.getHeight()/3);
			             
			leftSoftKey = cropImage(buttonSheet, 3*((buttonSheet.getWidth())/4), (buttonSheet.getHeight())/3,buttonSheet.getHeight()/3, buttonSheet.getHeight()/3);
			
			starImage = Image.createImage("/star.png");
						
			// Column 1 of the bottom row becomes leftArrow and column 0 becomes rightArrow.
			leftArrow = cropImage(buttonSheet, ((buttonSheet.getWidth())/4), 2*(buttonSheet.getHeight())/3,buttonSheet.getWidth()/4, buttonSheet.getHeight()/3);
			rightArrow = cropImage(buttonSheet, 0, 2*(buttonSheet.getHeight())/3,buttonSheet.getWidth()/4, buttonSheet.getHeight()/3);
			
			dialogBox = Image.createImage("/dbox.png");
			
			rightSoftKey = cropImage(buttonSheet, ((buttonSheet.getWidth())/4), 0,buttonSheet.getWidth()/4, buttonSheet.getHeight()/3);

			
			menuBarAlt = Image.createImage("/menubar1.png");
			menuBar = Image.createImage("/menubar.png");
			
			backgroundImage = Image.createImage("/background.jpg");
			gameBackground = Image.createImage("/gamebg.jpg");
			transparentImage = Image.createImage("/trans.png");
			scissorImage1 = Image.createImage("/scissor1.png");
			scissorImage2 = Image.createImage("/scissor2.png");
			scissorImage3 = Image.createImage("/scissor3.png");
			scissorImage4 = Image.createImage("/scissor4.png");
			
			arrowImage = Image.createImage("/arrow.png");
						
			threadImage = Image.createImage("/thread.png");
			threadImage1 = Image.createImage("/thread1.png");
			threadImage2 = Image.createImage("/thread2.png");
			
			lockImage = Image.createImage("/lock.png");
			unlockImage = Image.createImage("/unlock.png");
			handImage = Image.createImage("/hand.png");

			buttonBackground = Image.createImage("/buttonbg.png");
			ballSelection = Image.createImage("/ballSelection.png");
			digitImages = new Image [10];
			for(int i=0;i<digitImages.length;i++){
				digitImages[i] = Image.createImage("/"+i+".png");
			}
			
		} catch (IOException ioex) {
			ioex.printStackTrace();
		} catch (Exception exe) {
			exe.printStackTrace();
		}

	}
	
	/**
	 * TRANS_NONE keeps the region unrotated and unmirrored. The region must lie inside src,
	 * otherwise createImage throws IllegalArgumentException and the constructor stops loading.
	 */
	private static Image cropImage(Image src, int fromX, int fromY, int width, int height) {
		return Image.createImage(src, fromX, fromY, width, height, Sprite.TRANS_NONE);          
	}		
	

}
