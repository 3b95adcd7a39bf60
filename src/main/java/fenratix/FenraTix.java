/*
 * Runs the application's lifecycle and its login lock. On first launch startApp shows a startup
 * screen; on resume the screen already current is kept. showInitialScreen opens the encrypted
 * store when an original password exists, builds the menu and info screens, then shows the
 * settings form when no password is set, and otherwise the login box, or the menu directly with
 * test data. openStore runs its setup once per startApp because of the started flag: it sets the
 * crypto key, then opens the record stores and builds the store screen. lastActivity is shared by
 * every screen's checkInactivity call and by a repeating timer task, and both put up a fresh login
 * box once settings.timeout minutes have passed.
 */
package fenratix;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import safe.safestore.Crypto;
import safe.safestore.Localization;
import safe.safestore.RecordStoreOpener;

public class FenraTix extends MIDlet implements CommandListener
{
	public StoreScreen storeScreen = null;
	public LocalizedStrings strings = new LocalizedStrings();
	
	// Settings
	public Preferences settings = new Preferences(this);
	
	public MainMenu mainMenu = null;
	public String version = "1.0.0";
	
	// Login
	public Command loginCommand;
	public Command exitCommand;
	public TextBox loginBox;
	
	// Info
	public InfoForm infoForm = null;
	
	// Settings
	public SettingsForm settingsForm = null;
		
	/**
	 * Time in milliseconds of the last handled command; zero means unset and is replaced on the
	 * first checkInactivity call.
	 */
	public long lastActivity = 0;
	
	/**
	 * Screen most recently passed to checkInactivity; the exit alert is shown over it.
	 */
	Displayable lastDisplayable;
			
	// Inactivity timeout
	Timer inactivityTimer = new Timer();
	
  /**
   * Guards openStore so the key, record stores and store screen are set up once; startApp clears
   * it on every start, resume included.
   */
  private boolean started;
  	
	// Test parameters
	public boolean hasTestData = false;
					
	public FenraTix()
	{		
		lastActivity = System.currentTimeMillis();
	}

	public void startApp()
	{
	  started = false;

		Display display = Display.getDisplay(this);

		// Check current displayable
		Displayable currentDisplayable = display.getCurrent();
		
		// No screen yet means a first launch; on a resume after pauseApp the previous screen is
		// shown again.
		if (currentDisplayable == null) {			
      StartupScreen splashScreen = new StartupScreen(this);
      display.setCurrent(splashScreen);
      
      splashScreen.showInitialScreen();			
		}
		else {
			// Restore displayable
			display.setCurrent(currentDisplayable);
		}
	}
	
	public void buildLoginBox()
	{
		// Login input holds the 25 characters that SettingsForm accepts in a password.
		loginBox = new TextBox(strings.loginTitle[settings.language], "", 25, TextField.PASSWORD);
		
		loginCommand = new Command(strings.okLabel[settings.language], Command.SCREEN, 1);
		exitCommand = new Command(strings.exitLabel[settings.language], Command.EXIT, 1);
		
		loginBox.addCommand(loginCommand);
		loginBox.addCommand(exitCommand);
		loginBox.setCommandListener(this);
		
	}

  /**
   * The key is built from originalPassword, not password, so a password changed later in
   * SettingsForm leaves the key as it was.
   */
  public void openStore()
  {
    if (!started) {
      started = true;
        
      // Initialize crypto
      Crypto.setKey("SS".concat(settings.originalPassword));
      
      // Open RecordStores
      try {
        // Any failure here, including building the store screen, ends the application through
        // exitApp.
        RecordStoreOpener.open(); 
        
        // Initialize localization
        Localization.setLanguage((byte)settings.language);
        
        // Build screens
        storeScreen = new StoreScreen(this);
        
        // Lock after the timeout even when no command comes
        startInactivityTimer();
      }
      catch (Exception e) {
        e.printStackTrace();
        exitApp();
      }
    }
  }
  
	/**
	 * With no original password yet, the store is opened later by SettingsForm's save. The menu
	 * and info screens are built before the first screen is chosen because the settings and login
	 * paths both lead to mainMenu.
	 */
	public void showInitialScreen() 
	{		
	  // If password set, open store
	  if (settings.originalPassword.trim().length() > 0) {      
	    openStore();
	  }	
	
	  // Build InfoForm
	  infoForm = new InfoForm(this);
	  
	  // Build MainMenu
	  mainMenu = new MainMenu(this);
	  		
		if (settings.password.trim().length() == 0) {		
			// Configuration form
			if (settingsForm == null)
				settingsForm = new SettingsForm(this);
			
			Display.getDisplay(this).setCurrent(settingsForm);
		}
		else {
			// Show login box
		  if (hasTestData) {
		    Display.getDisplay(this).setCurrent(mainMenu);
		  } else {
		    buildLoginBox();
	      Display.getDisplay(this).setCurrent(loginBox);
		  }
		}				
	}
	
	public void pauseApp() {}

	public void destroyApp(boolean unconditional)
	{
		// Stop the inactivity timer
		inactivityTimer.cancel();
	}

	public void exitApp() {
		destroyApp(true);
		notifyDestroyed();
	}

	/**
	 * Login compares the typed text with settings.password exactly, with no trim; a wrong password
	 * leaves the login box up with no message.
	 */
	public void commandAction(Command command, Displayable displayable) 
	{
		if (command == loginCommand) {
			if (loginBox.getString().compareTo(settings.password) == 0) {
				lastActivity = System.currentTimeMillis();
				Display.getDisplay(this).setCurrent(mainMenu);
			}
		}
		
		if (command == exitCommand) {
			// Display an alert message
			
			if (!hasTestData) {
			  Alert alert = new Alert(null, strings.exitMessage[settings.language], null, null);
			
			  alert.setTimeout(Alert.FOREVER);
		    alert.setType(AlertType.CONFIRMATION);
		
			  // Falls back to mainMenu when no screen has called checkInactivity yet.
			  if (lastDisplayable == null)
				  lastDisplayable = mainMenu;
								
			  Display.getDisplay(this).setCurrent(alert, lastDisplayable);
			}
			
			// Exit
			exitApp();
		}
	}
	
	/**
	 * Replaces any running timer with a new one and resets lastActivity, so the timeout counts
	 * from the moment the store is opened.
	 */
	void startInactivityTimer()
	{
		// Cancel old timer
		if (inactivityTimer != null)
			inactivityTimer.cancel();
		
		// Start inactivity timer, counting from now
		inactivityTimer = new Timer();
		lastActivity = System.currentTimeMillis();
	
		// Runs once a minute; past the timeout it shows the login box as checkInactivity does.
		TimerTask task = new TimerTask()
		{
			public void run()
			{
				// If timer has been stopped, return
				if (inactivityTimer == null)
					return;			
						
				// Check inactivity
				if (System.currentTimeMillis() - lastActivity > settings.timeout * 60 * 1000L) {
					
				  checkInactivity(Display.getDisplay(FenraTix.this).getCurrent());
					
				}
			}
		};
		
		// Schedule the task
		inactivityTimer.scheduleAtFixedRate(task, 1, (60 * 1000));
		
	}
	
	/**
	 * Every screen calls this before handling a command. It returns true when the timeout has
	 * passed and the login box has replaced d, and the caller then drops the command. In both
	 * cases lastActivity is reset to now. Example: with timeout 2 and the last command 150000 ms
	 * ago, 150000 > 120000, so the login box is shown.
	 */
	public boolean checkInactivity(Displayable d) 
	{
		lastDisplayable = d;
		
		if (lastActivity == 0)
			lastActivity = System.currentTimeMillis();
		
		// Inactivity
		if (System.currentTimeMillis() - lastActivity > settings.timeout * 60 * 1000L) {
			buildLoginBox();
		
			Display.getDisplay(this).setCurrent(loginBox);
			
			// Set activity
			lastActivity = System.currentTimeMillis();
			
			return true;
		}
		
		// Set last activity
		lastActivity = System.currentTimeMillis();
			
		return false;
	}

}
