package app;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.Renderer;

// Shows boot-up graphics and delay before main menu appears
public final class SplashCanvas extends Canvas {

	// Number of frames painted so far
	private int frameCount = 0;
	// Reference to the midlet
	public StartMidlet midlet;
	// Screen shown once ready is set
	public Renderer renderer;
	// Instance of menu canvas for gameplay and main menu display
	public MenuCanvas menuCanvas;
	// Controls splash screen display timing
	private Timer timer;
	// Splash screen logo image
	private Image logoImage;
	public static boolean ready = false;
	// Number of frames the logo stays on screen
	private int barStep =  4;

	public SplashCanvas(StartMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		// This is built before the canvases so the shared static images exist when they draw.
		new GameImages();
		
	
		try{ 
		    logoImage = Image.createImage("/logo.png");
		}
		catch(IOException e){
		    e.printStackTrace();		    
		}
		
		renderer = new Renderer(this);
		menuCanvas = new MenuCanvas(this);
		startTimer();
				// Run the loader in the background
				try{
					Loader loader = new Loader(this);
					Thread loaderThread = new Thread(loader);
					loaderThread.start();
				} catch (Exception ex){
					System.out.println("tInitLangData: Exception Found = "+ex);
				}		

	}
	private void startTimer() {
		// Prevents multiple timer instances
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new GameTimerTask(this), 100L, 1000L);
			
			
		}
	}	
	public final void keyPressed(int keyCode) {
		
	}

	/**
	 * Each paint advances frameCount by one. Frames 0 to barStep-1 show the logo, and the first
	 * later paint cancels the timer and leaves the splash.
	 */
	public final void paint(Graphics g) {
		
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());

		if (frameCount >= 0 && frameCount < barStep) {			
			g.drawImage(logoImage, getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
			
		} else {

			if (timer != null) {
				timer.cancel();
				timer = null;
			}

			// When ready is false the main menu opens. When it is true the language list is set up
			// and renderer is shown.
			if(ready == false){
				menuCanvas.resetToMenu();
			} else {
				menuCanvas.gameScene.setup(TextResources.languageNames, GameImages.menuBarAlt, GameImages.menuBar, 0, getWidth(), 0,
						getHeight());
				this.midlet.display.setCurrent(renderer);

			}
		} 

		// Draw the loading bar
		g.setColor(0x3090c7);
		g.drawRect(20,getHeight()-20, getWidth()-20-20, 15);

		g.setColor(0xcc9900);
		// Each frame adds (width-40)/barStep pixels. On a 240-pixel
		// screen the bar is 200 wide and grows 50 per frame, so it is full at frame 4. The fill
		// sits one pixel inside the outline.
		g.fillRect(21,getHeight()-19, frameCount * ((getWidth()-20-20)/barStep), 14);
		// Advance to the next frame
		frameCount = frameCount + 1;		
	}

	public final void refresh() {
		// Show the latest splash canvas graphics
		repaint();

	}
}
