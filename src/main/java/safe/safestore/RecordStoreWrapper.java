package safe.safestore;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * An RMS record store whose records are encrypted with Crypto on the way in and decrypted on the
 * way out; a cipher failure is rethrown as RecordStoreException.
 */
public class RecordStoreWrapper {
    private String name = null;

    /**
     * Built only by open, after a store under this name has been opened or created.
     */
    private RecordStoreWrapper(String recordStoreName) {
        name = recordStoreName;
    }

    public static RecordStoreWrapper open(String recordStoreName, boolean createIfNecessary)
            throws RecordStoreException {
        // The opened store is not kept; each later call opens it again by name.
        RecordStore.openRecordStore(recordStoreName, createIfNecessary);
        return new RecordStoreWrapper(recordStoreName);
    }

    /**
     * Opens the store again on each call. MIDP hands every opener the same RecordStore, but
     * MicroEmulator's file stores give each opening its own copy, and a copy held on to would miss
     * what other screens have written since.
     */
    public RecordStore getRecordStore() throws RecordStoreException {
        // false: a store deleted since open throws instead of being recreated empty.
        return RecordStore.openRecordStore(name, false);
    }

    public int getNextRecordID() throws RecordStoreException {
        return getRecordStore().getNextRecordID();
    }

    public int getNumRecords() throws RecordStoreNotOpenException {
        try {
            return getRecordStore().getNumRecords();
        } catch (RecordStoreException e) {
            // getNumRecords may throw only RecordStoreNotOpenException, so a failure to open is
            // rethrown as one with the same message.
            throw new RecordStoreNotOpenException(e.getMessage());
        }
    }

    public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
        // The stored length is the ciphertext's, which need not equal numBytes.
        byte[] encrypted = encrypt(data, offset, numBytes);
        return getRecordStore().addRecord(encrypted, 0, encrypted.length);
    }

    public void setRecord(int recordId, byte[] data, int offset, int numBytes) throws RecordStoreException {
        byte[] encrypted = encrypt(data, offset, numBytes);
        getRecordStore().setRecord(recordId, encrypted, 0, encrypted.length);
    }

    public byte[] getRecord(int recordId) throws RecordStoreException {
        return decrypt(getRecordStore().getRecord(recordId));
    }

    public void deleteRecord(int recordId) throws RecordStoreException {
        getRecordStore().deleteRecord(recordId);
    }

    public RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator, boolean keepUpdated)
            throws RecordStoreException {
        return new DecryptingRecordEnumeration(getRecordStore(), filter, comparator, keepUpdated);
    }

    private static byte[] encrypt(byte[] data, int offset, int numBytes) throws RecordStoreException {
        // Copying the slice gives Crypto only the bytes from offset to offset plus numBytes.
        byte[] plain = new byte[numBytes];
        System.arraycopy(data, offset, plain, 0, numBytes);
        try {
            return Crypto.encrypt(plain);
        } catch (a.a.a.f e) {
            throw new RecordStoreException(e.getMessage());
        }
    }

    static byte[] decrypt(byte[] data) throws RecordStoreException {
        try {
            return Crypto.decrypt(data);
        } catch (a.a.a.f e) {
            throw new RecordStoreException(e.getMessage());
        }
    }
}
