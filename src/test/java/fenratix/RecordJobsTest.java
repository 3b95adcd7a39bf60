/*
 * Every test starts through firstRun, which launches the MIDlet, saves a password on the settings
 * form the first run shows, and opens the store, so each test begins on StoreScreen. The add and
 * view helpers read form items by position, so they depend on the field order RecordStoreOpener
 * writes.
 */
package fenratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Date;

import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Phone;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

/**
 * The store's groups and their records: add, view, edit, delete, kept across a restart; driven
 * headless as the user does.
 */
public class RecordJobsTest {
    private static final String PASSWORD = "secret1";

    private FenraTix midlet;

    @Before
    public void firstRun() {
        midlet = (FenraTix) Phone.start("fenratix.FenraTix");
        SettingsForm form = (SettingsForm) Phone.screen();
        form.newPasswordField.setString(PASSWORD);
        form.confirmPasswordField.setString(PASSWORD);
        Phone.press("Save");
        Phone.choose("Store", "Ok");
    }

    /** From a group's list: names the record and types the values of its first fields. */
    private Form add(String name, String[] values) {
        // Add asks for the name in a TextBox; pressing Save there opens the new record's edit
        // form, with one item for each field in schema order.
        Phone.press("Add");
        ((TextBox) Phone.screen()).setString(name);
        Phone.press("Save");
        Form form = (Form) Phone.screen();
        for (int i = 0; i < values.length; i++) {
            ((TextField) form.get(i)).setString(values[i]);
        }
        // The form is returned unsaved, so the caller can set more items and then choose Save or
        // Apply.
        return form;
    }

    /** The lines of the record's detail form, without the blank ones between them. */
    private String view(String name) {
        Phone.choose(name, "View");
        Form form = (Form) Phone.screen();
        StringBuffer lines = new StringBuffer();
        // Only even positions are read as field lines, and a '|' follows each one, so five fields
        // give five '|' marks.
        for (int i = 0; i < form.size(); i += 2) {
            lines.append(((StringItem) form.get(i)).getText()).append('|');
        }
        // Exit leaves the detail form and returns to the record list.
        Phone.press("Exit");
        return lines.toString();
    }

    @Test
    public void theStoreListsTheThreeGroupsAndBackReturnsToTheMenu() {
        // The groups appear in the reverse of the order RecordStoreOpener saved them.
        assertEquals("Bank Accounts|Passwords|Credit Cards|", Phone.rows());
        Phone.press("Back");
        assertSame(midlet.mainMenu, Phone.screen());
    }

    @Test
    public void recordsAreAddedViewedEditedDeletedAndKeptAcrossARestart() {
        Phone.choose("Credit Cards", "Ok");
        Form visa = add("Visa", new String[] {"VISA", "4111"});
        // parseDate gives midnight of that day, so the date read back from the stored dd/mm/yyyy
        // text compares equal when the Visa form is reopened below.
        Date expiration = Helpers.parseDate("31/01/2027");
        ((DateField) visa.get(2)).setDate(expiration);
        // Apply stores the record but, unlike Save, keeps the same edit form on screen.
        Phone.press("Apply");
        assertSame(visa, Phone.screen());
        Phone.press("Exit");
        assertEquals("Visa|", Phone.rows());
        add("Amex", new String[] {"AMEX", "3782"});
        Phone.press("Save");
        // The newer record lists first: Amex, added after Visa, appears above it.
        assertEquals("Amex|Visa|", Phone.rows());
        // Empty fields still show as their label with nothing after it; the date comes back as
        // 31/01/2027.
        assertEquals("Circuit Name: VISA|Number: 4111|Expiration Date: 31/01/2027|Start Date: |Note: |", view("Visa"));

        Phone.choose("Amex", "Edit");
        Form amex = (Form) Phone.screen();
        // The edit form is filled from the stored record; item 1 is Number.
        assertEquals("3782", ((TextField) amex.get(1)).getString());
        ((TextField) amex.get(4)).setString("corporate");
        // Item 4 is Note, the fifth field of the credit card schema.
        Phone.press("Save");
        assertEquals("Circuit Name: AMEX|Number: 3782|Expiration Date: |Start Date: |Note: corporate|", view("Amex"));

        Phone.choose("Visa", "Edit");
        assertEquals(expiration, ((DateField) ((Form) Phone.screen()).get(2)).getDate());
        Phone.press("Exit");

        Phone.press("Back");
        Phone.choose("Passwords", "Ok");
        // Only three values are given, so Notes and URL stay empty.
        add("Mail", new String[] {"mail", "me", "pw"});
        Phone.press("Save");
        add("Bank", new String[] {"bank", "you"});
        Phone.press("Save");
        // Delete removes the chosen record at once, since the next check already finds only Mail.
        Phone.choose("Bank", "Delete");
        assertEquals("Mail|", Phone.rows());

        // Two Backs return to the menu by way of the store list; Exit followed by Ok goes through
        // the ConfirmScreen.
        Phone.press("Back");
        Phone.press("Back");
        Phone.press("Exit");
        Phone.press("Ok");
        // The restarted MIDlet reads the same stores and, with a password saved, opens on the
        // login box.
        midlet = (FenraTix) Phone.restart();
        ((TextBox) Phone.screen()).setString(PASSWORD);
        Phone.press("Ok");
        Phone.choose("Store", "Ok");
        Phone.choose("Passwords", "Ok");
        assertEquals("Mail|", Phone.rows());
        assertEquals("System: mail|User: me|Password: pw|Note: |URL: |", view("Mail"));
        Phone.press("Back");
        Phone.choose("Credit Cards", "Ok");
        assertEquals("Amex|Visa|", Phone.rows());
        assertEquals("Circuit Name: VISA|Number: 4111|Expiration Date: 31/01/2027|Start Date: |Note: |", view("Visa"));
    }

    @Test
    public void viewEditAndDeleteDoNothingOnAnEmptyList() {
        // A fresh store has no bank account records.
        Phone.choose("Bank Accounts", "Ok");
        List list = (List) Phone.screen();
        Phone.press("View");
        Phone.press("Edit");
        Phone.press("Delete");
        // None of the three commands changes the screen when no row can be selected.
        assertSame(list, Phone.screen());
    }
}
