package safe.safestore;

/**
 * A group of records, such as credit cards; its title is a Localization string ID.
 */
public class SafeRecordGroup extends SafeRecordBase {
    private short title = 0;

    public SafeRecordGroup() {
    }

    public SafeRecordGroup(short rTitle) {
        title = rTitle;
    }

    public RecordKey getKind() {
        // Returns the inherited kind, whereas SafeField and SafeRecord return their group's key.
        return kind;
    }

    public String getTitle() {
        return Localization.getString(title);
    }

    public StringBuffer toStringBuffer() {
        // Only the title ID is stored; the group's key is not part of its text.
        return encode(new StringBuffer().append(title));
    }

    public void fromStringBuffer(StringBuffer es) {
        title = Short.parseShort(decode(es, true).getField(0));
    }
}
