/*
 * Matches by key: matches decrypts the bytes, parses them into the shared record object,
 * overwritten on each call, and compares its kind. A decryption exception is printed and counts as
 * no match.
 */
package safe.safestore;

public abstract class EncryptedFilter extends FilterBase {
    protected EncryptedFilter(RecordKey rKind, SafeRecordBase auxRecord) {
        super(rKind, auxRecord);
    }

    public boolean matches(byte[] data) {
        try {
            byte[] decryptedData = Crypto.decrypt(data);
            StringBuffer sb = new StringBuffer(new String(decryptedData));
            record.fromStringBuffer(sb);
            return kind.sameAs(record.getKind());
        } catch (a.a.a.f e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean matchesKind(RecordKey rKind) {
        return kind.sameAs(rKind);
    }
}
