/*
 * Kind filter for SafeRecord data, parsing decrypted candidates into one reused SafeRecord.
 */
package safe.safestore;

public class SafeRecordFilter extends EncryptedFilter {
    public SafeRecordFilter(RecordKey rKind) {
        super(rKind, new SafeRecord());
    }
}
