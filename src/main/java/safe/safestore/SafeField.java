package safe.safestore;

/**
 * One field of a group's schema: its name, value type, the text field's maximum length and its
 * label's Localization string ID; its kind is the key of its group.
 */
public class SafeField extends SafeRecordBase {
    public String name = "";
    public String typeName = "";
    public int size = 0;
    /**
     * A Localization string ID, not text; getLabel resolves it each time it is called.
     */
    private short label = 0;
    private RecordKey group = new RecordKey();

    public SafeField() {
    }

    public SafeField(String rName, String rTypeName, int rSize, short rLabel, RecordKey rGroup) {
        name = rName;
        typeName = rTypeName;
        size = rSize;
        label = rLabel;
        group = rGroup;
    }

    /**
     * The inherited kind field is the field's own record key, which SafeSchema sorts on; this
     * returns the group's key instead.
     */
    public RecordKey getKind() {
        return group;
    }

    public String getLabel() {
        return Localization.getString(label);
    }

    /**
     * Order is name, type, size, label, group ID; fromStringBuffer reads by these positions, so
     * both change together.
     */
    public StringBuffer toStringBuffer() {
        StringBuffer sb = new StringBuffer(name);
        sb.append(separator).append(typeName);
        sb.append(separator).append(size);
        sb.append(separator).append(label);
        sb.append(separator).append(group.getId());
        return encode(sb);
    }

    public void fromStringBuffer(StringBuffer es) {
        DelimitedList fields = decode(es, true);
        name = fields.getField(0);
        typeName = fields.getField(1);
        // Size, label and group are decimal text; a non-number throws NumberFormatException.
        size = Integer.parseInt(fields.getField(2));
        label = Short.parseShort(fields.getField(3));
        group = new RecordKey(Integer.parseInt(fields.getField(4)));
    }
}
