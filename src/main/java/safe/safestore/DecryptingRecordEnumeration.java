/*
 * Decrypts each record's content as it is read. The constructor asks recordStore for an
 * enumeration once and keeps it as the delegate. Cursor position, ordering and the keep-updated
 * state all live in that delegate.
 */
package safe.safestore;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Wraps an RMS enumeration so that nextRecord and previousRecord return decrypted bytes; the ID
 * methods pass straight through. A decryption failure is rethrown as RecordStoreException carrying
 * the cipher's message.
 */
public class DecryptingRecordEnumeration implements RecordEnumeration {
    private RecordEnumeration delegate = null;

    public DecryptingRecordEnumeration(RecordStore recordStore,
                                       RecordFilter filter,
                                       RecordComparator comparator,
                                       boolean keepUpdated) throws RecordStoreNotOpenException {

        // The filter and comparator go to the record store unchanged, so they see the bytes as
        // stored, before any decrypt call; EncryptedFilter.matches decrypts its input itself.
        delegate = recordStore.enumerateRecords(filter, comparator, keepUpdated);
    }

    public int numRecords() {
        return delegate.numRecords();
    }

    public byte[] nextRecord()
            throws RecordStoreException,
            RecordStoreNotOpenException,
            InvalidRecordIDException {
        // As in RecordEnumeration, nextRecord and nextRecordId each advance the cursor, so calling
        // both for one record skips the following one.
        return RecordStoreWrapper.decrypt(delegate.nextRecord());
    }

    public int nextRecordId() throws InvalidRecordIDException {
        return delegate.nextRecordId();
    }

    public byte[] previousRecord()
            throws RecordStoreException,
            RecordStoreNotOpenException,
            InvalidRecordIDException {
        return RecordStoreWrapper.decrypt(delegate.previousRecord());
    }

    public int previousRecordId() throws InvalidRecordIDException {
        return delegate.previousRecordId();
    }

    public boolean hasNextElement() {
        return delegate.hasNextElement();
    }

    public boolean hasPreviousElement() {
        return delegate.hasPreviousElement();
    }

    public void reset() {
        delegate.reset();
    }

    public void rebuild() {
        delegate.rebuild();
    }

    public void keepUpdated(boolean keepUpdated) {
        delegate.keepUpdated(keepUpdated);
    }

    public boolean isKeptUpdated() {
        return delegate.isKeptUpdated();
    }

    /**
     * After destroy the delegate is released, and further calls here fail as the delegate's do.
     */
    public void destroy() {
        delegate.destroy();
    }
}
