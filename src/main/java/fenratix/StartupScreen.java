package fenratix;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;

/**
 * Splash shown first by startApp, until the MIDlet's first screen replaces it.
 */
public class StartupScreen extends Form
{
	private FenraTix midlet;

	public StartupScreen(FenraTix midlet)
	{
		super("SafeStore");

		this.midlet = midlet;

		// loadImage returns null for a missing icon, so a missing file does not stop the splash.
		append(new ImageItem("", Helpers.loadImage("/res/SafeStoreIcon.png"), ImageItem.LAYOUT_CENTER, "Logo SafeStore"));
	}

	public void showInitialScreen()
	{
		midlet.showInitialScreen();
	}
}
