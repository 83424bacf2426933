package app;

import java.util.TimerTask;

/**** Game Timer for the Thread*/
final class RepaintTask extends TimerTask
{
	/**** Reference to the board canvas*/
	private CutButtonsCanvas canvas;

	/**** Constructor
	 * @param screen */
	public RepaintTask(CutButtonsCanvas screen)
	{
		canvas = screen;
	}

	/**** @see java.util.TimerTask#run()*/
	public final void run()
	{
		// Just keep it always redrawing to have a heart beat.
		
				
		if( CutButtonsCanvas.state == 2)
		{
			// The game advances, by 12 per run, only in state 2. countTick and repaint run on
			// every run.
			canvas.tick(12);
		}
		
		canvas.countTick();

		canvas.repaint();
	}
}
