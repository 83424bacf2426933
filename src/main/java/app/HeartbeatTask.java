package app;

import java.util.TimerTask;

final class HeartbeatTask extends TimerTask {
    private MenuCanvas menu;

    /**
     *
     * @param menu MenuCanvas
     */
    public HeartbeatTask(MenuCanvas menu) {
        this.menu = menu;
    }

    public final void run() {
        // A java.util.Timer runs this once a second on its own thread.
        menu.onTick();
    }
}
