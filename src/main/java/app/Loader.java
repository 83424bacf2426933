package app;

import unnamed.LanguageManager;

final class Loader implements Runnable {
    private SplashCanvas splash;

    /**
     *
     * @param splash SplashCanvas
     */
    Loader(SplashCanvas splash) {
        this.splash = splash;
    }

    /**
     * TextResources reads its strings from LanguageManager, so that must be created first.
     */
    public final void run() {
        new LanguageManager(splash.renderer);
        new TextResources();
    }
}
