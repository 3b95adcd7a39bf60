/*
 * Binds the base store to SafeField records in SafeField.dat and hides its checked exceptions.
 */
package safe.safestore;

import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class FieldStore extends AbstractRecordStore {
    public FieldStore() throws RecordStoreException {
        super("SafeField.dat", "safe.safestore.SafeField");
    }

    /**
     * Public and exception-free: any failure is printed and null is returned, so callers must
     * check for null.
     */
    public SafeRecordBase load(RecordKey rKind) {
        try {
            return super.load(rKind);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The record store exceptions are still declared, but every failure is caught here and becomes
     * a null return.
     */
    public SafeRecordBase[] loadAll()
            throws RecordStoreNotOpenException,
            RecordStoreException {
        try {
            return super.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
