/*
 * RecordFilter base holding the key to match and a record object that subclasses parse candidates
 * into; matchesKind compares keys with sameAs.
 */
package safe.safestore;

import javax.microedition.rms.RecordFilter;

public abstract class FilterBase implements RecordFilter {
    protected SafeRecordBase record = null;
    protected RecordKey kind = null;

    protected FilterBase(RecordKey rKind, SafeRecordBase auxRecord) {
        record = auxRecord;
        kind = rKind;
    }

    public abstract boolean matches(byte[] candidate);

    public boolean matchesKind(RecordKey rKind) {
        return kind.sameAs(rKind);
    }
}
