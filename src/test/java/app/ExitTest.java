package app;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.AppMenu;

public class ExitTest {

    @Test
    public void exitEndsTheMidletWhileTheAdExitScreenIsOff() {
        Phone.startToMenu();
        assertFalse(AppMenu.menuEnabled);
        // The emulator's event thread ends with the MIDlet, so the tap is not waited for.
        Phone.access.pointerPressed(120, 220);
        Phone.access.pointerReleased(120, 220);
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Phone.midlet);
    }
}
