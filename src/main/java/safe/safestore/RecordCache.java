/*
 * Keeps parsed records in one static Hashtable shared by every store, keyed by the record class's
 * hashCode plus its ID. A class hashing to 7000 with record 3 gets key 7003. cacheIfAbsent keeps
 * the first entry for a key, while replace removes it first so the newer record wins.
 */
package safe.safestore;

import java.util.Hashtable;

public class RecordCache {
    private static Hashtable cache = new Hashtable(1000);

    public static Integer keyFor(Class recordClass, int recId) {
        return new Integer(recordClass.hashCode() + recId);
    }

    public static void cacheIfAbsent(Integer key, SafeRecordBase record) {
        if (!cache.containsKey(key)) {
            cache.put(key, record);
        }
    }

    public static void cache(SafeRecordBase record) {
        cacheIfAbsent(keyFor(record.getClass(), record.kind.getId()), record);
    }

    public static void replace(SafeRecordBase record) {
        Integer key = keyFor(record.getClass(), record.kind.getId());
        cache.remove(key);
        cacheIfAbsent(key, record);
    }

    public static SafeRecordBase lookup(Integer key) {
        return (SafeRecordBase) cache.get(key);
    }
}
