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
    private RecordStore store = null;

    private RecordStoreWrapper(RecordStore recordStore) {
        store = recordStore;
    }

    public static RecordStoreWrapper open(String recordStoreName, boolean createIfNecessary)
            throws RecordStoreException {
        return new RecordStoreWrapper(RecordStore.openRecordStore(recordStoreName, createIfNecessary));
    }

    public RecordStore getRecordStore() {
        return store;
    }

    public int getNextRecordID() throws RecordStoreException {
        return store.getNextRecordID();
    }

    public int getNumRecords() throws RecordStoreNotOpenException {
        return store.getNumRecords();
    }

    public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
        byte[] encrypted = encrypt(data, offset, numBytes);
        return store.addRecord(encrypted, 0, encrypted.length);
    }

    public void setRecord(int recordId, byte[] data, int offset, int numBytes) throws RecordStoreException {
        byte[] encrypted = encrypt(data, offset, numBytes);
        store.setRecord(recordId, encrypted, 0, encrypted.length);
    }

    public byte[] getRecord(int recordId) throws RecordStoreException {
        try {
            return Crypto.decrypt(store.getRecord(recordId));
        } catch (a.a.a.f e) {
            throw new RecordStoreException(e.getMessage());
        }
    }

    public void deleteRecord(int recordId) throws RecordStoreException {
        store.deleteRecord(recordId);
    }

    public RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator, boolean keepUpdated)
            throws RecordStoreNotOpenException {
        return new DecryptingRecordEnumeration(store, filter, comparator, keepUpdated);
    }

    private static byte[] encrypt(byte[] data, int offset, int numBytes) throws RecordStoreException {
        byte[] plain = new byte[numBytes];
        System.arraycopy(data, offset, plain, 0, numBytes);
        try {
            return Crypto.encrypt(plain);
        } catch (a.a.a.f e) {
            throw new RecordStoreException(e.getMessage());
        }
    }
}
