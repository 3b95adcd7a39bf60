/*
 * Binds the base store to SafeRecordGroup records in RecordGroup.dat, reusing its saving, caching
 * and parsing.
 */
package safe.safestore;

import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class RecordGroupStore extends AbstractRecordStore {
    private static final String GROUP_FILE_NAME = "RecordGroup.dat";

    public RecordGroupStore() throws RecordStoreException {
        super(GROUP_FILE_NAME, "safe.safestore.SafeRecordGroup");
    }

    /**
     * Made public and exception-free: any failure is printed and null is returned in place of a
     * record.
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
     * Unlike the base method, a failure yields null rather than an empty array, so callers must
     * test for null.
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
