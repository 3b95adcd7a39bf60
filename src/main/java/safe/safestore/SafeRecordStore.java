/*
 * Binds the base store to SafeRecord entries in SafeRecs.dat and adds loadGroup to fetch the
 * records of one kind.
 */
package safe.safestore;

import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class SafeRecordStore extends AbstractRecordStore {
    public SafeRecordStore() throws RecordStoreException {
        super("SafeRecs.dat", "safe.safestore.SafeRecord");
    }

    /**
     * Loads and caches every record, then keeps those whose getKind is sameAs the given key; any
     * failure is printed and yields null, not an empty array.
     */
    public SafeRecordBase[] loadGroup(RecordKey record_group_kind)
            throws RecordStoreNotOpenException,
            RecordStoreException {

        try {
            return super.loadFiltered(new SafeRecordFilter(record_group_kind));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public SafeRecordBase load(RecordKey rKind) {
        try {
            return super.load(rKind);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
