package javax.microedition.lcdui;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Drives the running MIDlet as the phone's user does: it presses a screen's commands by their
 * labels. It sits in this package because MicroEmulator keeps Displayable.getCommands()
 * package-private.
 */
public class Phone {
    /** Starts the MIDlet in a new headless MicroEmulator, with empty record stores. */
    public static MIDlet start(String midletClass) {
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", midletClass});
        return MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the MIDlet again in the same emulator, which keeps the record stores it left. */
    public static MIDlet restart() {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        return MIDletBridge.getCurrentMIDlet();
    }

    /** The screen on display once the screen changes asked for so far have been made. */
    public static Displayable screen() {
        final MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        // The lock is taken before callSerially so the runnable cannot notify before wait starts:
        // it blocks on done until wait releases the lock.
        final Object done = new Object();
        synchronized (done) {
            // callSerially runs the runnable after the screen changes already queued, so the wait
            // ends once they are made.
            Display.getDisplay(midlet).callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        done.notify();
                    }
                }
            });
            try {
                // After five seconds the wait gives up without an error, and the current screen is
                // read anyway.
                done.wait(5000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return Display.getDisplay(midlet).getCurrent();
    }

    public static void press(String label) {
        Displayable screen = screen();
        Vector commands = screen.getCommands();
        for (int i = 0; i < commands.size(); i++) {
            Command command = (Command) commands.elementAt(i);
            if (command.getLabel().equals(label)) {
                // The listener runs on the test's thread, not the event thread.
                screen.getCommandListener().commandAction(command, screen);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + screen.getTitle());
    }

    /** The rows of the list on display, each followed by '|'. */
    public static String rows() {
        // Fails with a ClassCastException if the screen on display is not a List.
        List list = (List) screen();
        StringBuffer rows = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            rows.append(list.getString(i)).append('|');
        }
        return rows.toString();
    }

    /** Selects the row of the list on display with this text, then presses the command. */
    public static void choose(String row, String label) {
        List list = (List) screen();
        // The first row with this text is chosen; press then waits for the screen again.
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(row)) {
                list.setSelectedIndex(i, true);
                press(label);
                return;
            }
        }
        throw new AssertionError("no row " + row + " on " + list.getTitle());
    }
}
