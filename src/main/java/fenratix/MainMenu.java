/*
 * Shows the main list with the store, settings and info entries at fixed indexes 0 to 2, plus a
 * fourth test entry when the midlet has test data. Each command first goes through
 * checkInactivity, which may replace the menu with the login box and drop the command. Choosing an
 * entry shows the matching screen, and the settings form is built the first time it is needed.
 */
package fenratix;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

class MainMenu extends List implements CommandListener
{
	private final FenraTix midlet;

	/**
	 * True only while the test entry sits at index 3.
	 */
	private boolean hasTestItem = false;

	private Command selectCommand;
	private Command exitCommand;
	
	MainMenu(FenraTix midlet)
	{
		super("SafeStore", List.IMPLICIT);

		this.midlet = midlet;
		
		append(midlet.strings.storeLabel[midlet.settings.language], Helpers.loadImage("/res/store.png")); 
		append(midlet.strings.settingsLabel[midlet.settings.language], Helpers.loadImage("/res/config.png"));
		append(midlet.strings.infoLabel[midlet.settings.language], Helpers.loadImage("/res/info.png"));
		
		if (midlet.hasTestData) {
			append("Dati Test", Helpers.loadImage("/res/delete.png"));
			hasTestItem = true;
		}
		
		selectCommand = new Command(midlet.strings.okLabel[midlet.settings.language], Command.SCREEN, 1);		
		exitCommand = new Command(midlet.strings.exitLabel[midlet.settings.language], Command.EXIT, 1);
		
		addCommand(selectCommand);
		addCommand(exitCommand);
		setCommandListener(this);
	}
	
	/**
	 * Index 3 holds the test entry because it is appended after the three fixed entries; the flag
	 * makes a second call do nothing.
	 */
	void removeTestItem()
	{
		if (hasTestItem) {
			this.delete(3);
			hasTestItem = false;
		}				
	}
	
	/**
	 * Moves the selection back to the store entry, but only while the test entry is present.
	 */
	void selectFirstItem()
	{
		if (hasTestItem)
			setSelectedIndex(0, true);				
	}
	
	/**
	 * Relabels entries 0 to 2 in the current language; the test entry, if present, keeps its text.
	 */
	public void refreshItems()
	{
		set(0, midlet.strings.storeLabel[midlet.settings.language], Helpers.loadImage("/res/store.png"));
		set(1, midlet.strings.settingsLabel[midlet.settings.language], Helpers.loadImage("/res/config.png"));
		set(2, midlet.strings.infoLabel[midlet.settings.language], Helpers.loadImage("/res/info.png"));
	}
			
	public void commandAction(Command c, Displayable d) 
	{
		if (midlet.checkInactivity(this)) 
			return;

		// List.SELECT_COMMAND comes from the IMPLICIT list when an item is picked directly;
		// selectCommand is the soft-key path.
		if (c == selectCommand || c == List.SELECT_COMMAND) {
			switch (getSelectedIndex()) {
			
				case 0:
					// SafeStore
					Display.getDisplay(midlet).setCurrent(midlet.storeScreen);
					break;
				
				case 1:
					// Settings
					if (midlet.settingsForm == null)
						midlet.settingsForm = new SettingsForm(midlet);
					
					Display.getDisplay(midlet).setCurrent(midlet.settingsForm);
					refreshItems();
					break;
				
				case 2:
					// Info
					Display.getDisplay(midlet).setCurrent(midlet.infoForm);
					break;
				
				case 3:
					
					break;
			}
		}
		if (c == exitCommand) {
			if (!midlet.hasTestData) {						
			  Alert alert = new Alert(null, midlet.strings.exitMessage[midlet.settings.language], null, null);
			
			  alert.setTimeout(Alert.FOREVER);
		    alert.setType(AlertType.CONFIRMATION);
		
			  Display.getDisplay(midlet).setCurrent(alert, this);
			}
				
						
			ConfirmScreen screen = new ConfirmScreen(midlet, 2);
			Display.getDisplay(midlet).setCurrent(screen);				
		}
	}
}
