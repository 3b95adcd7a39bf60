package fenratix;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Asks before the MIDlet ends: confirming exits, declining returns to the main menu. The exit
 * confirmation is the only kind, so the kind number is not read.
 */
class ConfirmScreen extends Form implements CommandListener
{
	private FenraTix midlet;

	private Command confirmCommand;
	private Command cancelCommand;

	ConfirmScreen(FenraTix midlet, int kind)
	{
		super("SafeStore");

		this.midlet = midlet;

		// The message and labels are read once, when the screen is built, so they keep the
		// language in effect at that moment.
		append(midlet.strings.exitMessage[midlet.settings.language]);

		confirmCommand = new Command(midlet.strings.okLabel[midlet.settings.language], Command.OK, 1);
		cancelCommand = new Command(midlet.strings.backLabel[midlet.settings.language], Command.BACK, 1);

		addCommand(confirmCommand);
		addCommand(cancelCommand);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d)
	{
		if (c == confirmCommand)
			midlet.exitApp();

		// Declining always goes to the main menu, whatever screen was showing when the exit was
		// asked.
		if (c == cancelCommand)
			Display.getDisplay(midlet).setCurrent(midlet.mainMenu);
	}
}
