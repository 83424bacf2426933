package app;

import java.util.TimerTask;

/**** Game Timer for the Thread*/
final class RepaintTask extends TimerTask
{
	/**** Reference to Main GameScreen*/
	private CutButtonsCanvas main;

	/**** Constructor
	 * @param screen */
	public RepaintTask(CutButtonsCanvas screen)
	{
		main = screen;
	}

	/**** @see java.util.TimerTask#run()*/
	public final void run()
	{
		// Just keep it always redrawing to have a heart beat.
		
				
		if( CutButtonsCanvas.state == 2)
		{
			// The game advances, by 12 per run, only in state 2. countTick and repaint run on
			// every run.
			main.tick(12);
		}
		
		main.countTick();

		main.repaint();
	}
}
