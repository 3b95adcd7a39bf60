/*
 * Shows the about screen: two logo images, a version line built from midlet.version, a credit
 * line, a website line and a localized description. Its only command, back, returns to the main
 * menu.
 */
package fenratix;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class InfoForm extends Form implements CommandListener
{
	private FenraTix midlet;
	
	private StringItem versionItem;
	private ImageItem logoItem;
	private ImageItem secondLogoItem;
	private StringItem descriptionItem;
	private StringItem websiteItem;
	
	private ChoiceGroup languageChoice;

	private Command backCommand;
	
	/**
	 * Plain Form constructor: it sets no midlet and adds no commands or listener.
	 */
	public InfoForm(String title, Item[] items) {
		super(title, items);
	}

	/**
	 * Texts use the language current when the form is built; saveSettings rebuilds the store
	 * screen but not this form.
	 */
	public InfoForm(FenraTix midlet)
	{		
		super("Info");
		
		this.midlet = midlet;

		logoItem = new ImageItem("", Helpers.loadImage("/res/SafeStoreIcon.png"), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "Logo SafeStore");		
		append(logoItem);
		
		// Version
		versionItem = new StringItem("SafeStore v." + midlet.version, "");		
		append(versionItem);
		
		// Credits
		versionItem = new StringItem("", "by Example Soft S.r.l.");		
		append(versionItem);
			
		// Website
		websiteItem = new StringItem("", "www.vendor.example");		
		append(websiteItem);
		
		secondLogoItem = new ImageItem("", Helpers.loadImage("/res/Aldea.png"), ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_NEWLINE_AFTER, "Logo SafeStore");		
		append(secondLogoItem);
		
		// Description
		descriptionItem = new StringItem("", midlet.strings.infoDescription[midlet.settings.language]);
		append(descriptionItem);
		
		// Back command			
		backCommand = new Command(midlet.strings.backLabel[midlet.settings.language], Command.BACK, 1);
		addCommand(backCommand);
						
		// Set commandListener
		setCommandListener(this);		
	}
	
	public void commandAction(Command c, Displayable d)
	{		
		// Back is the only command handled; any other is ignored.
		if (c == backCommand) {
			Display.getDisplay(midlet).setCurrent(midlet.mainMenu);
		}
		
	}
}
