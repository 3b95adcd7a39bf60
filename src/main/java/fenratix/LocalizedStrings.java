/*
 * Each label is a two-entry array read with settings.language as the index when a screen is built,
 * as ConfirmScreen and StoreScreen do in their constructors, so a screen already shown keeps the
 * language it was built in. Every array needs both entries, since an index of 1 on a one-entry
 * array throws.
 */
package fenratix;

/**
 * Labels of the screens, each indexed by settings.language: 0 Italiano, 1 English, the order of
 * SettingsForm's language choice.
 */
public class LocalizedStrings
{
	public String[] loginTitle = {"Inserisci la password", "Enter the password"};
	public String[] okLabel = {"Ok", "Ok"};
	public String[] exitLabel = {"Esci", "Exit"};
	public String[] exitMessage = {"Uscire da SafeStore?", "Exit SafeStore?"};
	/**
	 * SessionJobsTest expects Archivio as the menu's first row after switching to Italian.
	 */
	public String[] storeLabel = {"Archivio", "Store"};
	public String[] settingsLabel = {"Impostazioni", "Settings"};
	public String[] infoLabel = {"Info", "Info"};
	public String[] infoDescription = {
		"SafeStore conserva cifrati carte di credito, password e conti bancari.",
		"SafeStore keeps credit cards, passwords and bank accounts encrypted."};
	public String[] backLabel = {"Indietro", "Back"};
	public String[] saveLabel = {"Salva", "Save"};
	public String[] applyLabel = {"Applica", "Apply"};
	public String[] recordNameTitle = {"Nome", "Name"};
	public String[] languageLabel = {"Lingua", "Language"};
	public String[] newPasswordLabel = {"Nuova password", "New password"};
	public String[] confirmPasswordLabel = {"Conferma password", "Confirm password"};
	public String[] timeoutLabel = {"Blocco dopo (minuti)", "Lock after (minutes)"};
	public String[] errorTitle = {"Errore", "Error"};
	/**
	 * SessionJobsTest compares the English text of this and the mismatch message word for word, so
	 * rewording either breaks it.
	 */
	public String[] passwordTooShortMessage = {
		"La password deve avere almeno 6 caratteri.",
		"The password must have at least 6 characters."};
	public String[] passwordMismatchMessage = {"Le password non coincidono.", "The passwords do not match."};
	/**
	 * Accented letters are written as Unicode escapes so the source stays plain ASCII.
	 */
	public String[] notSavedMessage = {"Il record non \u00e8 stato salvato.", "The record was not saved."};
	public String[] listNotLoadedMessage = {
		"Il record \u00e8 salvato, ma l'elenco non si pu\u00f2 rileggere.",
		"The record is saved, but the list could not be read again."};
	/**
	 * The tests press these commands by their English text, such as Add and View, so renaming a
	 * label breaks RecordJobsTest.
	 */
	public String[] view = {"Visualizza", "View"};
	public String[] add = {"Aggiungi", "Add"};
	public String[] edit = {"Modifica", "Edit"};
	public String[] delete = {"Cancella", "Delete"};
}
