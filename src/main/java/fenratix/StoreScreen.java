/*
 * Loads the record groups once, when the screen is built, and appends their titles in the order
 * loadAll returns them. Choosing a row opens a RecordListScreen for that group and passes this
 * screen along as the one to return to.
 */
package fenratix;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import safe.safestore.RecordGroupStore;
import safe.safestore.SafeRecordBase;
import safe.safestore.SafeRecordGroup;

/**
 * The record groups by their titles; selecting one shows its records. Row i is groups[i].
 */
public class StoreScreen extends List implements CommandListener
{
	private FenraTix midlet;

	private SafeRecordBase[] groups;

	private Command selectCommand;
	private Command backCommand;

	public StoreScreen(FenraTix midlet)
	{
		super(midlet.strings.storeLabel[midlet.settings.language], List.IMPLICIT);

		this.midlet = midlet;

		try {
			// On a failure the exception is only printed, and the list keeps whatever rows were
			// appended before it.
			groups = new RecordGroupStore().loadAll();

			for (int i = 0; i < groups.length; i++)
				append(((SafeRecordGroup) groups[i]).getTitle(), null);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		selectCommand = new Command(midlet.strings.okLabel[midlet.settings.language], Command.SCREEN, 1);
		backCommand = new Command(midlet.strings.backLabel[midlet.settings.language], Command.BACK, 1);

		addCommand(selectCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d)
	{
		// When checkInactivity returns true, the command is dropped; SessionJobsTest shows this as
		// the login box appearing after the timeout.
		if (midlet.checkInactivity(this))
			return;

		// An IMPLICIT list sends SELECT_COMMAND on the select key; on an empty list
		// getSelectedIndex is -1, so nothing opens.
		if ((c == selectCommand || c == List.SELECT_COMMAND) && getSelectedIndex() != -1) {
			SafeRecordGroup group = (SafeRecordGroup) groups[getSelectedIndex()];
			Display.getDisplay(midlet).setCurrent(new RecordListScreen(group, this, midlet));
		}

		if (c == backCommand)
			Display.getDisplay(midlet).setCurrent(midlet.mainMenu);
	}
}
