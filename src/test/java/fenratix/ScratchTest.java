package fenratix;

import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ScratchTest {
    @Test
    public void scratch() throws Exception {
        FenraTix f = (FenraTix) Phone.start("fenratix.FenraTix");
        SettingsForm s = (SettingsForm) Phone.screen();
        s.newPasswordField.setString("secret1");
        s.confirmPasswordField.setString("secret1");
        Phone.press("Save");
        Phone.choose("Store", "Ok");
        List store = (List) Phone.screen();
        for (int i = 0; i < store.size(); i++) System.out.println("GROUP " + store.getString(i));
        Phone.choose("Credit Cards", "Ok");
        System.out.println("CURRENT " + Phone.screen().getTitle());
        Phone.press("Add");
        ((TextBox) Phone.screen()).setString("Visa");
        Phone.press("Save");
        Form ef = (Form) Phone.screen();
        for (int i = 0; i < ef.size(); i++) System.out.println("ITEM " + ef.get(i).getLabel() + " " + ef.get(i).getClass().getSimpleName());
        ((TextField) ef.get(0)).setString("VISA");
        ((TextField) ef.get(1)).setString("4111");
        ((DateField) ef.get(2)).setDate(new java.util.Date());
        Phone.press("Save");
        List rl = (List) Phone.screen();
        System.out.println("LIST " + rl.size() + " " + rl.getString(0));
        Phone.choose("Visa", "View");
        Form df = (Form) Phone.screen();
        for (int i = 0; i < df.size(); i++) System.out.println("DETAIL " + ((StringItem) df.get(i)).getText());
        Phone.press("Exit");
        Phone.choose("Visa", "Edit");
        ef = (Form) Phone.screen();
        for (int i = 0; i < ef.size(); i++) System.out.println("EDIT " + ef.get(i).getLabel() + " " + ((EditableField) ef.get(i)).getValueText());
        Phone.press("Exit");
        Phone.press("Back");
        Phone.press("Back");
        Phone.press("Exit");
        System.out.println("CURRENT " + Phone.screen());
        Phone.press("Ok");
        System.out.println("MIDLET " + MIDletBridge.getCurrentMIDlet() + " CURRENT " + Phone.screen());
        List l = (List) Phone.screen();
        for (int i = 0; i < l.size(); i++) System.out.println("LAUNCH " + l.getString(i));
        l.setSelectedIndex(0, true);
        Phone.press("Start");
        System.out.println("MIDLET " + MIDletBridge.getCurrentMIDlet() + " CURRENT " + Phone.screen());
    }
}
