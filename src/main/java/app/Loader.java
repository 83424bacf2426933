package app;

import unnamed.LanguageManager;

final class Loader implements Runnable {
    private SplashCanvas game;

    /**
     *
     * @param game SplashCanvas
     */
    Loader(SplashCanvas game) {
        this.game = game;
    }

    /**
     * TextResources reads its strings from LanguageManager, so that must be created first.
     */
    public final void run() {
        new LanguageManager(game.renderer);
        new TextResources();
    }
}
