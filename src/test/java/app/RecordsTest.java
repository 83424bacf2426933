/*
 * Writes progress and settings through their stores and reads them back, then checks that every
 * record store holds exactly one record.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class RecordsTest {

    @Test
    public void progressAndSettingsRecordsReadBackAsWrittenInOneRecordEach() throws Exception {
        Phone.startToMenu();
        ProgressStore progress = new ProgressStore(null);
        int[] stars = new int[120];
        boolean[] unlocked = new boolean[120];
        for (int level = 0; level < 120; level++) {
            // Gives each level distinct values, e.g. index 5 gets 1 star and stays locked, and
            // index 6 gets 2 stars and is unlocked.
            stars[level] = level % 4;
            unlocked[level] = level % 3 == 0;
        }
        // The first save is all zeros, so the second must replace it rather than add a record, as
        // the last loop checks.
        progress.saveProgress(true, 7, new int[120], new boolean[120], 0, "name");
        progress.saveProgress(true, 7, stars, unlocked, 0, "name");
        progress.loadProgress();
        assertArrayEquals(stars, ProgressStore.bestStars);
        assertArrayEquals(unlocked, ProgressStore.unlockedFlags);

        SettingsStore settings = new SettingsStore(null);
        settings.loadSetting();
        // The first load must report sound on, and the toggling below ends with it on again.
        assertTrue(SettingsStore.soundEnabled);
        settings.saveSetting(false);
        settings.loadSetting();
        assertFalse(SettingsStore.soundEnabled);
        settings.saveSetting(true);
        settings.loadSetting();
        assertTrue(SettingsStore.soundEnabled);

        for (String name : RecordStore.listRecordStores()) {
            RecordStore store = RecordStore.openRecordStore(name, false);
            assertEquals(name, 1, store.getNumRecords());
            store.closeRecordStore();
        }
    }
}
