/*
 * Each test starts its own MIDlet with Phone.start, and when it needs a second run it exits
 * through ConfirmScreen and restarts, so anything it checks after that comes back from the
 * Preferences store. Tests read and set MIDlet fields such as settings, lastActivity, mainMenu and
 * loginBox to arrange or check state the screens do not show.
 */
package fenratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Phone;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * First run, login, settings, the inactivity lock, info and exit, driven headless as the user does.
 */
public class SessionJobsTest {
    private FenraTix midlet;

    /** Starts on empty record stores and saves the first-run settings form. */
    private void firstRun(String password, String timeout) {
        midlet = (FenraTix) Phone.start("fenratix.FenraTix");
        SettingsForm form = (SettingsForm) Phone.screen();
        form.newPasswordField.setString(password);
        form.confirmPasswordField.setString(password);
        form.timeoutField.setString(timeout);
        Phone.press("Save");
    }

    /**
     * Exit on the menu opens ConfirmScreen, and Ok there ends the MIDlet before Phone.restart
     * launches a fresh one.
     */
    private void exitAndRestart() {
        Phone.press("Exit");
        Phone.press("Ok");
        midlet = (FenraTix) Phone.restart();
    }

    private void login(String password) {
        ((TextBox) Phone.screen()).setString(password);
        Phone.press("Ok");
    }

    @Test
    public void firstRunRefusesAShortOrUnconfirmedPasswordThenSavesAndShowsTheMenu() {
        midlet = (FenraTix) Phone.start("fenratix.FenraTix");
        SettingsForm form = (SettingsForm) Phone.screen();

        // Five characters is one short of the six the alert asks for.
        form.newPasswordField.setString("abcde");
        form.confirmPasswordField.setString("abcde");
        Phone.press("Save");
        assertEquals("The password must have at least 6 characters.", ((Alert) Phone.screen()).getString());
        // The alert's OK button, not the localized Ok, returns to the same form, and its fields
        // keep their text.
        Phone.press("OK");

        // The two passwords differ only in their last letter.
        form.confirmPasswordField.setString("abcdeg");
        form.newPasswordField.setString("abcdef");
        Phone.press("Save");
        assertEquals("The passwords do not match.", ((Alert) Phone.screen()).getString());
        Phone.press("OK");
        assertSame(form, Phone.screen());
        // A refused save leaves settings.password empty.
        assertEquals("", midlet.settings.password);

        form.confirmPasswordField.setString("abcdef");
        Phone.press("Save");
        assertSame(midlet.mainMenu, Phone.screen());
        // The first accepted save also sets originalPassword to the new password.
        assertEquals("abcdef", midlet.settings.originalPassword);
    }

    @Test
    public void backOnTheFirstRunWithNoPasswordEndsTheMidlet() {
        midlet = (FenraTix) Phone.start("fenratix.FenraTix");
        // With no password saved yet, Back on the settings form ends the MIDlet instead of showing
        // the menu.
        Phone.press("Back");
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof FenraTix);
    }

    @Test
    public void loginAcceptsOnlyTheSavedPasswordOfUpToTwentyFiveCharacters() {
        // The password is 25 characters long; the first login below drops the final two, giving
        // 23, and the login box stays up.
        firstRun("a-password-of-25-letters!", "5");
        exitAndRestart();

        login("a-password-of-25-letter");
        assertSame(midlet.loginBox, Phone.screen());
        login("a-password-of-25-letters!");
        assertSame(midlet.mainMenu, Phone.screen());
    }

    @Test
    public void changedSettingsRelabelTheMenuAndStoreAndLastAcrossARestart() {
        firstRun("first-password", "5");
        Phone.choose("Settings", "Ok");
        SettingsForm form = (SettingsForm) Phone.screen();
        form.newPasswordField.setString("second-password");
        form.confirmPasswordField.setString("second-password");
        form.timeoutField.setString("7");
        ((javax.microedition.lcdui.ChoiceGroup) form.get(0)).setSelectedIndex(0, true);
        // Choice index 0 is Italiano, so everything after this point appears in Italian.
        Phone.press("Save");

        assertEquals("Archivio", ((List) Phone.screen()).getString(0));
        Phone.choose("Archivio", "Ok");
        // The group titles switch language as well, keeping the same order as in English.
        assertEquals("Conto Bancario|Password|Carta di Credito|", Phone.rows());
        Phone.press("Indietro");

        exitAndRestart();
        // After the change, the old password no longer gets past the login box.
        login("first-password");
        assertSame(midlet.loginBox, Phone.screen());
        login("second-password");
        assertSame(midlet.mainMenu, Phone.screen());
        assertEquals(7, midlet.settings.timeout);
        assertEquals(0, midlet.settings.language);
        // originalPassword keeps the first password, while password holds the changed one.
        assertEquals("first-password", midlet.settings.originalPassword);
    }

    @Test
    public void aCommandAfterTheTimeoutShowsTheLoginBoxAndOneBeforeItDoesNot() {
        // 0 would lock at each command, so it keeps the 5 minutes saved before
        firstRun("secret1", "0");

        // Four minutes idle is under the five-minute timeout, so Info opens normally.
        midlet.lastActivity = System.currentTimeMillis() - 4 * 60 * 1000L;
        Phone.choose("Info", "Ok");
        assertSame(midlet.infoForm, Phone.screen());

        Phone.press("Back");
        // Six minutes idle is past the timeout, so the next command shows the login box instead of
        // the store.
        midlet.lastActivity = System.currentTimeMillis() - 6 * 60 * 1000L;
        Phone.choose("Store", "Ok");
        assertSame(midlet.loginBox, Phone.screen());
        login("secret1");
        assertSame(midlet.mainMenu, Phone.screen());
    }

    @Test
    public void anIdleSafeStoreLocksItselfWithoutACommand() throws InterruptedException {
        midlet = (FenraTix) Phone.start("fenratix.FenraTix");
        // A timeout the form does not take: the timer's first check, one millisecond after the
        // store opens, finds it past
        midlet.settings.timeout = 0;
        SettingsForm form = (SettingsForm) Phone.screen();
        form.newPasswordField.setString("secret1");
        form.confirmPasswordField.setString("secret1");
        form.timeoutField.setString("0");
        Phone.press("Save");
        // Sleeping 200 ms gives the timer's check time to run before the screen is read.
        Thread.sleep(200);
        assertSame(midlet.loginBox, Phone.screen());
    }

    @Test
    public void infoShowsTheVersionAndBackReturnsToTheMenu() {
        firstRun("secret1", "5");
        Phone.choose("Info", "Ok");
        // Item 1 of InfoForm carries the version text as its label.
        assertEquals("SafeStore v.1.0.0", ((StringItem) ((InfoForm) Phone.screen()).get(1)).getLabel());
        Phone.press("Back");
        assertSame(midlet.mainMenu, Phone.screen());
    }

    @Test
    public void exitAsksFirstAndTheLoginBoxExitEndsTheMidlet() {
        firstRun("secret1", "5");
        Phone.press("Exit");
        // Exit on the menu asks first, and Back on the confirm screen returns to the menu.
        assertTrue(Phone.screen() instanceof ConfirmScreen);
        Phone.press("Back");
        assertSame(midlet.mainMenu, Phone.screen());

        exitAndRestart();
        assertSame(midlet.loginBox, Phone.screen());
        // On the login box, Exit ends the MIDlet at once, with no confirm screen.
        Phone.press("Exit");
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof FenraTix);
    }
}
