/*
 * Each time the timer fires, calls refresh on the SplashCanvas given at construction.
 */
package app;

import java.util.TimerTask;

final class GameTimerTask extends TimerTask {
    private SplashCanvas splash;

    /**
     *
     * @param splash SplashCanvas
     */
    public GameTimerTask(SplashCanvas splash) {
        this.splash = splash;
    }

    public final void run() {
        splash.refresh();
    }
}
