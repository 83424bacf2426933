package app;

import java.util.TimerTask;

final class GameTimerTask extends TimerTask {
    private SplashCanvas game;

    /**
     *
     * @param game SplashCanvas
     */
    public GameTimerTask(SplashCanvas game) {
        this.game = game;
    }

    public final void run() {
        // A java.util.Timer runs this on its own thread, not the UI event thread.
        game.refresh();
    }
}
