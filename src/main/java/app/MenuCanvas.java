/*
 * Runs the main menu and its settings dialog on one full-screen canvas: a GameScene item list over
 * the background, with ControlPanel bars at top and bottom. The static dialogOpen flag decides
 * whether gameScene.action after a release is a main-menu or a settings command. A press arms a
 * ControlPanel move and the matching release performs it. A Timer started on showNotify or
 * resetToMenu and cancelled on hideNotify drives onTick.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.AppMenu;
import unnamed.ControlPanel;

public final class MenuCanvas extends Canvas
{
        
	/**** Reference to the splash canvas*/
	public SplashCanvas splash;
	
	/**** gameScene class*/
	public GameScene gameScene;
	
	private HelpCanvas textDialog;
	
	/**
	 * Static, so shared by every instance. True while settings items are shown; paint then draws
	 * cornerButton, whose tap returns to the main menu.
	 */
	private static boolean dialogOpen = false;
        
	/**** Main Canvas*/
	public CutButtonsCanvas stageScreen;
	
	public static boolean soundOn = false;
	
	private AppMenu appMenu;
			
	/**** instance of ProgressStore */
	public ProgressStore progressStore;
	
	/**** instance of LevelSelectCanvas*/
	LevelSelectCanvas selectScreen;

	/**** Timer*/
	private Timer timer;

	private int tickCount = 0;
				
	/***** Constructor
	 * @param splash
	 */
	public MenuCanvas(SplashCanvas splash)
	{
                 
		this.splash = splash;
		setFullScreenMode(true);
		gameScene = new GameScene();
		
		textDialog = new HelpCanvas(this);
                
		progressStore = new ProgressStore(this);
		stageScreen = new CutButtonsCanvas(this);
		selectScreen = new LevelSelectCanvas(this);
		appMenu = new AppMenu(this);
	}
	
	/**
	 * Rebuilds the main-menu items, stops the stage canvas timer, clears both ControlPanel presses
	 * and both static flags, restarts this canvas's timer and shows it.
	 */
	public final void resetToMenu(){
		gameScene.setup(TextResources.mainMenuItems,GameImages.menuBarAlt,GameImages.menuBar, 0, getWidth(), 0,
				getHeight());
		stageScreen.stopTimer();
		ControlPanel.setLeftPressed(false);
		ControlPanel.setRightPressed(false);
		startTimer();
		dialogOpen = false;
		soundOn = false;
		splash.midlet.setScreen(this);
	}
	/**** @see javax.microedition.lcdui.Canvas#paint(javax.microedition.lcdui.Graphics)*/
	protected final void paint(Graphics g)
	{			
		//draw the background
		g.setColor(TextResources.backgroundColor);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		             g.drawImage(GameImages.backgroundImage,getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
		
		//draw the corner button while the dialog is open
		if(dialogOpen)g.drawImage(GameImages.cornerButton,getWidth(), getHeight(),Graphics.BOTTOM|Graphics.RIGHT);
		//call the main draw of the game scene
		gameScene.draw(g);
		g.setClip(0,0, getWidth(), getHeight());
		// Top edge of the corner-button strip: a 320-pixel canvas with a 40-pixel button gives
		// 280.
		int top_y =  getHeight()-GameImages.cornerButton.getHeight();
			ControlPanel.layout(getWidth(), getHeight(), 2,top_y); 
			ControlPanel.setBackgroundColor(TextResources.backgroundColor);
			ControlPanel.drawLeft(g);
			ControlPanel.drawRight(g);
        
	}
	
	/**** @see javax.microedition.lcdui.Canvas#pointerPressed(int, int)*/
	protected final void pointerPressed(int x, int y)
	{
		gameScene.press(x, y);
		// Top-bar presses arm a left move and presses in the bottomBarHeight band just above the
		// corner strip arm a right move, if ControlPanel allows; elsewhere both are disarmed. With
		// height 320, button 40 and bar 30, the strict bounds make that band y 251 to 279.
		if(y>0 && y< ControlPanel.topBarHeight())
		{
			if(ControlPanel.canMoveLeft()){
				ControlPanel.setLeftPressed(true);
				ControlPanel.setRightPressed(false);
			}
				
		}
		else if (y> (getHeight()-GameImages.cornerButton.getHeight())-ControlPanel.bottomBarHeight()&& y< (getHeight()-GameImages.cornerButton.getHeight())) {
			if(ControlPanel.canMoveRight()){
				ControlPanel.setRightPressed(true);
				ControlPanel.setLeftPressed(false);
			}
		} else{
			ControlPanel.setRightPressed(false);
			ControlPanel.setLeftPressed(false);
		}
					
		repaint();
		
	}

	/**** @see javax.microedition.lcdui.Canvas#pointerReleased(int, int)*/
	protected final void pointerReleased(int x, int y)
	{
		 			
		// resetToMenu clears dialogOpen, so after a corner tap the release below is read against
		// the rebuilt main menu through the main-menu branch.
		if (x > getWidth() - GameImages.cornerButton.getWidth() && x < getWidth() && y > getHeight() - GameImages.cornerButton.getHeight() && y < getHeight()&&dialogOpen) {
			dialogOpen = false;
			resetToMenu();	
		}
 	 
		gameScene.release(x, y);
		int cmd = gameScene.action;
				
		if (dialogOpen)
		{
			if (cmd == 0)
			{
				// Settings command 0 sets soundOn, loads the language names into gameScene and
				// hands the display to the splash renderer.
				soundOn = true;
				gameScene.setup(TextResources.languageNames,GameImages.menuBarAlt,GameImages.menuBar, 0, getWidth(), 0,
						getHeight());
				splash.midlet.setScreen(splash.renderer);
			}
			else if (cmd == 1)
			{
				// Scroll offsets return to 0 so the text dialog opens from its start.
				ScrollPosition.scrollerY = 0;
				ScrollPosition.scrollerX = 0;
				textDialog.setHelpText(" >     Cut The Buttons by Sample Dev  "+
						">     Licence Version 2.0.0 "+
						">     Powered by Example Studio " +
						">      "+
						">     Email: info@studio.example "+
						">     Support: support@studio.example "+
						">     Sales: sales@studio.example "+
						">      "+
						">     All Rights Reserved "+
						">     www.studio.example "+
						">      "+
						">        ");
				splash.midlet.setScreen(textDialog);
			}
			else if (cmd == 2)
			{
				ScrollPosition.scrollerY = 0;
				ScrollPosition.scrollerX = 0;
				textDialog.setHelpText(TextResources.helpText);
				splash.midlet.setScreen(textDialog);
			}
		}
		else
		{
			if (cmd == 0)
			{
				// Stops the heartbeat, copies saved progress into ProgressStore's static arrays,
				// then forces level 0 unlocked so it is open even with no record or a failed load.
				stopTimer();
				progressStore.loadProgress();
				ProgressStore.unlockedFlags[0] = true;
				splash.midlet.setScreen(selectScreen);
			}
			else if (cmd == 1)
			{
                            try {
                                splash.midlet.platformRequest("http://games.example/index.xhtml");
                            } catch (Exception ex) {
                            ex.printStackTrace();

                            }
                             repaint();
			}
			else if (cmd == 2)
			{
				dialogOpen = true;
				gameScene.setup(TextResources.settingMenuItems, GameImages.menuBarAlt,GameImages.menuBar, 0, getWidth(), 0,	getHeight());
				splash.midlet.setScreen(this);				
			}
			else if (cmd == 3)
			{
				// Otherwise command 3 calls the MIDlet's destroyApp(true) directly instead of
				// showing the app menu.
				if(AppMenu.menuEnabled){
					splash.midlet.setScreen(appMenu);
				}else {
					splash.midlet.destroyApp(true);
				}					
			}
		}
		
		int top_y =  getHeight()-GameImages.cornerButton.getHeight();
				
		// Release mirrors the press bands: a move happens only if the press in that band armed it.
		// A release outside both bands is passed on as key code -5.
		if(y>0 && y< ControlPanel.topBarHeight())
		{
            if(ControlPanel.leftPressed){
            	ControlPanel.moveLeft();
            	ControlPanel.setLeftPressed(false);
            }
		}
		else if (y> top_y-ControlPanel.bottomBarHeight()&& y< top_y) {
			if(ControlPanel.rightPressed){
				ControlPanel.moveRight();
				ControlPanel.setRightPressed(false);
			}
		} 
		else{
			keyPressed(-5);
		}
			
		ControlPanel.setRightPressed(false);
		ControlPanel.setLeftPressed(false);
					
		repaint();
		
	}

	/**** @see javax.microedition.lcdui.Canvas#pointerDragged(int, int) */
	protected final void pointerDragged(int x, int y)
	{
		
	}

	private void startTimer() {
		// Prevents multiple timer instances
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new HeartbeatTask(this), 500L, 1000L);
		}
	}
	/***
	 * Stops the timer when the canvas is hidden.
	 */
	protected final void hideNotify()
	{
		stopTimer();
		super.hideNotify();
	}
	
	/***
	 * Restarts the timer when the canvas is shown.
	 */
	protected final void showNotify()
	{
		startTimer();
		super.showNotify();
	}

	// Called by HeartbeatTask each second
		public final void onTick() {
			tickCount = tickCount + 1;
			// tickCount is not reset when the timer stops. ControlPanel.tick runs at counts 30, 60, 90
			// and so on, which at one tick per second is every 30 seconds of visible time.
			if(tickCount > 25 && tickCount % 30 == 0){
				System.out.println(" ");
				ControlPanel.tick();
			}
		}
		
		/**
		 * The field is nulled after cancel because a cancelled java.util.Timer cannot schedule
		 * again; startTimer's null check then builds a fresh one.
		 */
		private void stopTimer() {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}    
}
