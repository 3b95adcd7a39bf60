/*
 * Base for stores that each hold one record class in a record store opened through
 * RecordStoreWrapper. Subclasses pass the store name and the class name. A record is written as
 * the bytes of its toStringBuffer text. It is read back by creating the named class and calling
 * fromStringBuffer. Save, update and load all go through the static RecordCache, so a record
 * parsed once is afterwards returned from memory.
 */
package safe.safestore;

import java.util.Vector;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public abstract class AbstractRecordStore {
    private RecordStoreWrapper store = null;
    /**
     * Resolved by name in the constructor; loadRecord creates each record with newInstance, so the
     * class needs an accessible no-argument constructor.
     */
    private Class recordClass = null;

    protected AbstractRecordStore(String recordStoreName, String recordClassName) throws RecordStoreException {
        store = RecordStoreWrapper.open(recordStoreName, true);

        try {
            recordClass = Class.forName(recordClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void release() throws RecordStoreException {
        closeStore();
    }

    public RecordKey save(SafeRecordBase record)
            throws RecordStoreFullException, RecordStoreException {
        // The ID is taken before addRecord, so the key that is returned and cached carries the ID
        // the store reports for its next record.
        record.kind.setId(store.getNextRecordID());
        // getBytes uses the platform default encoding, and loadRecord decodes with new String,
        // also the default, so both sides must keep that pairing.
        byte[] recData = record.toStringBuffer().toString().getBytes();
        store.addRecord(recData, 0, recData.length);
        RecordCache.cache(record);
        return record.kind;
    }

    public void delete(RecordKey rKind)
            throws RecordStoreNotFoundException, RecordStoreException {
        store.deleteRecord(rKind.getId());
    }

    /**
     * Rewrites the stored bytes, then puts the record in RecordCache in place of any older copy.
     */
    public void update(RecordKey rKind, SafeRecordBase record)
            throws RecordStoreNotFoundException, RecordStoreException {
        byte[] recData = record.toStringBuffer().toString().getBytes();
        store.setRecord(rKind.getId(), recData, 0, recData.length);
        RecordCache.replace(record);
    }

    protected SafeRecordBase load(RecordKey rKind)
            throws InstantiationException,
            IllegalAccessException,
            RecordStoreNotOpenException,
            RecordStoreException {
        return loadRecord(rKind.getId());
    }

    protected SafeRecordBase loadRecord(int rId)
            throws InstantiationException,
            IllegalAccessException,
            RecordStoreNotOpenException,
            RecordStoreException {
        SafeRecordBase record;

        System.out.print(recordClass.getName() + " k:");
        System.out.print(rId);
        // The key is the class hashCode plus the record ID, so every store class shares the one
        // cache without mixing types.
        Integer key = RecordCache.keyFor(recordClass, rId);
        record = RecordCache.lookup(key);

        if (record == null) {
            byte[] recData = store.getRecord(rId);
            record = (SafeRecordBase) recordClass.newInstance();
            StringBuffer sb = new StringBuffer(new String(recData));
            record.fromStringBuffer(sb);
            // On a miss the stored bytes are parsed into a new instance and cached; the printed
            // text shows which path was taken.
            RecordCache.cacheIfAbsent(key, record);
            System.out.println(" NOT USED CACHE");
        } else {
            System.out.println(" !USED CACHE!");
        }

        return record;
    }

    protected SafeRecordBase[] loadAll()
            throws InstantiationException,
            IllegalAccessException,
            RecordStoreNotOpenException,
            RecordStoreException {
        return loadFiltered(null);
    }

    protected SafeRecordBase[] loadFiltered(EncryptedFilter filter)
            throws InstantiationException,
            IllegalAccessException,
            RecordStoreNotOpenException,
            RecordStoreException {
        return loadFilteredSorted(filter, null);
    }

    protected SafeRecordBase[] loadFilteredSorted(FilterBase filter, RecordComparator comparator)
            throws InstantiationException,
            IllegalAccessException,
            RecordStoreNotOpenException,
            RecordStoreException {

        // An empty store returns a zero-length array without opening an enumeration.
        if (store.getNumRecords() > 0) {
            Vector aux = new Vector(store.getNumRecords());
            // The comparator, if any, only sets the order; no RecordFilter is passed, so every
            // record is loaded and cached before the filter argument is consulted.
            RecordEnumeration recEnum = store.enumerateRecords(null, comparator, false);

            while (recEnum.hasNextElement()) {
                SafeRecordBase record = loadRecord(recEnum.nextRecordId());

                if (filter == null) {
                    aux.addElement(record);
                } else {
                    // Only the loaded record's kind is tested, through matchesKind; the filter's
                    // byte-level matches method is not used on this path.
                    if (filter.matchesKind(record.getKind())) {
                        aux.addElement(record);
                    }
                }
            }
            recEnum.destroy();

            SafeRecordBase[] records = new SafeRecordBase[aux.size()];
            aux.trimToSize();
            aux.copyInto(records);
            return records;
        }

        return new SafeRecordBase[0];
    }

    public int size() throws RecordStoreNotOpenException {
        return store.getNumRecords();
    }

    public void closeStore() throws RecordStoreException {
        store.getRecordStore().closeRecordStore();
    }

    /**
     * make sure all datas are cached
     */
    public void preload() {
        try {
            loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
