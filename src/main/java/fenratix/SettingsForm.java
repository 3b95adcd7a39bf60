/*
 * Edits the language, the login password and the inactivity timeout, and stores them in
 * midlet.settings. Every command except back with an empty password is checked first: the trimmed
 * password must be at least 6 characters and the confirm field must match it exactly, or an error
 * alert returns to the form. Save stores the settings, calls openStore, which does its setup only
 * once per start, and goes to the main menu. Back goes to the main menu, or exits while the
 * password field is empty.
 */
package fenratix;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import safe.safestore.Localization;

public class SettingsForm extends Form implements CommandListener
{
	private FenraTix midlet;
	
	private ChoiceGroup languageChoice;
	
	public TextField newPasswordField;
	public TextField confirmPasswordField;
	public TextField timeoutField;
	
	private Command saveCommand;
	private Command backCommand;
	
	public SettingsForm(String title, Item[] items) {
		super(title, items);
	}

	public SettingsForm(FenraTix midlet)
	{		
		super(midlet.strings.settingsLabel[midlet.settings.language]);
		
		this.midlet = midlet;
		
		// Language
		languageChoice = new ChoiceGroup(midlet.strings.languageLabel[midlet.settings.language], ChoiceGroup.EXCLUSIVE);
		languageChoice.append("Italiano", null);
		languageChoice.append("English", null);
		
		// Choice indexes match settings.language: 0 for the first entry and 1 for the second, both
		// when reading and when saving.
		languageChoice.setSelectedIndex(midlet.settings.language, true);		
		append(languageChoice);

		// Password		
		newPasswordField = new TextField(midlet.strings.newPasswordLabel[midlet.settings.language], midlet.settings.password.trim(), 25, TextField.PASSWORD);
		append(newPasswordField);
		
		confirmPasswordField = new TextField(midlet.strings.confirmPasswordLabel[midlet.settings.language], midlet.settings.password.trim(), 25, TextField.PASSWORD);
		append(confirmPasswordField);
		
		if (midlet.hasTestData)
		  append(new StringItem("Password originale", midlet.settings.originalPassword));
		  
		// Timeout
		timeoutField = new TextField(midlet.strings.timeoutLabel[midlet.settings.language], Integer.toString(midlet.settings.timeout), 1, TextField.NUMERIC);
		append(timeoutField);
				
		// Save command
		saveCommand = new Command(midlet.strings.saveLabel[midlet.settings.language], Command.SCREEN, 1);
		addCommand(saveCommand);
				
		// Back command			
		backCommand = new Command(midlet.strings.backLabel[midlet.settings.language], Command.BACK, 1);
		addCommand(backCommand);
						
		// Set commandListener
		setCommandListener(this);		
	}
	
	public void commandAction(Command c, Displayable d)
	{
		// If password is empty, pressing back exits
		if (newPasswordField.getString().trim().length() == 0) {
			if (c == backCommand) {
		  	midlet.exitApp();
		  	return;
			}
  	}
		
		// Check new password
		if (newPasswordField.getString().trim().length() < 6) {
			Alert alert = new Alert(midlet.strings.errorTitle[midlet.settings.language], midlet.strings.passwordTooShortMessage[midlet.settings.language], Helpers.loadImage("/res/error.png"), AlertType.ERROR);
			
			alert.setTimeout(Alert.FOREVER);
			Display.getDisplay(midlet).setCurrent(alert, this);
			return;
		}
		
		// The fields are compared untrimmed, so trailing spaces in only one of them cause a
		// mismatch, even though the saved password is trimmed.
		if (newPasswordField.getString().compareTo(confirmPasswordField.getString()) != 0) {
			Alert alert = new Alert(midlet.strings.errorTitle[midlet.settings.language], midlet.strings.passwordMismatchMessage[midlet.settings.language], Helpers.loadImage("/res/error.png"), AlertType.ERROR);
			
			alert.setTimeout(Alert.FOREVER);
			Display.getDisplay(midlet).setCurrent(alert, this);
			return;
		}
		
		if (c == backCommand) {
			Display.getDisplay(midlet).setCurrent(midlet.mainMenu);
		}
		
		if (c == saveCommand) {
			saveSettings();
			
			// Initialize store
			midlet.openStore();
					
			Display.getDisplay(midlet).setCurrent(midlet.mainMenu);
		}
	}
		
	/**
	 * Writes every value, persists them with settings.save, then relabels the menu in the chosen
	 * language.
	 */
	private void saveSettings()
	{
		midlet.settings.language = languageChoice.getSelectedIndex();
		
		// An empty or zero timeout keeps the one saved before: with 0 every command would lock
		try {
			int timeout = Integer.parseInt(timeoutField.getString());
			if (timeout > 0)
				midlet.settings.timeout = timeout;
		}
		catch (NumberFormatException e) {
		}
		
		midlet.settings.password = this.newPasswordField.getString().trim();
		
		// Set only from the first password saved; later changes leave it as it is, so openStore
		// keeps building the same key.
		if (midlet.settings.originalPassword.trim().length() == 0)
		  midlet.settings.originalPassword = midlet.settings.password;
		
		midlet.settings.save();
		midlet.mainMenu.refreshItems();
		
		// Groups and fields are labelled by Localization; the store screen is built again in the
		// new language
		Localization.setLanguage((byte)midlet.settings.language);
		// Rebuilt only if the store is already open; otherwise the openStore call that follows
		// builds it in the new language.
		if (midlet.storeScreen != null)
			midlet.storeScreen = new StoreScreen(midlet);
	}
}
