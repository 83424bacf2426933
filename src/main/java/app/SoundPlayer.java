/*
 * Holds two media players, one for the scissors sound and one for the tap sound. loadSounds
 * creates them once from MP3 resources and prefetches them. Static helpers start or stop a given
 * player, catching and printing any exception.
 */
package app;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

final class SoundPlayer {

    protected Player scissorsPlayer;
    protected Player tapPlayer;

    public SoundPlayer(CutButtonsCanvas game) {
    }

    /**
     *
     * @param player Player
     * @param loopcount int
     */
    public static void playLooped(Player player, int loopcount) {
        try {
            if (player == null) {
                return;
            }
            // setLoopCount is refused while a Player is started, so the player is stopped first; a
            // count of 1 plays the sound once. A null player does nothing.
            player.stop();
            player.setLoopCount(1);
            player.start();
        } catch (Exception e) {
            System.out.println("play ex ==> " + e);
        }
    }

    /**
     *
     * @param player Player
     */
    public static void stopPlayer(Player player) {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                System.out.println("stop ex==> " + e);
            }
        }
    }

    public final void loadSounds() {
        try {
            String mimeType = "audio/mp3";

            // The null checks let loadSounds run again without replacing players that already
            // exist. realize and prefetch acquire resources up front, so a later start has less to
            // do. Because one try covers both sounds, a failure on the scissors sound skips the
            // tap sound.
            if (scissorsPlayer == null) {
                scissorsPlayer = Manager.createPlayer(getClass().
                        getResourceAsStream(
                        "/sound/scissors.mp3"), mimeType);
                if (scissorsPlayer != null) {
                    scissorsPlayer.setLoopCount(1);
                    scissorsPlayer.realize();
                    scissorsPlayer.prefetch();
                }
            }

            if (tapPlayer == null) {
                tapPlayer = Manager.createPlayer(getClass().
                        getResourceAsStream(
                        "/sound/tap.mp3"), mimeType);
                if (tapPlayer != null) {
                    tapPlayer.setLoopCount(1);
                    tapPlayer.realize();
                    tapPlayer.prefetch();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("MediaException in my sound ==>" + e);
        }

    }

}
