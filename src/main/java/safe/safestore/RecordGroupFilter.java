package safe.safestore;

/**
 * Matches encrypted records by kind, parsing each candidate into a SafeField.
 */
public class RecordGroupFilter extends EncryptedFilter {
    public RecordGroupFilter(RecordKey rKind) {
        super(rKind, new SafeField());
    }
}
