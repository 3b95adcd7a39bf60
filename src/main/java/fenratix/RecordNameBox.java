/*
 * Asks for a new record's name, up to 50 characters, then opens a RecordEditForm for that name and
 * group with a null record, so the form builds empty inputs from the group's schema. Exit returns
 * to the previous screen. The edit form is given that same previous screen, so leaving it skips
 * this box.
 */
package fenratix;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import safe.safestore.SafeRecordGroup;

public class RecordNameBox extends TextBox implements CommandListener
{
	private SafeRecordGroup group = null;
	private Displayable previousDisplayable = null;
	
	private FenraTix midlet;
	
	
	public RecordNameBox(SafeRecordGroup group, Displayable previous, FenraTix midlet)
	{
		super(midlet.strings.recordNameTitle[midlet.settings.language], "", 50, TextField.ANY);
		
		this.midlet = midlet;
		this.group = group;
		this.previousDisplayable = previous;
		
		try {
			initForm();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The title is set again to the constructor's text; both commands are created inline and told
	 * apart by their type.
	 */
	private void initForm() throws Exception
	{
		setTitle(midlet.strings.recordNameTitle[midlet.settings.language]);

		setCommandListener(this);				
		addCommand(new Command(midlet.strings.exitLabel[midlet.settings.language], Command.EXIT, 1));
		addCommand(new Command(midlet.strings.saveLabel[midlet.settings.language], Command.OK, 1));	
	}
	
	public void commandAction(Command c, Displayable d)
	{
		if (midlet.checkInactivity(this)) 
			return;

		if (c.getCommandType() == Command.EXIT) {
			Display.getDisplay(midlet).setCurrent(previousDisplayable);
			return;			
		}
		
		RecordEditForm recordForm = new RecordEditForm(getString(), this.group, null, previousDisplayable, midlet);
						
		Display.getDisplay(midlet).setCurrent(recordForm);
	}
}
