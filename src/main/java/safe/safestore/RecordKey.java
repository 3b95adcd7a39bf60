package safe.safestore;

/**
 * Identity of a stored record: its RMS record ID, written as decimal text.
 */
public class RecordKey {
    /**
     * RMS record IDs start at 1, so the default 0 matches no stored record.
     */
    private int id = 0;

    public RecordKey() {
    }

    public RecordKey(int rId) {
        id = rId;
    }

    public int getId() {
        return id;
    }

    public void setId(int rId) {
        id = rId;
    }

    public boolean sameAs(RecordKey other) {
        // A null key never matches.
        return other != null && other.id == id;
    }

    public StringBuffer toStringBuffer() {
        return new StringBuffer().append(id);
    }
}
