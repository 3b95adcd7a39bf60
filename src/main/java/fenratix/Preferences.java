package fenratix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Settings, kept in an RMS record store of their own and read back when the MIDlet is built.
 * Before the first save there is no password, the language is English and the timeout 5 minutes.
 */
public class Preferences
{
	private static final String STORE_NAME = "Preferences";

	/**
	 * Index into each LocalizedStrings array; 1 is English.
	 */
	public int language = 1;
	public String password = "";
	// Key of the encrypted stores; empty until the first save
	public String originalPassword = "";
	// Minutes without a command before the login box is shown again
	public int timeout = 5;

	public Preferences(FenraTix midlet)
	{
		try {
			// true creates the store on the first run; it then has no records and the defaults
			// above stay.
			RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);

			if (store.getNumRecords() > 0) {
				// The settings are always one record, and the first record added to a new store
				// gets ID 1.
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				// Fields are read in the order save writes them; changing one order without the
				// other misreads the record.
				language = in.readInt();
				password = in.readUTF();
				originalPassword = in.readUTF();
				timeout = in.readInt();
			}
			store.closeRecordStore();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void save()
	{
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(language);
			out.writeUTF(password);
			out.writeUTF(originalPassword);
			out.writeInt(timeout);
			byte[] data = bytes.toByteArray();

			RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);

			// Replacing record 1 keeps a single settings record.
			if (store.getNumRecords() > 0)
				store.setRecord(1, data, 0, data.length);
			else
				store.addRecord(data, 0, data.length);
			store.closeRecordStore();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
